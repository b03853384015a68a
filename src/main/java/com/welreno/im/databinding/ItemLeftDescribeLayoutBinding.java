/*
 * Binds the left-side describe item layout, rooted at a ConstraintLayout, to typed references:
 * three TextViews, an ImageView, two untyped Views and the root again as type5Parent. inflate
 * builds the tree and passes it to bind. bind checks six descendants in a fixed order and throws
 * as soon as one is missing. type5Parent needs no search because it is the root itself.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ItemLeftDescribeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView example;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Declared as a plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View ivRight;

  @NonNull
  public final TextView multipleChoiceTitle;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final View type5Line;

  /**
   * Holds the same object as rootView, so it is always present.
   */
  @NonNull
  public final ConstraintLayout type5Parent;

  private ItemLeftDescribeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView example, @NonNull ImageView ivHeader, @NonNull View ivRight,
      @NonNull TextView multipleChoiceTitle, @NonNull TextView tvNotes, @NonNull View type5Line,
      @NonNull ConstraintLayout type5Parent) {
    this.rootView = rootView;
    this.example = example;
    this.ivHeader = ivHeader;
    this.ivRight = ivRight;
    this.multipleChoiceTitle = multipleChoiceTitle;
    this.tvNotes = tvNotes;
    this.type5Line = type5Line;
    this.type5Parent = type5Parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftDescribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftDescribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root fitting layout params, and attachToRoot false makes the
    // inflater return the root instead of the parent.
    View root = inflater.inflate(R.layout.item_left_describe_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftDescribeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first view that failed.
    missingId: {
      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_right;
      View ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.multiple_choice_title;
      TextView multipleChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.type5_line;
      View type5Line = ViewBindings.findChildViewById(rootView, id);
      if (type5Line == null) {
        break missingId;
      }

      // Taken from the root without a lookup, because child searches never examine rootView
      // itself; it is also the same object passed as the first constructor argument.
      ConstraintLayout type5Parent = (ConstraintLayout) rootView;

      return new ItemLeftDescribeLayoutBinding((ConstraintLayout) rootView, example, ivHeader,
          ivRight, multipleChoiceTitle, tvNotes, type5Line, type5Parent);
    }
    // For example, a missing tv_notes yields the message ending com.welreno.im:id/tv_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

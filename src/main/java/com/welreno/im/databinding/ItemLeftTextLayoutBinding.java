/*
 * Binds the left-side plain text item layout, rooted at a ConstraintLayout, to its header image,
 * an untyped View and the text view. inflate creates the tree and bind fetches the three
 * descendants in order, throwing on the first one missing.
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

public final class ItemLeftTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Typed only as View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View ivRight;

  @NonNull
  public final TextView tvLeftText;

  private ItemLeftTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull View ivRight, @NonNull TextView tvLeftText) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivRight = ivRight;
    this.tvLeftText = tvLeftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root rather than the parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.item_left_text_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on that view and jumps past the return to the throw.
    missingId: {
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

      id = R.id.tv_left_text;
      // A view with this id that is not a TextView triggers ClassCastException here.
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      return new ItemLeftTextLayoutBinding((ConstraintLayout) rootView, ivHeader, ivRight,
          tvLeftText);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.welreno.im:id/tv_left_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

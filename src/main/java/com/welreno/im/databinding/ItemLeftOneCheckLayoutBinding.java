/*
 * Binds the left-side single-check item layout, rooted at a ConstraintLayout, to a header
 * ImageView, an untyped View, a title TextView and a RecyclerView. inflate builds the view tree
 * and bind resolves the four descendants in order. bind throws on the first one absent and
 * otherwise wraps them with the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ItemLeftOneCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Held as a generic View, so the layout's choice of widget class here does not matter.
   */
  @NonNull
  public final View ivRight;

  @NonNull
  public final TextView multipleChoiceTitle;

  /**
   * This class stores only the reference; it configures no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView tvOneList;

  private ItemLeftOneCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull View ivRight, @NonNull TextView multipleChoiceTitle,
      @NonNull RecyclerView tvOneList) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivRight = ivRight;
    this.multipleChoiceTitle = multipleChoiceTitle;
    this.tvOneList = tvOneList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftOneCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftOneCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params alone, so the returned view is the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.item_left_one_check_layout, parent, false);
    // A null parent combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftOneCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup in turn, so a break leaves it naming the missing view for the message
    // below.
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

      id = R.id.multiple_choice_title;
      TextView multipleChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_list;
      RecyclerView tvOneList = ViewBindings.findChildViewById(rootView, id);
      if (tvOneList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemLeftOneCheckLayoutBinding((ConstraintLayout) rootView, ivHeader, ivRight,
          multipleChoiceTitle, tvOneList);
    }
    // If tv_one_list were absent, the message would end com.welreno.im:id/tv_one_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

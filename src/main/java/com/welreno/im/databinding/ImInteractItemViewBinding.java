/*
 * Binds the im_interact_item_view layout, whose root is a ConstraintLayout, and exposes a
 * CircleImageView, a divider View, a content LinearLayout and four TextViews. The two inflate
 * methods create the tree and pass its root to bind; bind can also wrap a root inflated elsewhere.
 * Seven lookups run in order, and the first failure throws a NullPointerException naming the
 * missing id.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.welreno.im.R;

public final class ImInteractItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  /**
   * Shares the id name line with ImInteractFragmentBinding. Lookups search only under the given
   * rootView, so the two bindings each find their own view even when both layouts are on screen.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserAction;

  private ImInteractItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull TextView tvContent, @NonNull TextView tvNickName, @NonNull TextView tvTime,
      @NonNull TextView tvUserAction) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvUserAction = tvUserAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImInteractItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImInteractItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the root is never attached twice; when attachToParent is
    // true, the root is added by addView below instead.
    View root = inflater.inflate(R.layout.im_interact_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImInteractItemViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Lookups go iv_icon, line, ll_content, then the four TextViews. For example, a layout missing
    // both tv_time and tv_user_action reports tv_time, because the block exits at the first null.
    missingId: {
      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_action;
      TextView tvUserAction = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAction == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the getRoot return type; a root of any other class
      // throws a ClassCastException here.
      return new ImInteractItemViewBinding((ConstraintLayout) rootView, ivIcon, line, llContent,
          tvContent, tvNickName, tvTime, tvUserAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

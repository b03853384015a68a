/*
 * Binds the im_ui_msg_list_item layout, a LinearLayout root, to typed fields for a more icon, a
 * title, content and time texts, and a plain View. Callers either inflate through one of the two
 * overloads or wrap an existing view with bind. bind checks all five children by ID in order and
 * throws an exception naming the first one missing.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMsgListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * This field is typed as plain View, so the layout may use any view class for this ID without
   * the assignment failing on a cast.
   */
  @NonNull
  public final View view;

  private ImUiMsgListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView title, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.title = title;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMsgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attaching, so the inflater has no parent to build the
    // root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The attach step is left to the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.im_ui_msg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMsgListItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when all five children were found.
      return new ImUiMsgListItemBinding((LinearLayout) rootView, ivMore, title, tvContent, tvTime,
          view);
    }
    // getResourceName turns the failed ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

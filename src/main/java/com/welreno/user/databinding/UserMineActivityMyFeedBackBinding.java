/*
 * Binds the user_mine_activity_my_feed_back layout, a RelativeLayout root, to twelve final fields:
 * eleven found by id under the root, plus the root itself as rlRootView. Both inflate overloads
 * create the tree and hand it to bind. bind walks the ids in order, stops at the first missing one
 * and throws with its name, or otherwise builds the holder. The fields refer to the very views in
 * the inflated tree, not to copies.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserMineActivityMyFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as plain View, so any kind of view carrying iv_line satisfies the lookup.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Same object as rootView; bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  /**
   * Every argument reaching here has passed a null check in bind, so the fields need no later null
   * checks.
   */
  private UserMineActivityMyFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivImage, @NonNull View ivLine,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRootView, @NonNull TitleBar tbTitle, @NonNull TextView tvContent,
      @NonNull TextView tvCreatTime, @NonNull TextView tvFinishTime, @NonNull TextView tvName,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.ivLine = ivLine;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.rlRootView = rlRootView;
    this.tbTitle = tbTitle;
    this.tvContent = tvContent;
    this.tvCreatTime = tvCreatTime;
    this.tvFinishTime = tvFinishTime;
    this.tvName = tvName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.user_mine_activity_my_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityMyFeedBackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Example: if the layout has everything but tv_finish_time, eight lookups succeed and id is
    // set to R.id.tv_finish_time. Its lookup returns null, and the break leaves id pointing at it
    // for the message.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // There is no lookup for the root, so this step cannot report a missing id; the cast can
      // only throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_creat_time;
      TextView tvCreatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // rootView is cast again here and rlRootView is the same reference, so both fields end up
      // pointing at the root.
      return new UserMineActivityMyFeedBackBinding((RelativeLayout) rootView, ivHead, ivImage, ivLine,
          llTitle, rlContent, rlRootView, tbTitle, tvContent, tvCreatTime, tvFinishTime, tvName,
          tvResult);
    }
    // The label and this local share the name missingId but are distinct; here it is the readable
    // resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

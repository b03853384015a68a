/*
 * Binds the team message screen layout, whose root is a LinearLayout, to typed references for its
 * eight required descendant views. Both inflate overloads build the view tree and hand it to bind,
 * and bind can also take a tree that already exists. bind looks up each view in a fixed order and
 * creates the instance only when every lookup succeeds. The first view that is absent stops it
 * with an exception naming that view's resource. After that the object only holds the references,
 * and getRoot returns the outer layout.
 */
package com.welreno.im.databinding;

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

import com.welreno.im.R;
import com.welreno.uikit.custom.widget.TitleBarBottom;

public final class ImYdlNimTeamMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invalidTeamText;

  @NonNull
  public final RelativeLayout invalidTeamTip;

  @NonNull
  public final ImageView ivServiceStatus;

  @NonNull
  public final LinearLayout llServiceStatus;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final TitleBarBottom titlebar;

  @NonNull
  public final TextView tvModifyTime;

  @NonNull
  public final TextView tvServiceStatus;

  private ImYdlNimTeamMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invalidTeamText, @NonNull RelativeLayout invalidTeamTip,
      @NonNull ImageView ivServiceStatus, @NonNull LinearLayout llServiceStatus,
      @NonNull LinearLayout messageFragmentContainer, @NonNull TitleBarBottom titlebar,
      @NonNull TextView tvModifyTime, @NonNull TextView tvServiceStatus) {
    this.rootView = rootView;
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.ivServiceStatus = ivServiceStatus;
    this.llServiceStatus = llServiceStatus;
    this.messageFragmentContainer = messageFragmentContainer;
    this.titlebar = titlebar;
    this.tvModifyTime = tvModifyTime;
    this.tvServiceStatus = tvServiceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImYdlNimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImYdlNimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that suit it. attachToRoot
    // stays false so the inflater returns the root itself rather than the parent, and bind gets
    // the right view.
    View root = inflater.inflate(R.layout.im_ydl_nim_team_message_activity, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImYdlNimTeamMessageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the constructor. A null breaks out of this labelled
    // block while id still holds the view that was not found.
    missingId: {
      id = R.id.invalid_team_text;
      // Lookups search only beneath rootView. A view that has this id but a different class fails
      // with ClassCastException at the assignment.
      TextView invalidTeamText = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamText == null) {
        break missingId;
      }

      id = R.id.invalid_team_tip;
      RelativeLayout invalidTeamTip = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamTip == null) {
        break missingId;
      }

      id = R.id.iv_service_status;
      ImageView ivServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceStatus == null) {
        break missingId;
      }

      id = R.id.ll_service_status;
      LinearLayout llServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llServiceStatus == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      LinearLayout messageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarBottom titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_modify_time;
      TextView tvModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTime == null) {
        break missingId;
      }

      id = R.id.tv_service_status;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new ImYdlNimTeamMessageActivityBinding((LinearLayout) rootView, invalidTeamText,
          invalidTeamTip, ivServiceStatus, llServiceStatus, messageFragmentContainer, titlebar,
          tvModifyTime, tvServiceStatus);
    }
    // If iv_service_status is absent, id equals R.id.iv_service_status and the message ends with
    // its package:type/entry name, com.welreno.im:id/iv_service_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the 15 required children of dynamic_dialog_share under its LinearLayout root, so callers
 * can use them as fields. The children are image views, text views and nested LinearLayouts.
 * inflate reads the layout and passes its root to bind. bind finds each child by ID in a fixed
 * order and builds the object only once all are found. A missing child stops bind with a
 * NullPointerException naming the first ID that was not found.
 */
package com.welreno.dynamic.databinding;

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
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dynamic_dialog_share.
 */
public final class DynamicDialogShareBinding implements ViewBinding {
  /**
   * Kept apart from llHome and the other LinearLayout fields: those are children found by ID,
   * while this is the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFocusView;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvShielding;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llLahei;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivFriends;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQqZone;

  @NonNull
  public final ImageView ivLink;

  /**
   * Private, so an instance exists only after bind has found every view passed in here.
   */
  private DynamicDialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFocusView, @NonNull TextView tvFocus, @NonNull TextView tvShielding, @NonNull LinearLayout llHome, @NonNull LinearLayout llFocus, @NonNull LinearLayout llLahei, @NonNull LinearLayout llReport, @NonNull LinearLayout llDelete, @NonNull LinearLayout llTwo, @NonNull TextView tvCancel, @NonNull ImageView ivWechat, @NonNull ImageView ivFriends, @NonNull ImageView ivQq, @NonNull ImageView ivQqZone, @NonNull ImageView ivLink) {
    this.rootView = rootView;
    this.ivFocusView = ivFocusView;
    this.tvFocus = tvFocus;
    this.tvShielding = tvShielding;
    this.llHome = llHome;
    this.llFocus = llFocus;
    this.llLahei = llLahei;
    this.llReport = llReport;
    this.llDelete = llDelete;
    this.llTwo = llTwo;
    this.tvCancel = tvCancel;
    this.ivWechat = ivWechat;
    this.ivFriends = ivFriends;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivLink = ivLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only shapes layout params; adding to it
    // happens next.
    View root = inflater.inflate(R.layout.dynamic_dialog_share, parent, false);
    // When true, parent must be non-null or addView throws; the root stays attached even if bind
    // then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor to the throw, and id keeps the ID that failed.
    missingId: {
      id = R.id.iv_focus_view;
      // findChildViewById skips rootView itself, so the root carrying one of these IDs would not
      // satisfy the lookup.
      ImageView ivFocusView = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusView == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_shielding;
      TextView tvShielding = ViewBindings.findChildViewById(rootView, id);
      if (tvShielding == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_lahei;
      LinearLayout llLahei = ViewBindings.findChildViewById(rootView, id);
      if (llLahei == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_friends;
      ImageView ivFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivFriends == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qq_zone;
      ImageView ivQqZone = ViewBindings.findChildViewById(rootView, id);
      if (ivQqZone == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      // The cast runs only after all 15 lookups pass; a non-LinearLayout root then throws
      // ClassCastException.
      return new DynamicDialogShareBinding((LinearLayout) rootView, ivFocusView, tvFocus, tvShielding, llHome, llFocus, llLahei, llReport, llDelete, llTwo, tvCancel, ivWechat, ivFriends, ivQq, ivQqZone, ivLink);
    }
    // Lookups stop at the first miss in the order above, so with ll_report and iv_link both absent
    // the name in the message ends in id/ll_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

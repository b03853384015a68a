/*
 * Binds one account-info item layout under a LinearLayout root: two image views, a nested
 * LinearLayout and three text views. The single-argument and the three-argument inflate both end
 * in bind, which checks the six ids in order. bind creates the binding through the private
 * constructor only if all six exist. A missing id stops the lookups and surfaces as a
 * NullPointerException carrying that id's resource name.
 */
package com.welreno.user.databinding;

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

import com.welreno.user.R;

public final class UserMineItemAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRemark;

  private UserMineItemAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull ImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull TextView tvAccount, @NonNull TextView tvInfo, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvAccount = tvAccount;
    this.tvInfo = tvInfo;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, so bind
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.user_mine_item_account_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineItemAccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        // The lookup order decides which id is reported. With ll_content and tv_remark both
        // absent, the block exits at ll_content after finding the two image views, and the three
        // text views are never searched.
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The LinearLayout cast happens only now, after all six children are found.
      return new UserMineItemAccountInfoBinding((LinearLayout) rootView, ivChoose, ivIcon,
          llContent, tvAccount, tvInfo, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

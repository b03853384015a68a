/*
 * Wraps the user_activity_register_and_login_bottom layout. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind looks up six child views by id and hands them,
 * with the ConstraintLayout root, to the private constructor. The public final fields then give
 * typed access to each child, and getRoot returns the root. bind throws a NullPointerException
 * naming the first id it cannot find, so a binding is built only when every lookup succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserActivityRegisterAndLoginBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final ConstraintLayout loginWechat;

  @NonNull
  public final LinearLayout otherLoginLl;

  @NonNull
  public final LinearLayout otherLoginStyle;

  @NonNull
  public final TextView tvLoginWechatTag;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate; every
   * argument is a view already found under rootView.
   */
  private UserActivityRegisterAndLoginBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoginWechat, @NonNull ImageView loginQq,
      @NonNull ConstraintLayout loginWechat, @NonNull LinearLayout otherLoginLl,
      @NonNull LinearLayout otherLoginStyle, @NonNull TextView tvLoginWechatTag) {
    this.rootView = rootView;
    this.ivLoginWechat = ivLoginWechat;
    this.loginQq = loginQq;
    this.loginWechat = loginWechat;
    this.otherLoginLl = otherLoginLl;
    this.otherLoginStyle = otherLoginStyle;
    this.tvLoginWechatTag = tvLoginWechatTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterAndLoginBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so layout_* attributes
    // on the layout's root stay unapplied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterAndLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies matching LayoutParams here. Inflating with attach set to true would
    // return the parent instead of the layout root, so attaching is done separately and bind
    // always receives the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.user_activity_register_and_login_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterAndLoginBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.login_qq;
      ImageView loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ConstraintLayout loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.other_login_ll;
      LinearLayout otherLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLl == null) {
        break missingId;
      }

      id = R.id.other_login_style;
      LinearLayout otherLoginStyle = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginStyle == null) {
        break missingId;
      }

      id = R.id.tv_login_wechat_tag;
      TextView tvLoginWechatTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWechatTag == null) {
        break missingId;
      }

      return new UserActivityRegisterAndLoginBottomBinding((ConstraintLayout) rootView,
          ivLoginWechat, loginQq, loginWechat, otherLoginLl, otherLoginStyle, tvLoginWechatTag);
    }
    // Lookups run in alphabetical order of id name. If iv_login_wechat and login_qq are found but
    // login_wechat is not, id still holds R.id.login_wechat here, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated verification-code screen layout so callers reach its back image, text views
 * and SquarePinField through typed final fields instead of repeated id lookups. Callers either
 * inflate through one of the two inflate overloads, which both end in bind, or pass an existing
 * view straight to bind. bind resolves all seven child views up front, so a constructed instance
 * never holds a null view. A layout missing any of them fails at bind time rather than later, on
 * first use.
 */
package com.welreno.user.databinding;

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

import com.welreno.user.R;
import com.welreno.user.widget.PinField.SquarePinField;

public final class UserActivityVerificationCodeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRegBack;

  @NonNull
  public final TextView loginPassword;

  @NonNull
  public final TextView notGetCode;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final SquarePinField verifyCode;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private UserActivityVerificationCodeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRegBack, @NonNull TextView loginPassword, @NonNull TextView notGetCode,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvLoginTitle, @NonNull TextView tvPhone,
      @NonNull SquarePinField verifyCode) {
    this.rootView = rootView;
    this.imgRegBack = imgRegBack;
    this.loginPassword = loginPassword;
    this.notGetCode = notGetCode;
    this.tvCountdownTime = tvCountdownTime;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPhone = tvPhone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVerificationCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVerificationCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use parent to build the
    // root's layout params without attaching it; the attach is done separately below.
    View root = inflater.inflate(R.layout.user_activity_verification_code_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVerificationCodeNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // first view that was not found; lookups run in this fixed order, and any after a failure are
    // skipped.
    missingId: {
      id = R.id.img_reg_back;
      ImageView imgRegBack = ViewBindings.findChildViewById(rootView, id);
      if (imgRegBack == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextView loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.not_get_code;
      TextView notGetCode = ViewBindings.findChildViewById(rootView, id);
      if (notGetCode == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.verify_code;
      SquarePinField verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new UserActivityVerificationCodeNewBinding((ConstraintLayout) rootView, imgRegBack,
          loginPassword, notGetCode, tvCountdownTime, tvLoginTitle, tvPhone, verifyCode);
    }
    // Reached only by a break; getResourceName turns the int id into its resource name, so a
    // missing tv_phone yields a message ending in its full resource name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the user_activity_register_and_login_new layout, whose root must be a ConstraintLayout.
 * The layout is inflated, or an existing view is taken, and bind looks up fourteen child views by
 * id in a fixed order. The found views become public final fields of the instance. getRoot returns
 * the root. If any lookup fails, no binding is built and a NullPointerException names the first
 * missing id, so code holding an instance can use every field without null checks.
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

import com.obtenia.ydlcommon.view.PhoneEditText;
import com.welreno.user.R;

public final class UserActivityRegisterAndLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindPhoneHint;

  @NonNull
  public final LinearLayout checkProtocol;

  @NonNull
  public final TextView countryCode;

  /**
   * PhoneEditText comes from another module's package; the view carrying et_phone_number must be
   * that class or a subclass of it.
   */
  @NonNull
  public final PhoneEditText etPhoneNumber;

  @NonNull
  public final ImageView imgRegBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSelectProtocol;

  /**
   * Typed as TextView, so whatever view carries ll_next must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView llNext;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView skipBind;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSetting;

  /**
   * Held as a plain View, so any widget type is accepted at view_lin.
   */
  @NonNull
  public final View viewLin;

  private UserActivityRegisterAndLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindPhoneHint, @NonNull LinearLayout checkProtocol,
      @NonNull TextView countryCode, @NonNull PhoneEditText etPhoneNumber,
      @NonNull ImageView imgRegBack, @NonNull ImageView ivDel, @NonNull ImageView ivSelectProtocol,
      @NonNull TextView llNext, @NonNull LinearLayout llSuccess, @NonNull TextView skipBind,
      @NonNull TextView tvLoginTitle, @NonNull TextView tvProtocol, @NonNull TextView tvSetting,
      @NonNull View viewLin) {
    this.rootView = rootView;
    this.bindPhoneHint = bindPhoneHint;
    this.checkProtocol = checkProtocol;
    this.countryCode = countryCode;
    this.etPhoneNumber = etPhoneNumber;
    this.imgRegBack = imgRegBack;
    this.ivDel = ivDel;
    this.ivSelectProtocol = ivSelectProtocol;
    this.llNext = llNext;
    this.llSuccess = llSuccess;
    this.skipBind = skipBind;
    this.tvLoginTitle = tvLoginTitle;
    this.tvProtocol = tvProtocol;
    this.tvSetting = tvSetting;
    this.viewLin = viewLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterAndLoginNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterAndLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the view is attached separately below, so bind gets
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.user_activity_register_and_login_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterAndLoginNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is declared outside the block so that after a break it still holds the id that failed. A
    // run where every lookup succeeds returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.bind_phone_hint;
      TextView bindPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneHint == null) {
        break missingId;
      }

      id = R.id.check_protocol;
      LinearLayout checkProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkProtocol == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      // findChildViewById is generic, so the cast to this local's type happens on assignment. A
      // view that exists under this id but has another type throws ClassCastException here instead
      // of taking the break.
      PhoneEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_reg_back;
      ImageView imgRegBack = ViewBindings.findChildViewById(rootView, id);
      if (imgRegBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_select_protocol;
      ImageView ivSelectProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectProtocol == null) {
        break missingId;
      }

      id = R.id.ll_next;
      TextView llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.skip_bind;
      TextView skipBind = ViewBindings.findChildViewById(rootView, id);
      if (skipBind == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_lin;
      View viewLin = ViewBindings.findChildViewById(rootView, id);
      if (viewLin == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new UserActivityRegisterAndLoginNewBinding((ConstraintLayout) rootView, bindPhoneHint,
          checkProtocol, countryCode, etPhoneNumber, imgRegBack, ivDel, ivSelectProtocol, llNext,
          llSuccess, skipBind, tvLoginTitle, tvProtocol, tvSetting, viewLin);
    }
    // Lookups run in alphabetical order of id name. With the first nine views present but
    // skip_bind absent, id is R.id.skip_bind here. The message is the fixed prefix followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

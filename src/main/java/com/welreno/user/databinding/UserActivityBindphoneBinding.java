/*
 * Wraps the user_activity_bindphone layout so callers reach its six child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind finds each child by id in a fixed order and only then calls the private
 * constructor, so a constructed binding never holds a null view. If a child is absent, bind throws
 * a NullPointerException naming the first missing id. If the root is not a ConstraintLayout, the
 * cast throws instead.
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

import com.obtenia.ydlcommon.view.PhoneEditText;
import com.welreno.user.R;

public final class UserActivityBindphoneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final PhoneEditText etPhoneNumber;

  @NonNull
  public final ImageView imgRegBack;

  @NonNull
  public final TextView skipBind;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final View viewLin;

  private UserActivityBindphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCode, @NonNull PhoneEditText etPhoneNumber,
      @NonNull ImageView imgRegBack, @NonNull TextView skipBind, @NonNull TextView tvLoginTitle,
      @NonNull View viewLin) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.etPhoneNumber = etPhoneNumber;
    this.imgRegBack = imgRegBack;
    this.skipBind = skipBind;
    this.tvLoginTitle = tvLoginTitle;
    this.viewLin = viewLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so the parent here only
    // supplies layout params. The explicit addView below does the attaching, and with
    // attachToParent true and a null parent that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_bindphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBindphoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failed id. For example, if et_phone_number is absent, countryCode is found, the
    // break skips the rest, and the message names et_phone_number.
    missingId: {
      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      PhoneEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_reg_back;
      ImageView imgRegBack = ViewBindings.findChildViewById(rootView, id);
      if (imgRegBack == null) {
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

      id = R.id.view_lin;
      View viewLin = ViewBindings.findChildViewById(rootView, id);
      if (viewLin == null) {
        break missingId;
      }

      return new UserActivityBindphoneBinding((ConstraintLayout) rootView, countryCode,
          etPhoneNumber, imgRegBack, skipBind, tvLoginTitle, viewLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

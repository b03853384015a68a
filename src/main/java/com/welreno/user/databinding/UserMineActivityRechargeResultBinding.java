/*
 * Binds the recharge result layout, exposing its two JumpTextView children jtvId and jtvMoney over
 * a LinearLayout root. The inflate overloads produce the view tree and pass it to bind. bind
 * returns a binding only when both ids are present, and otherwise throws NullPointerException
 * naming the first absent one.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.JumpTextView;
import com.welreno.user.R;

public final class UserMineActivityRechargeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumpTextView jtvId;

  @NonNull
  public final JumpTextView jtvMoney;

  private UserMineActivityRechargeResultBinding(@NonNull LinearLayout rootView,
      @NonNull JumpTextView jtvId, @NonNull JumpTextView jtvMoney) {
    this.rootView = rootView;
    this.jtvId = jtvId;
    this.jtvMoney = jtvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_mine_activity_recharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityRechargeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.jtv_id;
      JumpTextView jtvId = ViewBindings.findChildViewById(rootView, id);
      if (jtvId == null) {
        // Breaking here skips the jtv_money lookup, so a layout missing both ids reports only
        // jtv_id.
        break missingId;
      }

      id = R.id.jtv_money;
      JumpTextView jtvMoney = ViewBindings.findChildViewById(rootView, id);
      if (jtvMoney == null) {
        break missingId;
      }

      return new UserMineActivityRechargeResultBinding((LinearLayout) rootView, jtvId, jtvMoney);
    }
    // getResourceName yields the name in package:type/entry form, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated phone-change layout in an object whose final fields point at five child views
 * found by id under a LinearLayout root. Both inflate overloads funnel into bind, and bind is the
 * only caller of the private constructor, so any instance holds every view non-null. bind checks
 * the ids in a fixed order and stops at the first absent one, turning it into an exception that
 * names that id. The root is cast to LinearLayout only after all five are found.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.welreno.user.R;

public final class UserMineActivityPhonechangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText changeCode;

  @NonNull
  public final TextView changeGetCode;

  @NonNull
  public final RoundCornerButton changeSubmit;

  @NonNull
  public final JumpTextView jtvCountry;

  @NonNull
  public final EditText newPhone;

  /**
   * Private so that bind, after its null checks, is the only caller.
   */
  private UserMineActivityPhonechangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText changeCode, @NonNull TextView changeGetCode,
      @NonNull RoundCornerButton changeSubmit, @NonNull JumpTextView jtvCountry,
      @NonNull EditText newPhone) {
    this.rootView = rootView;
    this.changeCode = changeCode;
    this.changeGetCode = changeGetCode;
    this.changeSubmit = changeSubmit;
    this.jtvCountry = jtvCountry;
    this.newPhone = newPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityPhonechangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityPhonechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply while the attaching is
    // left to the code below. When attachToParent is true the caller must give a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_mine_activity_phonechange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityPhonechangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.change_code;
      EditText changeCode = ViewBindings.findChildViewById(rootView, id);
      if (changeCode == null) {
        break missingId;
      }

      id = R.id.change_get_code;
      TextView changeGetCode = ViewBindings.findChildViewById(rootView, id);
      if (changeGetCode == null) {
        break missingId;
      }

      id = R.id.change_submit;
      RoundCornerButton changeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (changeSubmit == null) {
        // For example, if change_code and change_get_code are found but change_submit is not, id
        // still holds R.id.change_submit when the block is left. The message then names
        // change_submit, and jtv_country and new_phone are never looked up.
        break missingId;
      }

      id = R.id.jtv_country;
      JumpTextView jtvCountry = ViewBindings.findChildViewById(rootView, id);
      if (jtvCountry == null) {
        break missingId;
      }

      id = R.id.new_phone;
      EditText newPhone = ViewBindings.findChildViewById(rootView, id);
      if (newPhone == null) {
        break missingId;
      }

      return new UserMineActivityPhonechangeBinding((LinearLayout) rootView, changeCode,
          changeGetCode, changeSubmit, jtvCountry, newPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

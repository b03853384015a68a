/*
 * Gives typed, non-null access to the eight child views of the user_activity_get_identifying_code
 * layout under a LinearLayout root. The inflate overloads build the view tree and hand its root to
 * bind, which resolves et_code, et_password, lin_login_pass, rcb_submit, tb_title, text_pass_tip,
 * tv_get_code and tv_phone one by one. Only when all eight are found does bind call the private
 * constructor. Otherwise it throws a NullPointerException naming the first id it could not find.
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

import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserActivityGetIdentifyingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout linLoginPass;

  @NonNull
  public final RoundCornerButton rcbSubmit;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView textPassTip;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so that instances come only from bind, after each of the eight views has been checked;
   * the fields are final and set once here.
   */
  private UserActivityGetIdentifyingCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPassword, @NonNull LinearLayout linLoginPass,
      @NonNull RoundCornerButton rcbSubmit, @NonNull TitleBar tbTitle,
      @NonNull TextView textPassTip, @NonNull TextView tvGetCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.linLoginPass = linLoginPass;
    this.rcbSubmit = rcbSubmit;
    this.tbTitle = tbTitle;
    this.textPassTip = textPassTip;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGetIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGetIdentifyingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToParent is always false because with true it returns the parent, which
    // bind would then search and cast to LinearLayout. The root is added explicitly below instead.
    View root = inflater.inflate(R.layout.user_activity_get_identifying_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGetIdentifyingCodeBinding bind(@NonNull View rootView) {
    int id;
    // Because each step breaks out on the first null, lookups stop early. If rcb_submit is
    // missing, the first three views are found, tb_title through tv_phone are never searched, and
    // the message names rcb_submit.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.lin_login_pass;
      LinearLayout linLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (linLoginPass == null) {
        break missingId;
      }

      id = R.id.rcb_submit;
      RoundCornerButton rcbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rcbSubmit == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.text_pass_tip;
      TextView textPassTip = ViewBindings.findChildViewById(rootView, id);
      if (textPassTip == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a layout whose root is not a
      // LinearLayout fails here with a ClassCastException.
      return new UserActivityGetIdentifyingCodeBinding((LinearLayout) rootView, etCode, etPassword,
          linLoginPass, rcbSubmit, tbTitle, textPassTip, tvGetCode, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the account-setting layout to typed references to its root LinearLayout and thirteen
 * required descendants: JumpTextViews, a nested LinearLayout, a RoundCornerButton, a ToggleButton,
 * a TitleBar and a plain View. Layouts reach bind either through one of the inflate methods or
 * directly from the caller. bind resolves each ID in a fixed order and either builds the instance
 * through the private constructor or throws for the first ID it cannot find. No field can be
 * reassigned, so a binding stays tied to the tree it was built from.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserMineActivityAccountSettingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumpTextView jtvChangePassword;

  @NonNull
  public final JumpTextView jtvPhone;

  @NonNull
  public final JumpTextView jtvQq;

  @NonNull
  public final JumpTextView jtvWechat;

  /**
   * A LinearLayout nested inside the root; bind looks it up by ID exactly like the leaf views.
   */
  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final JumpTextView personBlackSetting;

  @NonNull
  public final JumpTextView personNotifySetting;

  @NonNull
  public final JumpTextView personalizeSetting;

  @NonNull
  public final RoundCornerButton rcbExit;

  /**
   * Typed as the platform ToggleButton, so its checked state is read and written through the
   * standard CompoundButton methods.
   */
  @NonNull
  public final ToggleButton tbEare;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final JumpTextView tvAccountSafe;

  /**
   * Typed as plain View, so its lookup succeeds for a view of any class as long as the ID is
   * present.
   */
  @NonNull
  public final View viewSetting;

  /**
   * Only stores references; bind checks all thirteen children for null before calling this.
   */
  private UserMineActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull JumpTextView jtvChangePassword, @NonNull JumpTextView jtvPhone,
      @NonNull JumpTextView jtvQq, @NonNull JumpTextView jtvWechat,
      @NonNull LinearLayout llChangePassword, @NonNull JumpTextView personBlackSetting,
      @NonNull JumpTextView personNotifySetting, @NonNull JumpTextView personalizeSetting,
      @NonNull RoundCornerButton rcbExit, @NonNull ToggleButton tbEare, @NonNull TitleBar tbTitle,
      @NonNull JumpTextView tvAccountSafe, @NonNull View viewSetting) {
    this.rootView = rootView;
    this.jtvChangePassword = jtvChangePassword;
    this.jtvPhone = jtvPhone;
    this.jtvQq = jtvQq;
    this.jtvWechat = jtvWechat;
    this.llChangePassword = llChangePassword;
    this.personBlackSetting = personBlackSetting;
    this.personNotifySetting = personNotifySetting;
    this.personalizeSetting = personalizeSetting;
    this.rcbExit = rcbExit;
    this.tbEare = tbEare;
    this.tbTitle = tbTitle;
    this.tvAccountSafe = tvAccountSafe;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so nothing is attached and the root gets no container-derived
   * LayoutParams.
   */
  @NonNull
  public static UserMineActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching keeps the returned view as the layout root, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.user_mine_activity_account_setting, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its ID.
    int id;
    // The labeled block lets any failed lookup jump to the throw while id keeps the failing ID.
    // For example, if rcb_exit and tb_title were both missing, lookups stop at rcb_exit and the
    // message names it.
    missingId: {
      id = R.id.jtv_change_password;
      // A view with a matching ID but a different class makes this assignment throw
      // ClassCastException instead of the missing-view exception.
      JumpTextView jtvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (jtvChangePassword == null) {
        break missingId;
      }

      id = R.id.jtv_phone;
      JumpTextView jtvPhone = ViewBindings.findChildViewById(rootView, id);
      if (jtvPhone == null) {
        break missingId;
      }

      id = R.id.jtv_qq;
      JumpTextView jtvQq = ViewBindings.findChildViewById(rootView, id);
      if (jtvQq == null) {
        break missingId;
      }

      id = R.id.jtv_wechat;
      JumpTextView jtvWechat = ViewBindings.findChildViewById(rootView, id);
      if (jtvWechat == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.person_black_setting;
      JumpTextView personBlackSetting = ViewBindings.findChildViewById(rootView, id);
      if (personBlackSetting == null) {
        break missingId;
      }

      id = R.id.person_notify_setting;
      JumpTextView personNotifySetting = ViewBindings.findChildViewById(rootView, id);
      if (personNotifySetting == null) {
        break missingId;
      }

      id = R.id.personalize_setting;
      JumpTextView personalizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (personalizeSetting == null) {
        break missingId;
      }

      id = R.id.rcb_exit;
      RoundCornerButton rcbExit = ViewBindings.findChildViewById(rootView, id);
      if (rcbExit == null) {
        break missingId;
      }

      id = R.id.tb_eare;
      ToggleButton tbEare = ViewBindings.findChildViewById(rootView, id);
      if (tbEare == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_safe;
      JumpTextView tvAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSafe == null) {
        break missingId;
      }

      id = R.id.view_setting;
      // This lookup can only fail by absence, since View accepts any class.
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new UserMineActivityAccountSettingBinding((LinearLayout) rootView, jtvChangePassword,
          jtvPhone, jtvQq, jtvWechat, llChangePassword, personBlackSetting, personNotifySetting,
          personalizeSetting, rcbExit, tbEare, tbTitle, tvAccountSafe, viewSetting);
    }
    // Converts the failing integer ID to its full resource name so the message identifies the view
    // by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

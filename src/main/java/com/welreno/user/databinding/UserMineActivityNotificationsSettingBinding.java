/*
 * Binds the user_mine_activity_notifications_setting layout, a LinearLayout root, to six final
 * fields: a RelativeLayout, two ToggleButtons, two TextViews and a plain View. The inflate
 * overloads create the tree and pass it to bind. bind resolves each id in order and returns the
 * holder only when all six are present; otherwise it throws naming the first absent id.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserMineActivityNotificationsSettingBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPermissionGuide;

  @NonNull
  public final ToggleButton tbShake;

  @NonNull
  public final ToggleButton tbVoice;

  @NonNull
  public final TextView tvIsopen;

  @NonNull
  public final TextView tvPermissionGuide;

  /**
   * Declared as View, so the lookup accepts whatever view type holds view_setting.
   */
  @NonNull
  public final View viewSetting;

  private UserMineActivityNotificationsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPermissionGuide, @NonNull ToggleButton tbShake,
      @NonNull ToggleButton tbVoice, @NonNull TextView tvIsopen,
      @NonNull TextView tvPermissionGuide, @NonNull View viewSetting) {
    this.rootView = rootView;
    this.rlPermissionGuide = rlPermissionGuide;
    this.tbShake = tbShake;
    this.tbVoice = tbVoice;
    this.tvIsopen = tvIsopen;
    this.tvPermissionGuide = tvPermissionGuide;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityNotificationsSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityNotificationsSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape layout params without adding the view; the
    // conditional addView below does the attach.
    View root = inflater.inflate(R.layout.user_mine_activity_notifications_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityNotificationsSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Example: with tb_voice missing, rl_permission_guide and tb_shake resolve, and id is
    // R.id.tb_voice when the break fires, so that name is reported.
    missingId: {
      id = R.id.rl_permission_guide;
      RelativeLayout rlPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionGuide == null) {
        break missingId;
      }

      id = R.id.tb_shake;
      ToggleButton tbShake = ViewBindings.findChildViewById(rootView, id);
      if (tbShake == null) {
        break missingId;
      }

      id = R.id.tb_voice;
      ToggleButton tbVoice = ViewBindings.findChildViewById(rootView, id);
      if (tbVoice == null) {
        break missingId;
      }

      id = R.id.tv_isopen;
      TextView tvIsopen = ViewBindings.findChildViewById(rootView, id);
      if (tvIsopen == null) {
        break missingId;
      }

      id = R.id.tv_permission_guide;
      TextView tvPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionGuide == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all children
      // resolved.
      return new UserMineActivityNotificationsSettingBinding((LinearLayout) rootView,
          rlPermissionGuide, tbShake, tbVoice, tvIsopen, tvPermissionGuide, viewSetting);
    }
    // getResourceName maps the int id to its package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_mine_activity_persionalize_setting layout, a LinearLayout root holding a
 * ToggleButton with id tb_check, to a holder. inflate builds the tree, and bind looks up the one
 * child or throws naming tb_check.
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

import com.welreno.user.R;

public final class UserMineActivityPersionalizeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbCheck;

  private UserMineActivityPersionalizeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tbCheck) {
    this.rootView = rootView;
    this.tbCheck = tbCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityPersionalizeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityPersionalizeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.user_mine_activity_persionalize_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityPersionalizeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // With a single lookup, any failure here always reports tb_check, since id is set just before
    // the break.
    missingId: {
      id = R.id.tb_check;
      ToggleButton tbCheck = ViewBindings.findChildViewById(rootView, id);
      if (tbCheck == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if a different root type is passed in.
      return new UserMineActivityPersionalizeSettingBinding((LinearLayout) rootView, tbCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

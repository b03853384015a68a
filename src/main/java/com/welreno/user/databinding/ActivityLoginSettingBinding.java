/*
 * Holds typed references to the views of the login-settings screen. These include a
 * recommend-settings container with its title and description texts, a title bar and a divider.
 * bind fetches the five children by id in sequence and either constructs the binding or, at the
 * first absent id, throws a NullPointerException naming that id's resource.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class ActivityLoginSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This child is itself a ConstraintLayout, separate from the private root of the same type.
   */
  @NonNull
  public final ConstraintLayout clRecommendSettings;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvRecommendSettings;

  @NonNull
  public final TextView tvRecommendSettingsDesc;

  @NonNull
  public final View viewDivider;

  private ActivityLoginSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendSettings, @NonNull TitleBar titlebar,
      @NonNull TextView tvRecommendSettings, @NonNull TextView tvRecommendSettingsDesc,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clRecommendSettings = clRecommendSettings;
    this.titlebar = titlebar;
    this.tvRecommendSettings = tvRecommendSettings;
    this.tvRecommendSettingsDesc = tvRecommendSettingsDesc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_setting, parent, false);
    // With a non-null parent and attach false, the inflater still uses parent to build the root's
    // layout params; the addView here then performs the attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first stores the id, then looks it up. The stored id is what the error message
      // reports if the lookup yields null.
      id = R.id.cl_recommend_settings;
      ConstraintLayout clRecommendSettings = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendSettings == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_recommend_settings;
      TextView tvRecommendSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSettings == null) {
        break missingId;
      }

      id = R.id.tv_recommend_settings_desc;
      TextView tvRecommendSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSettingsDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityLoginSettingBinding((ConstraintLayout) rootView, clRecommendSettings,
          titlebar, tvRecommendSettings, tvRecommendSettingsDesc, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with String.concat, and the exception type is NullPointerException even
    // though the cause is a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_mine_activity_mine_help layout, a LinearLayout root with three JumpTextView
 * children, to final fields. inflate builds the tree and hands it to bind. bind checks the three
 * ids in order and either returns the holder or throws for the first one missing.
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

public final class UserMineActivityMineHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumpTextView jtvAboutUs;

  @NonNull
  public final JumpTextView jtvCustomService;

  @NonNull
  public final JumpTextView jtvFeedBack;

  private UserMineActivityMineHelpBinding(@NonNull LinearLayout rootView,
      @NonNull JumpTextView jtvAboutUs, @NonNull JumpTextView jtvCustomService,
      @NonNull JumpTextView jtvFeedBack) {
    this.rootView = rootView;
    this.jtvAboutUs = jtvAboutUs;
    this.jtvCustomService = jtvCustomService;
    this.jtvFeedBack = jtvFeedBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityMineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityMineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater; passing true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.user_mine_activity_mine_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityMineHelpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Only the first failed lookup is reported: if jtv_custom_service and jtv_feed_back are both
    // absent, id holds R.id.jtv_custom_service at the break.
    missingId: {
      id = R.id.jtv_about_us;
      JumpTextView jtvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (jtvAboutUs == null) {
        break missingId;
      }

      id = R.id.jtv_custom_service;
      JumpTextView jtvCustomService = ViewBindings.findChildViewById(rootView, id);
      if (jtvCustomService == null) {
        break missingId;
      }

      id = R.id.jtv_feed_back;
      JumpTextView jtvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (jtvFeedBack == null) {
        break missingId;
      }

      return new UserMineActivityMineHelpBinding((LinearLayout) rootView, jtvAboutUs,
          jtvCustomService, jtvFeedBack);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

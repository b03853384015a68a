/*
 * Binds the im_team_avchat_surface_layout view tree, a ConstraintLayout root with sixteen required
 * descendants. These are seven TextViews, a nested settings ConstraintLayout, a hangup
 * FrameLayout, six RelativeLayouts r1 to r6 and a RecyclerView. ImTeamAvchatActivityBinding calls
 * bind on the included surface view, so this class checks that part of the activity's tree, and it
 * can also be inflated on its own. bind walks the IDs in a fixed order, stops at the first absent
 * one and throws, so an instance exists only with every field filled.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImTeamAvchatSurfaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avchatEnableAudio;

  @NonNull
  public final TextView avchatEnableVideo;

  @NonNull
  public final TextView avchatHangUp;

  /**
   * A nested ConstraintLayout; findChildViewById searches every descendant of the root, so IDs
   * placed inside this group are found by the lookups below as well.
   */
  @NonNull
  public final ConstraintLayout avchatSettingLayout;

  @NonNull
  public final TextView avchatShieldUser;

  @NonNull
  public final TextView avchatSwitchCamera;

  /**
   * Same ID name as the ProgressBar in im_team_avchat_item, but a TextView here; lookups are
   * scoped to this root, so the two types never meet.
   */
  @NonNull
  public final TextView avchatVolume;

  @NonNull
  public final FrameLayout hangup;

  /**
   * r1 to r6 are bound only as RelativeLayouts, and any children they hold get no fields of their
   * own.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout r2;

  @NonNull
  public final RelativeLayout r3;

  @NonNull
  public final RelativeLayout r4;

  @NonNull
  public final RelativeLayout r5;

  @NonNull
  public final RelativeLayout r6;

  /**
   * Bound as a view only; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timerText;

  /**
   * Private, so instances come only from bind, which has already confirmed that all sixteen child
   * arguments are non-null.
   */
  private ImTeamAvchatSurfaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avchatEnableAudio, @NonNull TextView avchatEnableVideo,
      @NonNull TextView avchatHangUp, @NonNull ConstraintLayout avchatSettingLayout,
      @NonNull TextView avchatShieldUser, @NonNull TextView avchatSwitchCamera,
      @NonNull TextView avchatVolume, @NonNull FrameLayout hangup, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout r2, @NonNull RelativeLayout r3, @NonNull RelativeLayout r4,
      @NonNull RelativeLayout r5, @NonNull RelativeLayout r6, @NonNull RecyclerView recyclerView,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.avchatEnableAudio = avchatEnableAudio;
    this.avchatEnableVideo = avchatEnableVideo;
    this.avchatHangUp = avchatHangUp;
    this.avchatSettingLayout = avchatSettingLayout;
    this.avchatShieldUser = avchatShieldUser;
    this.avchatSwitchCamera = avchatSwitchCamera;
    this.avchatVolume = avchatVolume;
    this.hangup = hangup;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.r5 = r5;
    this.r6 = r6;
    this.recyclerView = recyclerView;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTeamAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less variant, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTeamAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; with true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.im_team_avchat_surface_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTeamAvchatSurfaceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avchat_enable_audio;
      // Each assignment also fixes the expected widget type, so an ID bound to a different class
      // throws ClassCastException instead of reaching the missing-ID path.
      TextView avchatEnableAudio = ViewBindings.findChildViewById(rootView, id);
      if (avchatEnableAudio == null) {
        break missingId;
      }

      id = R.id.avchat_enable_video;
      TextView avchatEnableVideo = ViewBindings.findChildViewById(rootView, id);
      if (avchatEnableVideo == null) {
        break missingId;
      }

      id = R.id.avchat_hang_up;
      TextView avchatHangUp = ViewBindings.findChildViewById(rootView, id);
      if (avchatHangUp == null) {
        break missingId;
      }

      id = R.id.avchat_setting_layout;
      ConstraintLayout avchatSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatSettingLayout == null) {
        break missingId;
      }

      id = R.id.avchat_shield_user;
      TextView avchatShieldUser = ViewBindings.findChildViewById(rootView, id);
      if (avchatShieldUser == null) {
        break missingId;
      }

      id = R.id.avchat_switch_camera;
      TextView avchatSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (avchatSwitchCamera == null) {
        break missingId;
      }

      id = R.id.avchat_volume;
      TextView avchatVolume = ViewBindings.findChildViewById(rootView, id);
      if (avchatVolume == null) {
        break missingId;
      }

      id = R.id.hangup;
      // hangup is a FrameLayout separate from the avchatHangUp TextView, and both IDs must be
      // present.
      FrameLayout hangup = ViewBindings.findChildViewById(rootView, id);
      if (hangup == null) {
        break missingId;
      }

      id = R.id.r1;
      // Six separate checks cover r1 through r6; if r4 is absent, for example, r1 to r3 have
      // already passed and the message names r4.
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RelativeLayout r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      RelativeLayout r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.r4;
      RelativeLayout r4 = ViewBindings.findChildViewById(rootView, id);
      if (r4 == null) {
        break missingId;
      }

      id = R.id.r5;
      RelativeLayout r5 = ViewBindings.findChildViewById(rootView, id);
      if (r5 == null) {
        break missingId;
      }

      id = R.id.r6;
      RelativeLayout r6 = ViewBindings.findChildViewById(rootView, id);
      if (r6 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view under this ID that does not extend androidx RecyclerView fails the inferred cast.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root is cast to ConstraintLayout here,
      // so a wrong root type is detected last, after every child check.
      return new ImTeamAvchatSurfaceLayoutBinding((ConstraintLayout) rootView, avchatEnableAudio,
          avchatEnableVideo, avchatHangUp, avchatSettingLayout, avchatShieldUser,
          avchatSwitchCamera, avchatVolume, hangup, r1, r2, r3, r4, r5, r6, recyclerView, timerText);
    }
    // id holds the ID of the first null lookup, and getResourceName renders it as its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bottom control bar of a video call so callers reach its close-camera, switch-camera,
 * logout, mute and record image buttons through typed fields instead of repeated id lookups.
 * Either inflate overload creates the view tree and hands its root to bind. bind can also be
 * called on a tree inflated elsewhere. It resolves each child id in turn and builds an immutable
 * holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImVideoCallBottomSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avchatCloseCamera;

  @NonNull
  public final LinearLayout avchatIncomingControl;

  @NonNull
  public final ImageView avchatSwitchCamera;

  @NonNull
  public final ImageView avchatVideoLogout;

  @NonNull
  public final ImageView avchatVideoMute;

  @NonNull
  public final ImageView avchatVideoRecord;

  /**
   * The constructor is private, so an instance exists only after bind has found every required
   * view.
   */
  private ImVideoCallBottomSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avchatCloseCamera, @NonNull LinearLayout avchatIncomingControl,
      @NonNull ImageView avchatSwitchCamera, @NonNull ImageView avchatVideoLogout,
      @NonNull ImageView avchatVideoMute, @NonNull ImageView avchatVideoRecord) {
    this.rootView = rootView;
    this.avchatCloseCamera = avchatCloseCamera;
    this.avchatIncomingControl = avchatIncomingControl;
    this.avchatSwitchCamera = avchatSwitchCamera;
    this.avchatVideoLogout = avchatVideoLogout;
    this.avchatVideoMute = avchatVideoMute;
    this.avchatVideoRecord = avchatVideoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImVideoCallBottomSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVideoCallBottomSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the new root from it. Passing false
    // keeps the returned view as the layout's own root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.im_video_call_bottom_switch_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImVideoCallBottomSwitchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // was missing. Checks run in field order and stop at the first miss.
      id = R.id.avchat_close_camera;
      ImageView avchatCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (avchatCloseCamera == null) {
        break missingId;
      }

      LinearLayout avchatIncomingControl = (LinearLayout) rootView;

      id = R.id.avchat_switch_camera;
      ImageView avchatSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (avchatSwitchCamera == null) {
        break missingId;
      }

      id = R.id.avchat_video_logout;
      ImageView avchatVideoLogout = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoLogout == null) {
        break missingId;
      }

      id = R.id.avchat_video_mute;
      ImageView avchatVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoMute == null) {
        break missingId;
      }

      id = R.id.avchat_video_record;
      ImageView avchatVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoRecord == null) {
        break missingId;
      }

      return new ImVideoCallBottomSwitchLayoutBinding((LinearLayout) rootView, avchatCloseCamera,
          avchatIncomingControl, avchatSwitchCamera, avchatVideoLogout, avchatVideoMute,
          avchatVideoRecord);
    }
    // Example: if avchat_switch_camera is absent, id still holds that value here, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the full video call layout, a RelativeLayout whose five required children are all included
 * layouts, each wrapped in its own binding. bind finds the root of each include by id and binds it
 * before moving on. One call here therefore builds a tree: record, bottom control, middle control
 * (which binds its own refuse/receive layout), permission control and top control. A missing view
 * at any depth stops the whole bind with a NullPointerException.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImAvchatVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same record binding type as in the audio layout, and both layouts find it under the
   * avchat_record_layout id.
   */
  @NonNull
  public final ImAvchatRecordLayoutBinding avchatRecordLayout;

  @NonNull
  public final ImVideoCallBottomSwitchLayoutBinding avchatVideoBottomControl;

  /**
   * Its getRoot returns the included LinearLayout, and avchatRecordLayout.getRoot returns the
   * included RelativeLayout.
   */
  @NonNull
  public final ImAvchatVideoCenterLayoutBinding avchatVideoMiddleControl;

  @NonNull
  public final ImAvchatVideoPermissionLayoutBinding avchatVideoPermissionControl;

  @NonNull
  public final ImVideoSwitchAudioLayoutBinding avchatVideoTopControl;

  private ImAvchatVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImAvchatRecordLayoutBinding avchatRecordLayout,
      @NonNull ImVideoCallBottomSwitchLayoutBinding avchatVideoBottomControl,
      @NonNull ImAvchatVideoCenterLayoutBinding avchatVideoMiddleControl,
      @NonNull ImAvchatVideoPermissionLayoutBinding avchatVideoPermissionControl,
      @NonNull ImVideoSwitchAudioLayoutBinding avchatVideoTopControl) {
    this.rootView = rootView;
    this.avchatRecordLayout = avchatRecordLayout;
    this.avchatVideoBottomControl = avchatVideoBottomControl;
    this.avchatVideoMiddleControl = avchatVideoMiddleControl;
    this.avchatVideoPermissionControl = avchatVideoPermissionControl;
    this.avchatVideoTopControl = avchatVideoTopControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's RelativeLayout so bind can cast
    // it.
    View root = inflater.inflate(R.layout.im_avchat_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatVideoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order record, bottom, middle, permission, top, and each nested bind runs
    // before the next id is looked up. A failure inside the record layout is therefore reported
    // even if a later outer view is also missing.
    missingId: {
      id = R.id.avchat_record_layout;
      View avchatRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatRecordLayout == null) {
        break missingId;
      }
      // Throws from inside if avchat_record_tip or avchat_record_warning is absent, and the
      // message names that inner id.
      ImAvchatRecordLayoutBinding binding_avchatRecordLayout = ImAvchatRecordLayoutBinding.bind(avchatRecordLayout);

      id = R.id.avchat_video_bottom_control;
      View avchatVideoBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoBottomControl == null) {
        break missingId;
      }
      ImVideoCallBottomSwitchLayoutBinding binding_avchatVideoBottomControl = ImVideoCallBottomSwitchLayoutBinding.bind(avchatVideoBottomControl);

      id = R.id.avchat_video_middle_control;
      View avchatVideoMiddleControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoMiddleControl == null) {
        break missingId;
      }
      // This nested bind binds a further include in turn, so a missing receive or refuse is
      // reported from two levels down.
      ImAvchatVideoCenterLayoutBinding binding_avchatVideoMiddleControl = ImAvchatVideoCenterLayoutBinding.bind(avchatVideoMiddleControl);

      id = R.id.avchat_video_permission_control;
      View avchatVideoPermissionControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoPermissionControl == null) {
        break missingId;
      }
      ImAvchatVideoPermissionLayoutBinding binding_avchatVideoPermissionControl = ImAvchatVideoPermissionLayoutBinding.bind(avchatVideoPermissionControl);

      id = R.id.avchat_video_top_control;
      View avchatVideoTopControl = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoTopControl == null) {
        break missingId;
      }
      ImVideoSwitchAudioLayoutBinding binding_avchatVideoTopControl = ImVideoSwitchAudioLayoutBinding.bind(avchatVideoTopControl);

      // All five sub-bindings are complete before construction, and the cast to RelativeLayout is
      // the last check.
      return new ImAvchatVideoLayoutBinding((RelativeLayout) rootView, binding_avchatRecordLayout,
          binding_avchatVideoBottomControl, binding_avchatVideoMiddleControl,
          binding_avchatVideoPermissionControl, binding_avchatVideoTopControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

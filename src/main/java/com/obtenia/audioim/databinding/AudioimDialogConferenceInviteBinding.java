/*
 * View binding for the conference-invite dialog layout. inflate loads the layout and hands it to
 * bind, which looks up each required child by id and returns a holder of typed fields. If a child
 * is missing from the layout, bind throws a NullPointerException naming that id, so callers get
 * either every view or an exception.
 */
package com.obtenia.audioim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.audioim.R;

public final class AudioimDialogConferenceInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton aibWeixin;

  @NonNull
  public final ConstraintLayout clShareCoverPreview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDoctorContent;

  @NonNull
  public final TextView tvDurationContent;

  @NonNull
  public final TextView tvTimeContent;

  /**
   * Private, so every instance comes from bind with all its views found.
   */
  private AudioimDialogConferenceInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton aibWeixin, @NonNull ConstraintLayout clShareCoverPreview,
      @NonNull TextView tvCancel, @NonNull TextView tvDoctorContent,
      @NonNull TextView tvDurationContent, @NonNull TextView tvTimeContent) {
    this.rootView = rootView;
    this.aibWeixin = aibWeixin;
    this.clShareCoverPreview = clShareCoverPreview;
    this.tvCancel = tvCancel;
    this.tvDoctorContent = tvDoctorContent;
    this.tvDurationContent = tvDurationContent;
    this.tvTimeContent = tvTimeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioimDialogConferenceInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioimDialogConferenceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.audioim_dialog_conference_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioimDialogConferenceInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing child, which the
    // code after the block reports.
    missingId: {
      id = R.id.aib_weixin;
      AppCompatImageButton aibWeixin = ViewBindings.findChildViewById(rootView, id);
      if (aibWeixin == null) {
        break missingId;
      }

      id = R.id.cl_share_cover_preview;
      ConstraintLayout clShareCoverPreview = ViewBindings.findChildViewById(rootView, id);
      if (clShareCoverPreview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_doctor_content;
      TextView tvDoctorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorContent == null) {
        break missingId;
      }

      id = R.id.tv_duration_content;
      TextView tvDurationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationContent == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AudioimDialogConferenceInviteBinding((ConstraintLayout) rootView, aibWeixin,
          clShareCoverPreview, tvCancel, tvDoctorContent, tvDurationContent, tvTimeContent);
    }
    // getResourceName returns package:type/entry text, e.g. com.obtenia.audioim:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

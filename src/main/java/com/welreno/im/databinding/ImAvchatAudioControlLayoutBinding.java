/*
 * Binds the audio call control bar: a LinearLayout root holding a hang-up button, mute, record and
 * speaker containers, and a record button. inflate inflates the layout without attaching it,
 * optionally adds it to parent, and calls bind. bind finds the five children by id in a fixed
 * order. At the first missing one it leaves the labelled block, and id still holds that child's id
 * for the exception message. A returned binding therefore has every field non-null, so callers can
 * set click listeners without checking.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImAvchatAudioControlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button avchatAudioHangup;

  @NonNull
  public final RelativeLayout avchatAudioMute;

  @NonNull
  public final RelativeLayout avchatAudioRecord;

  @NonNull
  public final Button avchatAudioRecordButton;

  @NonNull
  public final RelativeLayout avchatAudioSpeaker;

  private ImAvchatAudioControlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button avchatAudioHangup, @NonNull RelativeLayout avchatAudioMute,
      @NonNull RelativeLayout avchatAudioRecord, @NonNull Button avchatAudioRecordButton,
      @NonNull RelativeLayout avchatAudioSpeaker) {
    this.rootView = rootView;
    this.avchatAudioHangup = avchatAudioHangup;
    this.avchatAudioMute = avchatAudioMute;
    this.avchatAudioRecord = avchatAudioRecord;
    this.avchatAudioRecordButton = avchatAudioRecordButton;
    this.avchatAudioSpeaker = avchatAudioSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatAudioControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatAudioControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated view because attaching is done by hand below rather than by inflate.
    View root = inflater.inflate(R.layout.im_avchat_audio_control_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatAudioControlLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id first, so the error path names the first child not found. If hangup and
    // mute are present but record is missing, the message names avchat_audio_record.
    missingId: {
      id = R.id.avchat_audio_hangup;
      Button avchatAudioHangup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioHangup == null) {
        break missingId;
      }

      id = R.id.avchat_audio_mute;
      // The mute, record and speaker entries are found as RelativeLayouts. Changing their type in
      // the layout without matching this code throws ClassCastException on assignment.
      RelativeLayout avchatAudioMute = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioMute == null) {
        break missingId;
      }

      id = R.id.avchat_audio_record;
      RelativeLayout avchatAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioRecord == null) {
        break missingId;
      }

      id = R.id.avchat_audio_record_button;
      // The record button is looked up under its own id, separate from the record container above,
      // and both ids must be present.
      Button avchatAudioRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioRecordButton == null) {
        break missingId;
      }

      id = R.id.avchat_audio_speaker;
      RelativeLayout avchatAudioSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioSpeaker == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Every child passed here has already been
      // checked as non-null.
      return new ImAvchatAudioControlLayoutBinding((LinearLayout) rootView, avchatAudioHangup,
          avchatAudioMute, avchatAudioRecord, avchatAudioRecordButton, avchatAudioSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

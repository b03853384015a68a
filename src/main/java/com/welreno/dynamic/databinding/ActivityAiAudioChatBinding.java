/*
 * Looks up each view of activity_ai_audio_chat by id once and keeps them in final fields, so
 * callers skip findViewById. inflate builds the layout, then hands it to bind. bind checks the
 * views in field order and stops at the first one absent, throwing with that id's resource name.
 * Only a complete set reaches the private constructor.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.opensource.svgaplayer.SVGAImageView;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_ai_audio_chat.
 */
public final class ActivityAiAudioChatBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final TextView tvAudioStatusText;

  @NonNull
  public final SVGAImageView svgSpeakAnim;

  @NonNull
  public final ImageView ivAiThink;

  @NonNull
  public final ImageView ivAudioAction;

  @NonNull
  public final FrameLayout flAiSpeakAnim;

  @NonNull
  public final SVGAImageView svgAiSpeakAnim;

  @NonNull
  public final TextView tvAiName;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout clInterrupt;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so any kind of view with this id binds.
   */
  @NonNull
  public final View vRestore;

  /**
   * Private, so every instance comes through bind with all fields non-null.
   */
  private ActivityAiAudioChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecordIcon, @NonNull TextView tvAudioStatusText, @NonNull SVGAImageView svgSpeakAnim, @NonNull ImageView ivAiThink, @NonNull ImageView ivAudioAction, @NonNull FrameLayout flAiSpeakAnim, @NonNull SVGAImageView svgAiSpeakAnim, @NonNull TextView tvAiName, @NonNull TextView tvRemainingTime, @NonNull ImageView ivBack, @NonNull ConstraintLayout clInterrupt, @NonNull ImageView ivClose, @NonNull View vRestore) {
    this.rootView = rootView;
    this.ivRecordIcon = ivRecordIcon;
    this.tvAudioStatusText = tvAudioStatusText;
    this.svgSpeakAnim = svgSpeakAnim;
    this.ivAiThink = ivAiThink;
    this.ivAudioAction = ivAudioAction;
    this.flAiSpeakAnim = flAiSpeakAnim;
    this.svgAiSpeakAnim = svgAiSpeakAnim;
    this.tvAiName = tvAiName;
    this.tvRemainingTime = tvRemainingTime;
    this.ivBack = ivBack;
    this.clInterrupt = clInterrupt;
    this.ivClose = ivClose;
    this.vRestore = vRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAudioChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAudioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView still lets the parent supply layout params.
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_ai_audio_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAudioChatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can name the one that failed.
    int id;
    // Labeled block: any absent view breaks straight to the throw, skipping the constructor.
    missingId: {
      id = R.id.iv_record_icon;
      // Searches below the root for the id; null means the layout lacks it.
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.tv_audio_status_text;
      TextView tvAudioStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioStatusText == null) {
        break missingId;
      }

      id = R.id.svg_speak_anim;
      SVGAImageView svgSpeakAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgSpeakAnim == null) {
        break missingId;
      }

      id = R.id.iv_ai_think;
      ImageView ivAiThink = ViewBindings.findChildViewById(rootView, id);
      if (ivAiThink == null) {
        break missingId;
      }

      id = R.id.iv_audio_action;
      ImageView ivAudioAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAction == null) {
        break missingId;
      }

      id = R.id.fl_ai_speak_anim;
      FrameLayout flAiSpeakAnim = ViewBindings.findChildViewById(rootView, id);
      if (flAiSpeakAnim == null) {
        break missingId;
      }

      id = R.id.svg_ai_speak_anim;
      SVGAImageView svgAiSpeakAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgAiSpeakAnim == null) {
        break missingId;
      }

      id = R.id.tv_ai_name;
      TextView tvAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.cl_interrupt;
      ConstraintLayout clInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (clInterrupt == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.v_restore;
      View vRestore = ViewBindings.findChildViewById(rootView, id);
      if (vRestore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAiAudioChatBinding((LinearLayout) rootView, ivRecordIcon, tvAudioStatusText, svgSpeakAnim, ivAiThink, ivAudioAction, flAiSpeakAnim, svgAiSpeakAnim, tvAiName, tvRemainingTime, ivBack, clInterrupt, ivClose, vRestore);
    }
    // getResourceName gives the full "package:id/name" form, such as
    // "com.welreno.dynamic:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a broken layout and fails at once rather than returning a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

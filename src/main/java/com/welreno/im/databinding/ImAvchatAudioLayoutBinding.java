/*
 * Wraps the inflated audio-call layout, whose root is a RelativeLayout, and exposes each required
 * child as a final field. Either inflate overload inflates the layout and hands its root to bind.
 * bind finds every child by id, wraps three included views in their own binding objects, and
 * throws as soon as one child is absent. After that the object only hands out its fields, and
 * getRoot returns the same root that bind received.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.avchatkit.common.imageview.HeadImageView;
import com.welreno.im.R;

public final class ImAvchatAudioLayoutBinding implements ViewBinding {
  /**
   * The root that bind received; getRoot returns this exact instance so a caller can place it in a
   * window or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadImageView avchatAudioHead;

  /**
   * Held as a nested binding rather than a View because the view under this id is an included
   * layout, so its own children are reached through this object.
   */
  @NonNull
  public final ImAvchatAudioControlLayoutBinding avchatAudioMuteSpeakerHuangup;

  @NonNull
  public final TextView avchatAudioNetunstable;

  @NonNull
  public final TextView avchatAudioNickname;

  @NonNull
  public final TextView avchatAudioNotify;

  /**
   * Same nested form; ImAvchatRefuseReceiveLayoutBinding, defined below, holds the receive and
   * refuse TextViews.
   */
  @NonNull
  public final ImAvchatRefuseReceiveLayoutBinding avchatAudioRefuseReceive;

  @NonNull
  public final RelativeLayout avchatAudioSwitchVideo;

  @NonNull
  public final Chronometer avchatAudioTime;

  @NonNull
  public final TextView avchatAudioWifiUnavailable;

  /**
   * Also nested; its tip and warning TextViews come from ImAvchatRecordLayoutBinding.bind on the
   * view found under this id.
   */
  @NonNull
  public final ImAvchatRecordLayoutBinding avchatRecordLayout;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling it.
   */
  private ImAvchatAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadImageView avchatAudioHead,
      @NonNull ImAvchatAudioControlLayoutBinding avchatAudioMuteSpeakerHuangup,
      @NonNull TextView avchatAudioNetunstable, @NonNull TextView avchatAudioNickname,
      @NonNull TextView avchatAudioNotify,
      @NonNull ImAvchatRefuseReceiveLayoutBinding avchatAudioRefuseReceive,
      @NonNull RelativeLayout avchatAudioSwitchVideo, @NonNull Chronometer avchatAudioTime,
      @NonNull TextView avchatAudioWifiUnavailable,
      @NonNull ImAvchatRecordLayoutBinding avchatRecordLayout) {
    this.rootView = rootView;
    this.avchatAudioHead = avchatAudioHead;
    this.avchatAudioMuteSpeakerHuangup = avchatAudioMuteSpeakerHuangup;
    this.avchatAudioNetunstable = avchatAudioNetunstable;
    this.avchatAudioNickname = avchatAudioNickname;
    this.avchatAudioNotify = avchatAudioNotify;
    this.avchatAudioRefuseReceive = avchatAudioRefuseReceive;
    this.avchatAudioSwitchVideo = avchatAudioSwitchVideo;
    this.avchatAudioTime = avchatAudioTime;
    this.avchatAudioWifiUnavailable = avchatAudioWifiUnavailable;
    this.avchatRecordLayout = avchatRecordLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned View is the layout's own root
    // and not the parent; bind needs that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.im_avchat_audio_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatAudioLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, and the checks run in field order. If both the head and
    // the nickname are absent, the head's id is the one reported.
    missingId: {
      id = R.id.avchat_audio_head;
      HeadImageView avchatAudioHead = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioHead == null) {
        break missingId;
      }

      id = R.id.avchat_audio_mute_speaker_huangup;
      View avchatAudioMuteSpeakerHuangup = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioMuteSpeakerHuangup == null) {
        break missingId;
      }
      // Binding the included view can itself throw, and then the message names a child id of the
      // included layout rather than one of this layout's ids.
      ImAvchatAudioControlLayoutBinding binding_avchatAudioMuteSpeakerHuangup = ImAvchatAudioControlLayoutBinding.bind(avchatAudioMuteSpeakerHuangup);

      id = R.id.avchat_audio_netunstable;
      TextView avchatAudioNetunstable = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioNetunstable == null) {
        break missingId;
      }

      id = R.id.avchat_audio_nickname;
      TextView avchatAudioNickname = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioNickname == null) {
        break missingId;
      }

      id = R.id.avchat_audio_notify;
      TextView avchatAudioNotify = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioNotify == null) {
        break missingId;
      }

      id = R.id.avchat_audio_refuse_receive;
      View avchatAudioRefuseReceive = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioRefuseReceive == null) {
        break missingId;
      }
      ImAvchatRefuseReceiveLayoutBinding binding_avchatAudioRefuseReceive = ImAvchatRefuseReceiveLayoutBinding.bind(avchatAudioRefuseReceive);

      id = R.id.avchat_audio_switch_video;
      RelativeLayout avchatAudioSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioSwitchVideo == null) {
        break missingId;
      }

      id = R.id.avchat_audio_time;
      Chronometer avchatAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioTime == null) {
        break missingId;
      }

      id = R.id.avchat_audio_wifi_unavailable;
      TextView avchatAudioWifiUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioWifiUnavailable == null) {
        break missingId;
      }

      id = R.id.avchat_record_layout;
      View avchatRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatRecordLayout == null) {
        break missingId;
      }
      ImAvchatRecordLayoutBinding binding_avchatRecordLayout = ImAvchatRecordLayoutBinding.bind(avchatRecordLayout);

      // The cast expects a RelativeLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ImAvchatAudioLayoutBinding((RelativeLayout) rootView, avchatAudioHead,
          binding_avchatAudioMuteSpeakerHuangup, avchatAudioNetunstable, avchatAudioNickname,
          avchatAudioNotify, binding_avchatAudioRefuseReceive, avchatAudioSwitchVideo,
          avchatAudioTime, avchatAudioWifiUnavailable, binding_avchatRecordLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

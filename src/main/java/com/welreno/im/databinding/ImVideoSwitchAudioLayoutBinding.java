/*
 * Binds the layout shown when a video call is switched to audio, exposing a network warning text,
 * a call timer and two relative layouts as typed fields. Inflation hands the new root to bind.
 * bind finds each of the four children by id in field order and either builds the holder or throws
 * naming the first missing id.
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

import com.welreno.im.R;

public final class ImVideoSwitchAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avchatVideoNetunstable;

  @NonNull
  public final RelativeLayout avchatVideoSwitchAudio;

  @NonNull
  public final Chronometer avchatVideoTime;

  @NonNull
  public final RelativeLayout switchModeTopLayout;

  /**
   * Being private, the constructor is reachable only through bind, so every field is set once and
   * never null.
   */
  private ImVideoSwitchAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avchatVideoNetunstable, @NonNull RelativeLayout avchatVideoSwitchAudio,
      @NonNull Chronometer avchatVideoTime, @NonNull RelativeLayout switchModeTopLayout) {
    this.rootView = rootView;
    this.avchatVideoNetunstable = avchatVideoNetunstable;
    this.avchatVideoSwitchAudio = avchatVideoSwitchAudio;
    this.avchatVideoTime = avchatVideoTime;
    this.switchModeTopLayout = switchModeTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImVideoSwitchAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVideoSwitchAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, so the
    // binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.im_video_switch_audio_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImVideoSwitchAudioLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the labelled block report exactly which
      // view was absent.
      id = R.id.avchat_video_netunstable;
      TextView avchatVideoNetunstable = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoNetunstable == null) {
        break missingId;
      }

      id = R.id.avchat_video_switch_audio;
      RelativeLayout avchatVideoSwitchAudio = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoSwitchAudio == null) {
        break missingId;
      }

      id = R.id.avchat_video_time;
      Chronometer avchatVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoTime == null) {
        break missingId;
      }

      id = R.id.switch_mode_top_layout;
      RelativeLayout switchModeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchModeTopLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed. A tree with a
      // different top-level type fails with ClassCastException rather than the missing-view error.
      return new ImVideoSwitchAudioLayoutBinding((RelativeLayout) rootView,
          avchatVideoNetunstable, avchatVideoSwitchAudio, avchatVideoTime, switchModeTopLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // avchat_video_time yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

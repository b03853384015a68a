/*
 * Wraps course_play_music_view, whose RelativeLayout root must contain ten child views: four
 * ImageViews, a SeekBar, three TextViews, a LinearLayout and a nested RelativeLayout. inflate
 * creates the tree and always finishes in bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all ten are found. The first absent id ends the lookups and
 * raises NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.course.R;

public final class CoursePlayMusicViewBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, unlike the public child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView courseAudioPlayIcon;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final ImageView ivNetNotice;

  @NonNull
  public final LinearLayout llNetNotice;

  @NonNull
  public final SeekBar proProgress;

  @NonNull
  public final RelativeLayout relaPlay;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView tvLine;

  private CoursePlayMusicViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView courseAudioPlayIcon, @NonNull ImageView imgBg, @NonNull ImageView imgGif,
      @NonNull ImageView ivNetNotice, @NonNull LinearLayout llNetNotice,
      @NonNull SeekBar proProgress, @NonNull RelativeLayout relaPlay,
      @NonNull TextView textEndTime, @NonNull TextView textStartTime, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.courseAudioPlayIcon = courseAudioPlayIcon;
    this.imgBg = imgBg;
    this.imgGif = imgGif;
    this.ivNetNotice = ivNetNotice;
    this.llNetNotice = llNetNotice;
    this.proProgress = proProgress;
    this.relaPlay = relaPlay;
    this.textEndTime = textEndTime;
    this.textStartTime = textStartTime;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlayMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayMusicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters, while the addView
    // below does the attaching. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.course_play_music_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayMusicViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id still holds the id that failed.
    // For example, if img_gif is absent, course_audio_play_icon and img_bg are found, the third
    // lookup returns null, and the message names img_gif.
    missingId: {
      id = R.id.course_audio_play_icon;
      ImageView courseAudioPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseAudioPlayIcon == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_gif;
      ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.iv_net_notice;
      ImageView ivNetNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNetNotice == null) {
        break missingId;
      }

      id = R.id.ll_net_notice;
      LinearLayout llNetNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNetNotice == null) {
        break missingId;
      }

      id = R.id.pro_progress;
      SeekBar proProgress = ViewBindings.findChildViewById(rootView, id);
      if (proProgress == null) {
        break missingId;
      }

      id = R.id.rela_play;
      // relaPlay is looked up among the root's descendants, unlike the root, which comes from the
      // rootView argument.
      RelativeLayout relaPlay = ViewBindings.findChildViewById(rootView, id);
      if (relaPlay == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all ten children were found.
      return new CoursePlayMusicViewBinding((RelativeLayout) rootView, courseAudioPlayIcon, imgBg,
          imgGif, ivNetNotice, llNetNotice, proProgress, relaPlay, textEndTime, textStartTime,
          tvLine);
    }
    // Reached only through a break from the block above. The resource name makes the message
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

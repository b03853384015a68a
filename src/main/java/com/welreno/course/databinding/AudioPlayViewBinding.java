/*
 * Holds typed references to eleven views of the audio_play_view layout and offers static factories
 * that inflate that layout or attach to an existing view tree. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.audio_play_view. The
 * shorter overloads fill in DataBindingUtil.getDefaultComponent(), so callers without a component
 * still reach the same path. Construction sets each final field once from the views passed in, so
 * a binding always points at the views of one inflation.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welreno.course.R;

public abstract class AudioPlayViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final ImageView palyList;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the number
   * of observable fields the subclass tracks, and it goes straight to the superclass.
   */
  public AudioPlayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivBg, ImageView ivFastForward, ImageView ivNext, ImageView ivPlayStatus,
      ImageView ivPre, ImageView ivRewind, ImageView palyList, SeekBar seekbar, TextView tvDuration,
      TextView tvProgress, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivFastForward = ivFastForward;
    this.ivNext = ivNext;
    this.ivPlayStatus = ivPlayStatus;
    this.ivPre = ivPre;
    this.ivRewind = ivRewind;
    this.palyList = palyList;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only lends layout parameters to the
    // inflated tree. With true, the inflated tree is also added to the root.
    return ViewDataBinding.<AudioPlayViewBinding>inflateInternal(inflater, R.layout.audio_play_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AudioPlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root has no container layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<AudioPlayViewBinding>inflateInternal(inflater, R.layout.audio_play_view, null, false, component);
  }

  public static AudioPlayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass method looks up or creates the binding for view, keyed by the layout id. It
    // returns the base ViewDataBinding type, so the cast narrows it.
    return (AudioPlayViewBinding)bind(component, view, R.layout.audio_play_view);
  }
}

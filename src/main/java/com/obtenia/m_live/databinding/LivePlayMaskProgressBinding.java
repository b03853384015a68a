/*
 * Holds the views of the live_play_mask_progress layout: a play image, a full-screen image, a
 * SeekBar and two time text views inside a ConstraintLayout root. The inflate overloads inflate
 * that layout and pass the root to bind. bind checks the five children by id in a fixed order and
 * throws, naming the first absent one; when all exist, it builds the holder. clLiveBottomControl
 * is the root itself, so it and getRoot are the same object.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

public final class LivePlayMaskProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view, so changes to it act on the whole layout.
   */
  @NonNull
  public final ConstraintLayout clLiveBottomControl;

  @NonNull
  public final ImageView ivLivePlay;

  @NonNull
  public final ImageView ivLivePlayFullScreen;

  @NonNull
  public final SeekBar sbLivePlayProgress;

  @NonNull
  public final TextView tvLivePlayCurrentProcessTime;

  @NonNull
  public final TextView tvLivePlayEndProcessTime;

  private LivePlayMaskProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveBottomControl, @NonNull ImageView ivLivePlay,
      @NonNull ImageView ivLivePlayFullScreen, @NonNull SeekBar sbLivePlayProgress,
      @NonNull TextView tvLivePlayCurrentProcessTime, @NonNull TextView tvLivePlayEndProcessTime) {
    this.rootView = rootView;
    this.clLiveBottomControl = clLiveBottomControl;
    this.ivLivePlay = ivLivePlay;
    this.ivLivePlayFullScreen = ivLivePlayFullScreen;
    this.sbLivePlayProgress = sbLivePlayProgress;
    this.tvLivePlayCurrentProcessTime = tvLivePlayCurrentProcessTime;
    this.tvLivePlayEndProcessTime = tvLivePlayEndProcessTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayMaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayMaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching waits until after inflation and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.live_play_mask_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayMaskProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break carries the id of the view that was not found.
    // The return runs only when all five lookups are non-null.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before a missing child could be reported.
      ConstraintLayout clLiveBottomControl = (ConstraintLayout) rootView;

      id = R.id.ivLivePlay;
      ImageView ivLivePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlay == null) {
        break missingId;
      }

      id = R.id.ivLivePlayFullScreen;
      ImageView ivLivePlayFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayFullScreen == null) {
        break missingId;
      }

      id = R.id.sbLivePlayProgress;
      SeekBar sbLivePlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbLivePlayProgress == null) {
        break missingId;
      }

      id = R.id.tvLivePlayCurrentProcessTime;
      TextView tvLivePlayCurrentProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayCurrentProcessTime == null) {
        break missingId;
      }

      id = R.id.tvLivePlayEndProcessTime;
      TextView tvLivePlayEndProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayEndProcessTime == null) {
        break missingId;
      }

      return new LivePlayMaskProgressBinding((ConstraintLayout) rootView, clLiveBottomControl,
          ivLivePlay, ivLivePlayFullScreen, sbLivePlayProgress, tvLivePlayCurrentProcessTime,
          tvLivePlayEndProcessTime);
    }
    // Example: if sbLivePlayProgress is missing, the two image lookups pass, id equals
    // R.id.sbLivePlayProgress, and the exception message carries its full resource name. The two
    // time views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the forward and rewind images of the live_playing_mask_progress layout and its
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the two images by id and either builds the holder or throws, naming the first id that
 * was not found.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

public final class LivePlayingMaskProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayForward;

  @NonNull
  public final ImageView ivPlayRewind;

  private LivePlayingMaskProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayForward, @NonNull ImageView ivPlayRewind) {
    this.rootView = rootView;
    this.ivPlayForward = ivPlayForward;
    this.ivPlayRewind = ivPlayRewind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayingMaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayingMaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; adding to it happens afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_playing_mask_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayingMaskProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each of the two lookups, so a null result breaks out with that view's
    // id in hand. If ivPlayForward is missing, ivPlayRewind is never checked.
    missingId: {
      id = R.id.ivPlayForward;
      ImageView ivPlayForward = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayForward == null) {
        break missingId;
      }

      id = R.id.ivPlayRewind;
      ImageView ivPlayRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRewind == null) {
        break missingId;
      }

      return new LivePlayingMaskProgressBinding((ConstraintLayout) rootView, ivPlayForward,
          ivPlayRewind);
    }
    // The message ends with the full resource name of the missing id, for example that of
    // R.id.ivPlayRewind when only the rewind image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

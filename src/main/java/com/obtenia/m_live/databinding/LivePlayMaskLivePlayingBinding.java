/*
 * Wraps the live_play_mask_live_playing layout and exposes no child views, only its
 * ConstraintLayout root through getRoot. Both inflate overloads end in bind, which only checks the
 * root for null and casts it.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtenia.m_live.R;

public final class LivePlayMaskLivePlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LivePlayMaskLivePlayingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayMaskLivePlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayMaskLivePlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_play_mask_live_playing, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayMaskLivePlayingBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView instead of wrapping a null root. There are no children
    // to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new LivePlayMaskLivePlayingBinding((ConstraintLayout) rootView);
  }
}

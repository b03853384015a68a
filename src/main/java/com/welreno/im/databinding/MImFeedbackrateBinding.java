/*
 * Binds the m_im_feedbackrate layout, whose root is a single ImageView. bind does no lookup: it
 * stores the same root object both as the root and as feedBackRate.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

public final class MImFeedbackrateBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ImageView feedBackRate;

  private MImFeedbackrateBinding(@NonNull ImageView rootView, @NonNull ImageView feedBackRate) {
    this.rootView = rootView;
    this.feedBackRate = feedBackRate;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MImFeedbackrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MImFeedbackrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_im_feedbackrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MImFeedbackrateBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root from producing a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView.
    ImageView feedBackRate = (ImageView) rootView;

    return new MImFeedbackrateBinding((ImageView) rootView, feedBackRate);
  }
}

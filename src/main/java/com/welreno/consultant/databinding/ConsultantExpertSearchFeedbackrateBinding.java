/*
 * Binds consultant_expert_search_feedbackrate, whose root is itself the rating ImageView. No child
 * lookup is needed, and imgRate and the root are the same object.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.consultant.R;

public final class ConsultantExpertSearchFeedbackrateBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgRate;

  private ConsultantExpertSearchFeedbackrateBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgRate) {
    this.rootView = rootView;
    this.imgRate = imgRate;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertSearchFeedbackrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantExpertSearchFeedbackrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the ImageView itself is returned, then added to parent if
    // asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.consultant_expert_search_feedbackrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertSearchFeedbackrateBinding bind(@NonNull View rootView) {
    // This check is needed because no lookup runs that could fail. Without it, a null view would
    // pass both casts and be stored, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageView.
    ImageView imgRate = (ImageView) rootView;

    return new ConsultantExpertSearchFeedbackrateBinding((ImageView) rootView, imgRate);
  }
}

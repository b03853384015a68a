/*
 * Binds a layout whose whole content is one TextView, so the root and tvTitle are the same view
 * object and no ID lookup is needed.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

public final class ImItemCollectInfoQuestionStyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ImItemCollectInfoQuestionStyleBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    // Both fields point at the same TextView, so changing tvTitle changes what getRoot returns.
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCollectInfoQuestionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCollectInfoQuestionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_collect_info_question_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCollectInfoQuestionStyleBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the casts below
    // and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView tvTitle = (TextView) rootView;

    return new ImItemCollectInfoQuestionStyleBinding((TextView) rootView, tvTitle);
  }
}

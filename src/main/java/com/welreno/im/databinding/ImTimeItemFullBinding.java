/*
 * Binds im_time_item_full, whose root is itself the TextView, so no child lookup is needed.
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

public final class ImTimeItemFullBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, so getRoot and blockTime return one view.
   */
  @NonNull
  public final TextView blockTime;

  private ImTimeItemFullBinding(@NonNull TextView rootView, @NonNull TextView blockTime) {
    this.rootView = rootView;
    this.blockTime = blockTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTimeItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTimeItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_time_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTimeItemFullBinding bind(@NonNull View rootView) {
    // This check turns a null argument into an exception named after the parameter, instead of a
    // failure later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView blockTime = (TextView) rootView;

    return new ImTimeItemFullBinding((TextView) rootView, blockTime);
  }
}

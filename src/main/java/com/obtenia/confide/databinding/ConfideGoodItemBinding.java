/*
 * Wraps the confide_good_item layout, whose root is itself a TextView, so one view object serves
 * as both the root and tvGoodName. Both inflate overloads inflate the layout and pass the root to
 * bind, which casts it and builds the holder.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtenia.confide.R;

public final class ConfideGoodItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoodName;

  private ConfideGoodItemBinding(@NonNull TextView rootView, @NonNull TextView tvGoodName) {
    this.rootView = rootView;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // detached; attaching is done explicitly below, and only when asked.
    View root = inflater.inflate(R.layout.confide_good_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideGoodItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the good name text view
    TextView tvGoodName = (TextView) rootView;
    return new ConfideGoodItemBinding(tvGoodName, tvGoodName);
  }
}

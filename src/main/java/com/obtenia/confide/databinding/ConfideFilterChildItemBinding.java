/*
 * Wraps the confide_filter_child_item layout, whose root is itself the TextView, so no child
 * lookup happens.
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

public final class ConfideFilterChildItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoodName;

  /**
   * bind passes the same object for both arguments, so rootView and tvGoodName always refer to one
   * view.
   */
  private ConfideFilterChildItemBinding(@NonNull TextView rootView, @NonNull TextView tvGoodName) {
    this.rootView = rootView;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideFilterChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideFilterChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.confide_filter_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideFilterChildItemBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the cast below would let a null through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvGoodName = (TextView) rootView;

    return new ConfideFilterChildItemBinding(tvGoodName, tvGoodName);
  }
}

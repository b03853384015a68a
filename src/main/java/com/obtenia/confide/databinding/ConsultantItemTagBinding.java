/*
 * Wraps the consultant_item_tag layout, whose root is itself a TextView, so the binding has no
 * child lookups.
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

public final class ConsultantItemTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView tvTag;

  private ConsultantItemTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemTagBinding bind(@NonNull View rootView) {
    // Guards against a null root, since there is no child lookup to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tag text itself, so tvTag is the root cast instead of a looked-up child. A
    // root of any other type throws ClassCastException here.
    TextView tvTag = (TextView) rootView;

    return new ConsultantItemTagBinding((TextView) rootView, tvTag);
  }
}

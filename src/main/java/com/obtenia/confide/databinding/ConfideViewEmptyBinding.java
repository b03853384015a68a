/*
 * Wraps the confide_view_empty layout, whose root is a single Space, with no child fields; bind
 * only checks and casts that root.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.obtenia.confide.R;

public final class ConfideViewEmptyBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ConfideViewEmptyBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confide_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideViewEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check makes a null root throw with the
    // parameter name instead of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConfideViewEmptyBinding((Space) rootView);
  }
}

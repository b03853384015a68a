/*
 * Wraps the confide_empty layout, whose root is a Space with no child views, so binding is only a
 * null check and a cast.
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

public final class ConfideEmptyBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ConfideEmptyBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below, and only when
    // asked.
    View root = inflater.inflate(R.layout.confide_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideEmptyBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, so null is rejected explicitly; a root that is
    // not a Space fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConfideEmptyBinding((Space) rootView);
  }
}

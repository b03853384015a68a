/*
 * Wraps the layout im_nim_action_bar_custom_view, exposing only its LinearLayout root; no child
 * views are looked up. The inflate overloads build the tree, and bind checks and wraps it.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

public final class ImNimActionBarCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImNimActionBarCustomViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimActionBarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimActionBarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_nim_action_bar_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimActionBarCustomViewBinding bind(@NonNull View rootView) {
    // This explicit check is needed because bind does no child lookups, so nothing else would
    // dereference rootView before construction.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ImNimActionBarCustomViewBinding((LinearLayout) rootView);
  }
}

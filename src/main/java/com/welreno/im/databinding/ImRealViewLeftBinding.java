/*
 * Binds the im_real_view_left layout: a LinearLayout root with one FrameLayout below it. Both
 * inflate overloads end in bind, which requires that FrameLayout and otherwise throws with its
 * resource name.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImRealViewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imRealViewLeftFrameLayout;

  private ImRealViewLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imRealViewLeftFrameLayout) {
    this.rootView = rootView;
    this.imRealViewLeftFrameLayout = imRealViewLeftFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImRealViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImRealViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachToRoot false makes inflate return the layout
    // root.
    View root = inflater.inflate(R.layout.im_real_view_left, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImRealViewLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.imRealViewLeftFrameLayout;
      // This is the only lookup, so a missing FrameLayout is the single case in which bind throws
      // for a missing view.
      FrameLayout imRealViewLeftFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (imRealViewLeftFrameLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ImRealViewLeftBinding((LinearLayout) rootView, imRealViewLeftFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

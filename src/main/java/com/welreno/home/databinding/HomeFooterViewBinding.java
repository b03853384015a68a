/*
 * Holds the footer layout's LinearLayout root and its one logo ImageView. inflate inflates
 * home_footer_view without attaching and adds the root to parent only when asked, then binds it.
 * bind throws NullPointerException naming the id resource if the logo view is absent.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

public final class HomeFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoView;

  private HomeFooterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogoView) {
    this.rootView = rootView;
    this.ivLogoView = ivLogoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_footer_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo_view;
      ImageView ivLogoView = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new HomeFooterViewBinding((LinearLayout) rootView, ivLogoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the consultant_layout_eight_category layout, a LinearLayout root with one required
 * LinearLayout descendant, eightViewLl; with a single lookup, bind checks it inline instead of
 * using a labeled block.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantLayoutEightCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eightViewLl;

  private ConsultantLayoutEightCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eightViewLl) {
    this.rootView = rootView;
    this.eightViewLl = eightViewLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantLayoutEightCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantLayoutEightCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_layout_eight_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantLayoutEightCategoryBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's child views, not the root itself, so a root that
    // carries eight_view_ll but has no descendant with that id still fails with the
    // NullPointerException below.
    int id = R.id.eight_view_ll;
    LinearLayout eightViewLl = ViewBindings.findChildViewById(rootView, id);
    if (eightViewLl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast matches getRoot's LinearLayout type; a different root class throws
    // ClassCastException.
    return new ConsultantLayoutEightCategoryBinding((LinearLayout) rootView, eightViewLl);
  }
}

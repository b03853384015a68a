/*
 * Wraps an inflated consultant_ui_eight_category_popup_window layout, whose root and single named
 * child are both LinearLayouts. inflate creates the tree and passes the root to bind. bind checks
 * that the child exists and throws a NullPointerException with its resource name if it does not.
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

public final class ConsultantUiEightCategoryPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eightCategoryFl;

  private ConsultantUiEightCategoryPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eightCategoryFl) {
    this.rootView = rootView;
    this.eightCategoryFl = eightCategoryFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantUiEightCategoryPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantUiEightCategoryPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the popup root; attaching, when requested, is done
    // separately with addView.
    View root = inflater.inflate(R.layout.consultant_ui_eight_category_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantUiEightCategoryPopupWindowBinding bind(@NonNull View rootView) {
    // Only one view is required, so a plain null check replaces the labeled block used where
    // several lookups share one error path.
    int id = R.id.eight_category_fl;
    LinearLayout eightCategoryFl = ViewBindings.findChildViewById(rootView, id);
    if (eightCategoryFl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root and eightCategoryFl are distinct views; the cast requires the root itself to be a
    // LinearLayout.
    return new ConsultantUiEightCategoryPopupWindowBinding((LinearLayout) rootView, eightCategoryFl);
  }
}

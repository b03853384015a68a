/*
 * Binds the two views of dynamic_visible_range, a RecyclerView and a TextView under a LinearLayout
 * root, so callers can use them as fields. inflate reads the layout and passes the root to bind.
 * bind checks visible_rv before tv_close and throws a NullPointerException naming the first
 * missing ID.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dynamic_visible_range.
 */
public final class DynamicVisibleRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView visibleRv;

  @NonNull
  public final TextView tvClose;

  private DynamicVisibleRangeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView visibleRv, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.visibleRv = visibleRv;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicVisibleRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicVisibleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dynamic_visible_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicVisibleRangeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw, so id names the view that was missing.
    missingId: {
      id = R.id.visible_rv;
      RecyclerView visibleRv = ViewBindings.findChildViewById(rootView, id);
      if (visibleRv == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException instead.
      return new DynamicVisibleRangeBinding((LinearLayout) rootView, visibleRv, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a consultant_item_region row. bind finds tvRegionName and view_select below the root and
 * stores them together with the root LinearLayout, or throws a NullPointerException naming
 * whichever id was not found first.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantItemRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRegionName;

  /**
   * Typed only as View, so only View methods such as setVisibility are available through it
   * without a cast.
   */
  @NonNull
  public final View viewSelect;

  private ConsultantItemRegionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRegionName, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.tvRegionName = tvRegionName;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from a layout that contains both ids. Lookups run in field
   * order and stop at the first miss.
   */
  @NonNull
  public static ConsultantItemRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRegionName;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.view_select;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even when both children were found.
      return new ConsultantItemRegionBinding((LinearLayout) rootView, tvRegionName, viewSelect);
    }
    // id still holds the failed lookup, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated consultant_ui_region_popup_window layout, exposing one text view and two
 * RecyclerViews. inflate builds the tree and gives its root to bind. bind requires no_type,
 * rvRegion and rvSub in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.welreno.consultant.databinding;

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

import com.welreno.consultant.R;

public final class ConsultantUiRegionPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as TextView; the view with ID no_type must be a TextView or subclass.
   */
  @NonNull
  public final TextView noType;

  @NonNull
  public final RecyclerView rvRegion;

  /**
   * A second, separate RecyclerView from rvRegion, found under its own ID.
   */
  @NonNull
  public final RecyclerView rvSub;

  private ConsultantUiRegionPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noType, @NonNull RecyclerView rvRegion, @NonNull RecyclerView rvSub) {
    this.rootView = rootView;
    this.noType = noType;
    this.rvRegion = rvRegion;
    this.rvSub = rvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantUiRegionPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantUiRegionPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the popup root itself; attaching is handled by the following
    // check so bind never receives the parent.
    View root = inflater.inflate(R.layout.consultant_ui_region_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantUiRegionPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id still naming that view, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.no_type;
      TextView noType = ViewBindings.findChildViewById(rootView, id);
      if (noType == null) {
        break missingId;
      }

      id = R.id.rvRegion;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      id = R.id.rvSub;
      RecyclerView rvSub = ViewBindings.findChildViewById(rootView, id);
      if (rvSub == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ConsultantUiRegionPopupWindowBinding((LinearLayout) rootView, noType, rvRegion,
          rvSub);
    }
    // Runs only after a break. e.g. a layout lacking rvSub alone produces a message ending in the
    // rvSub resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

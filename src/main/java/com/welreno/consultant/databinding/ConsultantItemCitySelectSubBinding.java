/*
 * Holds typed references to the consultant_item_city_select_sub layout: a LinearLayout root with a
 * RecyclerView and a TextView inside. inflate passes the root to bind, which resolves the two
 * children by id. bind then uses the root itself as the third field, tvRegionSelect. A missing
 * child stops construction with a NullPointerException naming that id.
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

public final class ConsultantItemCitySelectSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSub;

  @NonNull
  public final TextView tvRegion;

  /**
   * Despite its type differing from the other TextView field, this is the root LinearLayout
   * itself; bind never looks it up by id.
   */
  @NonNull
  public final LinearLayout tvRegionSelect;

  private ConsultantItemCitySelectSubBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSub, @NonNull TextView tvRegion,
      @NonNull LinearLayout tvRegionSelect) {
    this.rootView = rootView;
    this.rvSub = rvSub;
    this.tvRegion = tvRegion;
    this.tvRegionSelect = tvRegionSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemCitySelectSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemCitySelectSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_city_select_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemCitySelectSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only rv_sub and tv_region are searched, in that order. If rv_sub is missing, tv_region is
    // never checked and the error names rv_sub.
    missingId: {
      id = R.id.rv_sub;
      RecyclerView rvSub = ViewBindings.findChildViewById(rootView, id);
      if (rvSub == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Taken directly from the root, so tvRegionSelect and getRoot() are the same LinearLayout; a
      // root of another type fails this cast.
      LinearLayout tvRegionSelect = (LinearLayout) rootView;

      return new ConsultantItemCitySelectSubBinding((LinearLayout) rootView, rvSub, tvRegion,
          tvRegionSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

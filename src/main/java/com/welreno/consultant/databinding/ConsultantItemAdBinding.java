/*
 * Holds typed references to the consultant_item_ad layout: a LinearLayout root containing another
 * LinearLayout, a RecyclerView and a TextView. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up the three children in order and constructs the binding only when
 * all of them exist. Otherwise it throws a NullPointerException that names the missing resource.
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

public final class ConsultantItemAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCityStrokeTotal;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView tvCityStrokeTotal;

  /**
   * Private so that every instance comes from bind with all three child views resolved.
   */
  private ConsultantItemAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCityStrokeTotal, @NonNull RecyclerView rvStores,
      @NonNull TextView tvCityStrokeTotal) {
    this.rootView = rootView;
    this.llCityStrokeTotal = llCityStrokeTotal;
    this.rvStores = rvStores;
    this.tvCityStrokeTotal = tvCityStrokeTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching the view; attaching is done afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consultant_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the first missing
    // view. For example, a layout lacking rv_stores breaks with id equal to R.id.rv_stores, and
    // tv_city_stroke_total is never searched.
    missingId: {
      id = R.id.ll_city_stroke_total;
      LinearLayout llCityStrokeTotal = ViewBindings.findChildViewById(rootView, id);
      if (llCityStrokeTotal == null) {
        break missingId;
      }

      id = R.id.rv_stores;
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.tv_city_stroke_total;
      TextView tvCityStrokeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCityStrokeTotal == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; any other type throws ClassCastException
      // instead of the missing-view error.
      return new ConsultantItemAdBinding((LinearLayout) rootView, llCityStrokeTotal, rvStores,
          tvCityStrokeTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

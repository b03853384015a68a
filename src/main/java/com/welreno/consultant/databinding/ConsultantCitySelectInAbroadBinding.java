/*
 * Binds the two required children of the consultant_city_select_in_abroad layout, a LinearLayout
 * and a RecyclerView, to final fields under a LinearLayout root. inflate inflates the layout and
 * hands the root to bind; bind looks up fl_no_select_city_in_abroad, then rv_abroad, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantCitySelectInAbroadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flNoSelectCityInAbroad;

  @NonNull
  public final RecyclerView rvAbroad;

  private ConsultantCitySelectInAbroadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flNoSelectCityInAbroad, @NonNull RecyclerView rvAbroad) {
    this.rootView = rootView;
    this.flNoSelectCityInAbroad = flNoSelectCityInAbroad;
    this.rvAbroad = rvAbroad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantCitySelectInAbroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantCitySelectInAbroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, which bind casts
    // to LinearLayout; attaching happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.consultant_city_select_in_abroad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantCitySelectInAbroadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If fl_no_select_city_in_abroad is absent, the lookup of rv_abroad never runs, so only the
      // first id is reported.
      id = R.id.fl_no_select_city_in_abroad;
      LinearLayout flNoSelectCityInAbroad = ViewBindings.findChildViewById(rootView, id);
      if (flNoSelectCityInAbroad == null) {
        break missingId;
      }

      id = R.id.rv_abroad;
      RecyclerView rvAbroad = ViewBindings.findChildViewById(rootView, id);
      if (rvAbroad == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type fails here rather than in
      // getRoot.
      return new ConsultantCitySelectInAbroadBinding((LinearLayout) rootView, flNoSelectCityInAbroad,
          rvAbroad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

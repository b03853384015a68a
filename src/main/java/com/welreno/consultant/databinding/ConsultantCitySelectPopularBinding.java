/*
 * Binds the consultant_city_select_popular layout's two required children, the LinearLayout
 * fl_no_select_city_popular and the RecyclerView rv_popular, to final fields under a LinearLayout
 * root. Both inflate overloads inflate the layout and call bind. bind returns an instance only
 * when both views are found; otherwise it throws a NullPointerException naming the first one
 * missing.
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

public final class ConsultantCitySelectPopularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flNoSelectCityPopular;

  @NonNull
  public final RecyclerView rvPopular;

  private ConsultantCitySelectPopularBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flNoSelectCityPopular, @NonNull RecyclerView rvPopular) {
    this.rootView = rootView;
    this.flNoSelectCityPopular = flNoSelectCityPopular;
    this.rvPopular = rvPopular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantCitySelectPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantCitySelectPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_city_select_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantCitySelectPopularBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_no_select_city_popular;
      LinearLayout flNoSelectCityPopular = ViewBindings.findChildViewById(rootView, id);
      if (flNoSelectCityPopular == null) {
        break missingId;
      }

      // Searched only after fl_no_select_city_popular was found, so when both are absent the
      // message names fl_no_select_city_popular.
      id = R.id.rv_popular;
      RecyclerView rvPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvPopular == null) {
        break missingId;
      }

      return new ConsultantCitySelectPopularBinding((LinearLayout) rootView, flNoSelectCityPopular,
          rvPopular);
    }
    // The int id is turned into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

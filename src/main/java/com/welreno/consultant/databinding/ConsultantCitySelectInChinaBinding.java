/*
 * Binds four required children of the consultant_city_select_in_china layout, a ConstraintLayout,
 * a LinearLayout and two RecyclerViews, to final fields under a LinearLayout root. inflate
 * inflates the layout and passes its root to bind, which can also be used on a root inflated
 * elsewhere. bind checks cl_in_china, fl_no_select_city_in_china, rv_region and rv_sub in that
 * order and throws a NullPointerException naming the first one not found.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantCitySelectInChinaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInChina;

  @NonNull
  public final LinearLayout flNoSelectCityInChina;

  @NonNull
  public final RecyclerView rvRegion;

  @NonNull
  public final RecyclerView rvSub;

  /**
   * rvRegion and rvSub share a type and sit next to each other in the parameter list, so swapping
   * them in the call from bind would still compile and bind each field to the other list.
   */
  private ConsultantCitySelectInChinaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInChina, @NonNull LinearLayout flNoSelectCityInChina,
      @NonNull RecyclerView rvRegion, @NonNull RecyclerView rvSub) {
    this.rootView = rootView;
    this.clInChina = clInChina;
    this.flNoSelectCityInChina = flNoSelectCityInChina;
    this.rvRegion = rvRegion;
    this.rvSub = rvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantCitySelectInChinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantCitySelectInChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; addView attaches it only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.consultant_city_select_in_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantCitySelectInChinaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_in_china;
      ConstraintLayout clInChina = ViewBindings.findChildViewById(rootView, id);
      if (clInChina == null) {
        break missingId;
      }

      id = R.id.fl_no_select_city_in_china;
      LinearLayout flNoSelectCityInChina = ViewBindings.findChildViewById(rootView, id);
      if (flNoSelectCityInChina == null) {
        break missingId;
      }

      // Example: with cl_in_china and fl_no_select_city_in_china present but rv_region absent, id
      // is R.id.rv_region when the block exits, and rv_sub is never searched.
      id = R.id.rv_region;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      id = R.id.rv_sub;
      RecyclerView rvSub = ViewBindings.findChildViewById(rootView, id);
      if (rvSub == null) {
        break missingId;
      }

      return new ConsultantCitySelectInChinaBinding((LinearLayout) rootView, clInChina,
          flNoSelectCityInChina, rvRegion, rvSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

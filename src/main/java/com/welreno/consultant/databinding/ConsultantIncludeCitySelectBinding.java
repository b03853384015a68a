/*
 * Holds typed references to the views of the consultant_include_city_select layout, whose root is
 * a ConstraintLayout. Among them are an AppBarLayout with a CollapsingToolbarLayout, a
 * CoordinatorLayout, a TabLayout, a ViewPager, a RecyclerView and several text and image views.
 * inflate always ends in bind, which resolves every view by id in a fixed order and builds the
 * binding only if all of them are present. A failed lookup throws a NullPointerException that
 * names the first missing id. One field, clCity, is filled from the root itself and not by lookup.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welreno.consultant.R;

public final class ConsultantIncludeCitySelectBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout, returned by getRoot; it is the same object that bind stores
   * in clCity.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarCitySelect;

  /**
   * bind never searches for this view; it casts the root, so clCity and getRoot() always return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coorCity;

  @NonNull
  public final LinearLayout llLocationAuthNotEnable;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView reLocation;

  @NonNull
  public final RecyclerView rvHistoryCity;

  @NonNull
  public final TabLayout tbCity;

  @NonNull
  public final TextView tvConsultTypeName;

  @NonNull
  public final TextView tvHistoryCity;

  @NonNull
  public final TextView tvLocationCity;

  /**
   * Declared as a plain View, so any widget type carrying the v_history_city_line id satisfies
   * bind.
   */
  @NonNull
  public final View vHistoryCityLine;

  @NonNull
  public final ViewPager vpCity;

  /**
   * Private, so callers must go through bind, which guarantees each of the fifteen arguments is
   * non-null.
   */
  private ConsultantIncludeCitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarCitySelect, @NonNull ConstraintLayout clCity,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CoordinatorLayout coorCity,
      @NonNull LinearLayout llLocationAuthNotEnable, @NonNull ImageView locationImg,
      @NonNull TextView reLocation, @NonNull RecyclerView rvHistoryCity, @NonNull TabLayout tbCity,
      @NonNull TextView tvConsultTypeName, @NonNull TextView tvHistoryCity,
      @NonNull TextView tvLocationCity, @NonNull View vHistoryCityLine, @NonNull ViewPager vpCity) {
    this.rootView = rootView;
    this.appbarCitySelect = appbarCitySelect;
    this.clCity = clCity;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coorCity = coorCity;
    this.llLocationAuthNotEnable = llLocationAuthNotEnable;
    this.locationImg = locationImg;
    this.reLocation = reLocation;
    this.rvHistoryCity = rvHistoryCity;
    this.tbCity = tbCity;
    this.tvConsultTypeName = tvConsultTypeName;
    this.tvHistoryCity = tvHistoryCity;
    this.tvLocationCity = tvLocationCity;
    this.vHistoryCityLine = vHistoryCityLine;
    this.vpCity = vpCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantIncludeCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout_ attributes produce no
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantIncludeCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can create the root's LayoutParams; attachment is done by
    // hand so the returned view is the root. A true attachToParent with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.consultant_include_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantIncludeCitySelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order here only affects which id is reported. If appbar_city_select and
    // collapsingToolbarLayout both exist but coor_city does not, id holds R.id.coor_city when the
    // block is left.
    missingId: {
      id = R.id.appbar_city_select;
      AppBarLayout appbarCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (appbarCitySelect == null) {
        break missingId;
      }

      // No lookup and no null check occur here; this cast assumes the root is a ConstraintLayout
      // and throws ClassCastException otherwise.
      ConstraintLayout clCity = (ConstraintLayout) rootView;

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coor_city;
      CoordinatorLayout coorCity = ViewBindings.findChildViewById(rootView, id);
      if (coorCity == null) {
        break missingId;
      }

      id = R.id.ll_location_auth_not_enable;
      LinearLayout llLocationAuthNotEnable = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAuthNotEnable == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.reLocation;
      TextView reLocation = ViewBindings.findChildViewById(rootView, id);
      if (reLocation == null) {
        break missingId;
      }

      id = R.id.rv_history_city;
      RecyclerView rvHistoryCity = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryCity == null) {
        break missingId;
      }

      id = R.id.tb_city;
      TabLayout tbCity = ViewBindings.findChildViewById(rootView, id);
      if (tbCity == null) {
        break missingId;
      }

      id = R.id.tvConsultTypeName;
      TextView tvConsultTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTypeName == null) {
        break missingId;
      }

      id = R.id.tv_history_city;
      TextView tvHistoryCity = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCity == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.v_history_city_line;
      View vHistoryCityLine = ViewBindings.findChildViewById(rootView, id);
      if (vHistoryCityLine == null) {
        break missingId;
      }

      id = R.id.vp_city;
      ViewPager vpCity = ViewBindings.findChildViewById(rootView, id);
      if (vpCity == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as clCity, which was cast
      // from it above.
      return new ConsultantIncludeCitySelectBinding((ConstraintLayout) rootView, appbarCitySelect,
          clCity, collapsingToolbarLayout, coorCity, llLocationAuthNotEnable, locationImg,
          reLocation, rvHistoryCity, tbCity, tvConsultTypeName, tvHistoryCity, tvLocationCity,
          vHistoryCityLine, vpCity);
    }
    // Only reached through a break, where id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the consultant_item_city_select_region layout, whose root is one TextView. bind performs
 * no child lookups: it rejects a null root, casts the root to TextView and uses that same object
 * for both getRoot() and tvRegionSelect. inflate reaches it only after inflating the layout.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.consultant.R;

public final class ConsultantItemCitySelectRegionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRegionSelect;

  private ConsultantItemCitySelectRegionBinding(@NonNull TextView rootView,
      @NonNull TextView tvRegionSelect) {
    this.rootView = rootView;
    this.tvRegionSelect = tvRegionSelect;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemCitySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemCitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_city_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemCitySelectRegionBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchanged and produce a binding whose
    // fields are null, since no lookup would notice it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView tvRegionSelect = (TextView) rootView;

    return new ConsultantItemCitySelectRegionBinding((TextView) rootView, tvRegionSelect);
  }
}

/*
 * Gives typed access to a category container: a RelativeLayout root holding an indicator
 * LinearLayout and a ViewPager. inflate builds the layout, optionally adds it to a parent, and
 * hands the root to bind, which looks up both children by ID and throws with the missing ID's name
 * if either is absent.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welreno.home.R;

public final class HomeCategoryContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager vpCategory;

  private HomeCategoryContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull ViewPager vpCategory) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root get layout params matching the
    // parent without attaching it yet; the addView below attaches it only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_category_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first miss, so when both views are absent the message
      // names ll_Indicator.
      id = R.id.ll_Indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.vp_category;
      ViewPager vpCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpCategory == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException here rather than as a missing-ID error.
      return new HomeCategoryContainerBinding((RelativeLayout) rootView, llIndicator, vpCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_intelligent_view layout when its contents are inflated straight into a caller's
 * ViewGroup. Unlike the other inflate methods here, inflate requires a parent, attaches the
 * inflated views to it, and then binds the parent itself. The add layout and title view are
 * therefore found as children of that parent. bind throws a NullPointerException naming the first
 * of its two ids it cannot find.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;
import com.welreno.home.view.HomeCommonTitleView;

import java.util.Objects;

/**
 * ViewBinding for home_intelligent_view.xml.
 *
 * Usage:
 * <pre>
 * HomeIntelligentViewBinding binding = HomeIntelligentViewBinding.inflate(layoutInflater, parent);
 * </pre>
 */
public final class HomeIntelligentViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout homeModuleIntelligentViewAddLayout;

  @NonNull
  public final HomeCommonTitleView homeModuleIntelligentViewHomeCommonTitleView;

  private HomeIntelligentViewBinding(@NonNull View rootView,
      @NonNull LinearLayout homeModuleIntelligentViewAddLayout,
      @NonNull HomeCommonTitleView homeModuleIntelligentViewHomeCommonTitleView) {
    this.rootView = rootView;
    this.homeModuleIntelligentViewAddLayout = homeModuleIntelligentViewAddLayout;
    this.homeModuleIntelligentViewHomeCommonTitleView = homeModuleIntelligentViewHomeCommonTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIntelligentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with message "parent" when null, since the layout has nowhere
    // else to be added.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // Its return value is not needed, since binding uses parent directly.
    inflater.inflate(R.layout.home_intelligent_view, parent);
    // Binds against the parent, so the lookups search all of the parent's children, including any
    // it held before this call.
    return bind(parent);
  }

  @NonNull
  public static HomeIntelligentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeModuleIntelligentViewAddLayout;
      LinearLayout homeModuleIntelligentViewAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentViewAddLayout == null) {
        break missingId;
      }

      id = R.id.homeModuleIntelligentViewHomeCommonTitleView;
      HomeCommonTitleView homeModuleIntelligentViewHomeCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentViewHomeCommonTitleView == null) {
        break missingId;
      }

      // No cast of rootView here, so bind accepts a root of any View type.
      return new HomeIntelligentViewBinding(rootView, homeModuleIntelligentViewAddLayout,
          homeModuleIntelligentViewHomeCommonTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_test_view layout, whose views are put straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout to parent and then binds parent
 * itself, so getRoot returns that parent. bind needs two children beneath the given view, an add
 * layout and a HomeCommonTitleView, and fails on the first one missing.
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

public final class HomeTestViewBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class, because it is whatever parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout homeModuleIntelligentViewAddLayout;

  @NonNull
  public final HomeCommonTitleView homeModuleIntelligentViewHomeCommonTitleView;

  private HomeTestViewBinding(@NonNull View rootView,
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
  public static HomeTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind below runs on parent, so a null parent is rejected up front with a message that names
    // the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups that follow
    // search parent, and parent becomes the binding's root.
    inflater.inflate(R.layout.home_test_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeTestViewBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first one missing is reported by its id.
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

      // Unlike the other bindings, no cast is made here, so any View with both children beneath it
      // binds.
      return new HomeTestViewBinding(rootView, homeModuleIntelligentViewAddLayout,
          homeModuleIntelligentViewHomeCommonTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

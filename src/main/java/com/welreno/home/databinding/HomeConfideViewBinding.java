/*
 * Binds three required views of home_confide_view inside a parent supplied by the caller. inflate
 * adds the layout's contents into that parent, and bind then finds the title view, the content
 * container and the tab layout under the parent. Unlike the item bindings, the root kept here is
 * the parent itself, so getRoot returns the container that was passed in, not a newly created
 * view.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welreno.home.R;
import com.welreno.home.view.HomeCommonTitleView;

import java.util.Objects;

public final class HomeConfideViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HomeCommonTitleView homeModuleConfideViewHomeCommonTitleView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabLayout tabLayout;

  private HomeConfideViewBinding(@NonNull View rootView,
      @NonNull HomeCommonTitleView homeModuleConfideViewHomeCommonTitleView,
      @NonNull LinearLayout llContent, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.homeModuleConfideViewHomeCommonTitleView = homeModuleConfideViewHomeCommonTitleView;
    this.llContent = llContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to parent, so its return value is not kept; bind runs on
   * parent because the inflated views now sit inside it.
   */
  @NonNull
  public static HomeConfideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No overload here works without a parent, so a null parent fails at once with a
    // NullPointerException naming parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_confide_view, parent);
    return bind(parent);
  }

  /**
   * Uses the same first-missing-id scheme as the other bindings. There is no cast on rootView, so
   * a root view of any class is accepted.
   */
  @NonNull
  public static HomeConfideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeModuleConfideViewHomeCommonTitleView;
      HomeCommonTitleView homeModuleConfideViewHomeCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleConfideViewHomeCommonTitleView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new HomeConfideViewBinding(rootView, homeModuleConfideViewHomeCommonTitleView,
          llContent, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

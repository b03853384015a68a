/*
 * Binds the banner section from home_pager_banner_view, whose root must be a ConstraintLayout.
 * inflate creates the layout detached, optionally adds it to a parent, and passes the new root to
 * bind. bind finds the banner, the background view and the add layout by id. The first missing id
 * ends bind with a NullPointerException naming that resource.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;
import com.youth.banner.Banner;

/**
 * 轮播图
 */
public final class HomePagerBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final Banner banner;
  
  /**
   * Typed as plain View, so bind accepts a view of any class with this id.
   */
  @NonNull
  public final View bg;
  
  @NonNull
  public final LinearLayout homeModulePagerBannerViewAddLayout;
  
  private HomePagerBannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
                             @NonNull View bg,
                             @NonNull LinearLayout homeModulePagerBannerViewAddLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bg = bg;
    this.homeModulePagerBannerViewAddLayout = homeModulePagerBannerViewAddLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagerBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePagerBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.home_pager_banner_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
    
  @NonNull
  public static HomePagerBannerViewBinding bind(@NonNull View rootView) {
    // 逐个获取子视图，缺失时报告其资源名
    int id = R.id.banner;
    Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.bg;
    View bg = ViewBindings.findChildViewById(rootView, id);
    if (bg == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.homeModulePagerBannerViewAddLayout;
    LinearLayout homeModulePagerBannerViewAddLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (homeModulePagerBannerViewAddLayout == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    // The root cast runs only after all three lookups succeed. A root of the wrong type therefore
    // raises ClassCastException only when every child was found.
    return new HomePagerBannerViewBinding((ConstraintLayout) rootView, banner, bg, 
        homeModulePagerBannerViewAddLayout);
  }
}

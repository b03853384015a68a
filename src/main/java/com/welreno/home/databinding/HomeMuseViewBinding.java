/*
 * Binds the meditation section's views. inflate adds the home_muse_view layout's views straight
 * into a caller-supplied parent and then hands that parent to bind. bind looks up seven required
 * child views by id and stores them in final public fields. It stops at the first id it cannot
 * find and throws a NullPointerException naming that resource, so a returned binding holds every
 * view. Callers reach the views through the fields and the container through getRoot.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welreno.home.R;
import com.welreno.home.view.HomeCommonTitleView;
import com.welreno.home.widget.AdaptiveVideoView;

import java.util.Objects;

/**
 * 冥想
 */
public final class HomeMuseViewBinding implements ViewBinding {
  // 根视图
  @NonNull
  private final View rootView;
  
  // 子视图
  @NonNull
  public final FrameLayout flLayout;
  @NonNull
  public final HomeCommonTitleView homeModuleMuseViewHomeCommonTitleView;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView tvMeditationSlogan;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final AdaptiveVideoView videoView;
  @NonNull
  public final ViewPager2 viewPager;
  
  /**
   * Only bind calls this, and only after every argument has been found, so the non-null fields
   * hold by construction.
   */
  private HomeMuseViewBinding(@NonNull View rootView, @NonNull FrameLayout flLayout,
                @NonNull HomeCommonTitleView homeModuleMuseViewHomeCommonTitleView,
                @NonNull TabLayout tabLayout, @NonNull TextView tvMeditationSlogan,
                @NonNull TextView tvTime, @NonNull AdaptiveVideoView videoView,
                @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.homeModuleMuseViewHomeCommonTitleView = homeModuleMuseViewHomeCommonTitleView;
    this.tabLayout = tabLayout;
    this.tvMeditationSlogan = tvMeditationSlogan;
    this.tvTime = tvTime;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  /**
   * When built through inflate, this is the parent passed in rather than a view created from the
   * layout, because the layout's views were added into that parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: the layout always goes into parent, and the resulting binding's
   * root is parent itself.
   */
  @NonNull
  public static HomeMuseViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", since the layout needs a
    // container to receive its views.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so they become parent's children.
    inflater.inflate(R.layout.home_muse_view, parent);
    // Binding parent rather than the inflate result lets bind find the just-added views among
    // parent's children.
    return bind(parent);
  }

  /**
   * Accepts any view whose subtree holds all seven ids; rootView is kept as the root without a
   * type cast.
   */
  @NonNull
  public static HomeMuseViewBinding bind(@NonNull View rootView) {
    // 逐个获取子视图，缺失时报告其资源名
    int id = R.id.fl_layout;
    // The cast throws ClassCastException if this id belongs to another view type. Lookups run in
    // field order, so an earlier missing id hides any later one.
    FrameLayout flLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (flLayout == null) {
      // getResourceName turns the int id into its package:type/name form, so the error tells which
      // layout entry is absent.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.homeModuleMuseViewHomeCommonTitleView;
    HomeCommonTitleView homeModuleMuseViewHomeCommonTitleView = (HomeCommonTitleView) ViewBindings.findChildViewById(rootView, id);
    if (homeModuleMuseViewHomeCommonTitleView == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tab_layout;
    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tv_meditation_slogan;
    TextView tvMeditationSlogan = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvMeditationSlogan == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.tv_time;
    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTime == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.video_view;
    AdaptiveVideoView videoView = (AdaptiveVideoView) ViewBindings.findChildViewById(rootView, id);
    if (videoView == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R.id.view_pager;
    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    // Reached only when all seven lookups succeeded.
    return new HomeMuseViewBinding(rootView, flLayout, homeModuleMuseViewHomeCommonTitleView, 
        tabLayout, tvMeditationSlogan, tvTime, videoView, viewPager);
  }
}

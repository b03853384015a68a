/*
 * Declares the typed view fields of the home screen layout R.layout.confide_new_home_activity on
 * top of ViewDataBinding; ConfideNewHomeActivityBindingImpl supplies the actual views. Every
 * inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent(). It then forwards to the deprecated overload that takes
 * the component as an Object. Those overloads call into ViewDataBinding, which inflates or binds
 * the layout by its id and returns the matching binding, cast to this type. The 23 view fields are
 * final and filled once in the constructor, so a binding stays tied to a single view tree.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obtenia.confide.R;
import com.obtenia.confide.home.widget.ConfideNewHomeFilterView;
import com.obtenia.confide.home.widget.DanmuView;
import com.obtenia.ydlcommon.mvp.lce.view.YDLStateView;
import com.obtenia.ydlcommon.view.widgets.DirectionalSwipeRefreshLayout;
import com.youth.banner.Banner;

/**
 * Abstract, so callers work with the view fields while instances come from the static inflate and
 * bind methods rather than from new.
 */
public abstract class ConfideNewHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final DanmuView bannerBarrages;

  @NonNull
  public final Banner bannerBig;

  @NonNull
  public final RecyclerView bannerSmall;

  @NonNull
  public final ConstraintLayout clCouponNotice;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView confideLogo;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView imgCustomer;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final YDLStateView lceStateView;

  @NonNull
  public final ConstraintLayout llBarRoot;

  @NonNull
  public final LinearLayout llConfideHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchHead;

  @NonNull
  public final RecyclerView rvConfideHistory;

  @NonNull
  public final RecyclerView rvConfideType;

  @NonNull
  public final DirectionalSwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCouponNotice;

  @NonNull
  public final View vFilterLineBottom;

  @NonNull
  public final ConfideNewHomeFilterView vFilterView;

  /**
   * Views arrive in the same order as the fields. _localFieldCount is how many observable fields
   * the subclass tracks, and ConfideNewHomeActivityBindingImpl passes 0. Each view must already be
   * cast to its field's type.
   */
  public ConfideNewHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, DanmuView bannerBarrages, Banner bannerBig,
      RecyclerView bannerSmall, ConstraintLayout clCouponNotice,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView confideLogo, TextView etSearch,
      ImageView imgCustomer, ImageView imgHelp, ImageView imgShare, ImageView ivSearchIcon,
      YDLStateView lceStateView, ConstraintLayout llBarRoot, LinearLayout llConfideHistory,
      RecyclerView recyclerView, RelativeLayout rlSearchHead,
      RecyclerView rvConfideHistory, RecyclerView rvConfideType,
      DirectionalSwipeRefreshLayout srlRefresh, TextView tvCouponNotice, View vFilterLineBottom,
      ConfideNewHomeFilterView vFilterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bannerBarrages = bannerBarrages;
    this.bannerBig = bannerBig;
    this.bannerSmall = bannerSmall;
    this.clCouponNotice = clCouponNotice;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confideLogo = confideLogo;
    this.etSearch = etSearch;
    this.imgCustomer = imgCustomer;
    this.imgHelp = imgHelp;
    this.imgShare = imgShare;
    this.ivSearchIcon = ivSearchIcon;
    this.lceStateView = lceStateView;
    this.llBarRoot = llBarRoot;
    this.llConfideHistory = llConfideHistory;
    this.recyclerView = recyclerView;
    this.rlSearchHead = rlSearchHead;
    this.rvConfideHistory = rvConfideHistory;
    this.rvConfideType = rvConfideType;
    this.srlRefresh = srlRefresh;
    this.tvCouponNotice = tvCouponNotice;
    this.vFilterLineBottom = vFilterLineBottom;
    this.vFilterView = vFilterView;
  }

  @NonNull
  public static ConfideNewHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false): the tree is built with no parent, so it is
    // neither attached nor given a parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ConfideNewHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hands null and false to ViewDataBinding.inflateInternal along with the layout id. component
    // may be null, and the inflated tree is returned wrapped in its binding.
    return ViewDataBinding.<ConfideNewHomeActivityBinding>inflateInternal(inflater, R.layout.confide_new_home_activity, null, false, component);
  }

  @NonNull
  public static ConfideNewHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned in
    // both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ConfideNewHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.confide_new_home_activity into or against root and returns
    // the binding created for that layout. The explicit type argument fixes the return type.
    return ViewDataBinding.<ConfideNewHomeActivityBinding>inflateInternal(inflater, R.layout.confide_new_home_activity, root, attachToRoot, component);
  }

  public static ConfideNewHomeActivityBinding bind(@NonNull View view) {
    // Expects a view already inflated from R.layout.confide_new_home_activity, because the lookup
    // below goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ConfideNewHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds or reuses the binding for the given view and layout id and
    // returns it as a ViewDataBinding; the cast narrows it to this type.
    return (ConfideNewHomeActivityBinding)bind(component, view, R.layout.confide_new_home_activity);
  }
}

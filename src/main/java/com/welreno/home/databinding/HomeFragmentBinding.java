/*
 * Holds typed references to the home_fragment layout: a ConstraintLayout root plus 25 required
 * views, among them a RecyclerView, a SwipeRefreshLayout, two TabLayouts and a MarqueeView. Either
 * inflate overload inflates the layout without attaching, adds the root to the parent only on
 * request, then calls bind. bind resolves the 25 ids one after another, in the order the fields
 * are declared. It either returns a binding holding all of them or throws NullPointerException
 * naming the first missing id, so no partly filled binding is ever returned.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.welreno.home.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast; bind performs the cast once
   * when building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View bgTop;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final RecyclerView homeModuleFragmentRecycler;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRefreshLayout;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llConsultLayout;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchStyle;

  @NonNull
  public final LinearLayout llTopFunction;

  @NonNull
  public final RelativeLayout rlBackTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabConsultLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvConfide;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvReturnTop;

  /**
   * Despite its tv prefix, this field is a MarqueeView from the marqueeview library, not a
   * TextView.
   */
  @NonNull
  public final MarqueeView tvSearch;

  @NonNull
  public final TextView tvTest;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull TextView btnSearch, @NonNull FrameLayout flSearch,
      @NonNull RecyclerView homeModuleFragmentRecycler,
      @NonNull SwipeRefreshLayout homeSwipeRefreshLayout, @NonNull TextView homeTv,
      @NonNull ImageView imgAd, @NonNull ImageView imgTop, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llConsultLayout, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchStyle, @NonNull LinearLayout llTopFunction,
      @NonNull RelativeLayout rlBackTop, @NonNull RelativeLayout rlTop,
      @NonNull TabLayout tabConsultLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvConfide, @NonNull TextView tvConsult, @NonNull TextView tvCourse,
      @NonNull TextView tvReturnTop, @NonNull MarqueeView tvSearch, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.btnSearch = btnSearch;
    this.flSearch = flSearch;
    this.homeModuleFragmentRecycler = homeModuleFragmentRecycler;
    this.homeSwipeRefreshLayout = homeSwipeRefreshLayout;
    this.homeTv = homeTv;
    this.imgAd = imgAd;
    this.imgTop = imgTop;
    this.ivSearchIcon = ivSearchIcon;
    this.llConsultLayout = llConsultLayout;
    this.llCustomer = llCustomer;
    this.llLayout = llLayout;
    this.llSearch = llSearch;
    this.llSearchStyle = llSearchStyle;
    this.llTopFunction = llTopFunction;
    this.rlBackTop = rlBackTop;
    this.rlTop = rlTop;
    this.tabConsultLayout = tabConsultLayout;
    this.tabLayout = tabLayout;
    this.tvConfide = tvConfide;
    this.tvConsult = tvConsult;
    this.tvCourse = tvCourse;
    this.tvReturnTop = tvReturnTop;
    this.tvSearch = tvSearch;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the root then gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds layout params from the parent without adding the
    // view; the add happens below, and only on request.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the failed id. The order of
    // checks decides which id is reported when several are absent: with bg_top and tv_test both
    // missing, bg_top is named.
    missingId: {
      id = R.id.bg_top;
      // findChildViewById searches below the root, so an id set on the root view itself is not
      // found here.
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.home_module_fragment_recycler;
      // The generic lookup is assigned to the declared type, so a view of another type under this
      // id fails with ClassCastException rather than taking the missing-id path.
      RecyclerView homeModuleFragmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleFragmentRecycler == null) {
        break missingId;
      }

      id = R.id.home_swipe_refresh_layout;
      SwipeRefreshLayout homeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.home_tv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_consultLayout;
      LinearLayout llConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConsultLayout == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_style;
      LinearLayout llSearchStyle = ViewBindings.findChildViewById(rootView, id);
      if (llSearchStyle == null) {
        break missingId;
      }

      id = R.id.ll_top_function;
      LinearLayout llTopFunction = ViewBindings.findChildViewById(rootView, id);
      if (llTopFunction == null) {
        break missingId;
      }

      id = R.id.rl_backTop;
      RelativeLayout rlBackTop = ViewBindings.findChildViewById(rootView, id);
      if (rlBackTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tab_consultLayout;
      TabLayout tabConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabConsultLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_confide;
      TextView tvConfide = ViewBindings.findChildViewById(rootView, id);
      if (tvConfide == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_returnTop;
      TextView tvReturnTop = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTop == null) {
        break missingId;
      }

      id = R.id.tv_search;
      // tv_search must resolve to a MarqueeView in the layout for this assignment to succeed.
      MarqueeView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_test;
      // This is the last required view; reaching the return below means all 25 lookups found a
      // view.
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new HomeFragmentBinding((ConstraintLayout) rootView, bgTop, btnSearch, flSearch,
          homeModuleFragmentRecycler, homeSwipeRefreshLayout, homeTv, imgAd, imgTop, ivSearchIcon,
          llConsultLayout, llCustomer, llLayout, llSearch, llSearchStyle, llTopFunction, rlBackTop,
          rlTop, tabConsultLayout, tabLayout, tvConfide, tvConsult, tvCourse, tvReturnTop, tvSearch,
          tvTest);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the confide_search_detail_activity layout, rooted in a LinearLayout, to fifteen typed
 * child views. These include Material app-bar containers, a Banner from com.youth.banner, a
 * RecyclerView, a YDLStateView and a ConfideNewHomeFilterView. inflate creates the tree and
 * forwards it to bind, and bind resolves all fifteen ids in a fixed sequence before it constructs
 * the binding. A missing id ends the sequence at once with a NullPointerException that names it,
 * so a partial binding is never returned.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obtenia.confide.R;
import com.obtenia.confide.home.widget.ConfideNewHomeFilterView;
import com.obtenia.ydlcommon.mvp.lce.view.YDLStateView;
import com.youth.banner.Banner;

/**
 * Every field is final and set once by the private constructor, which is reached only from bind
 * after all fifteen lookups succeed.
 */
public final class ConfideSearchDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * appbar and collapsingToolbarLayout are looked up independently. bind does not check that one
   * contains the other, only that each id exists somewhere below the root.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner bannerSearchResult;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCustomer;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Typed as YDLStateView, so the view under lce_state_view must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final YDLStateView lceStateView;

  @NonNull
  public final ConstraintLayout llBarRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchHead;

  @NonNull
  public final View vFilterLineBottom;

  /**
   * The same rule holds for ConfideNewHomeFilterView under v_filterView: a view of another class
   * there throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ConfideNewHomeFilterView vFilterView;

  /**
   * The parameter order mirrors the lookup order in bind, which here is alphabetical by field
   * name. Keep both in step when adding a view.
   */
  private ConfideSearchDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Banner bannerSearchResult,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull EditText etSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgCustomer, @NonNull ImageView imgHelp,
      @NonNull ImageView imgShare, @NonNull ImageView ivSearchIcon,
      @NonNull YDLStateView lceStateView, @NonNull ConstraintLayout llBarRoot,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchHead,
      @NonNull View vFilterLineBottom, @NonNull ConfideNewHomeFilterView vFilterView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerSearchResult = bannerSearchResult;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgCustomer = imgCustomer;
    this.imgHelp = imgHelp;
    this.imgShare = imgShare;
    this.ivSearchIcon = ivSearchIcon;
    this.lceStateView = lceStateView;
    this.llBarRoot = llBarRoot;
    this.recyclerView = recyclerView;
    this.rlSearchHead = rlSearchHead;
    this.vFilterLineBottom = vFilterLineBottom;
    this.vFilterView = vFilterView;
  }

  /**
   * Returns the LinearLayout root, which is the view to place in a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideSearchDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideSearchDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can generate layout params. attach is false so
    // that the returned view is the layout root. parent.addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.confide_search_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id. Passing a view other than this layout's root
   * usually fails on appbar, the first id checked, unless that view happens to contain the ids.
   */
  @NonNull
  public static ConfideSearchDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_search_result;
      Banner bannerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (bannerSearchResult == null) {
        break missingId;
      }

      // A failure here reports the collapsingToolbarLayout id. appbar and bannerSearchResult have
      // then been found but are discarded.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_customer;
      ImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.lce_state_view;
      YDLStateView lceStateView = ViewBindings.findChildViewById(rootView, id);
      if (lceStateView == null) {
        break missingId;
      }

      id = R.id.ll_bar_root;
      ConstraintLayout llBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBarRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_head;
      RelativeLayout rlSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHead == null) {
        break missingId;
      }

      id = R.id.vFilterLine_bottom;
      View vFilterLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vFilterLineBottom == null) {
        break missingId;
      }

      id = R.id.v_filterView;
      ConfideNewHomeFilterView vFilterView = ViewBindings.findChildViewById(rootView, id);
      if (vFilterView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children resolve, so a root of another
      // type throws ClassCastException here.
      return new ConfideSearchDetailActivityBinding((LinearLayout) rootView, appbar,
          bannerSearchResult, collapsingToolbarLayout, etSearch, imgBack, imgCustomer, imgHelp,
          imgShare, ivSearchIcon, lceStateView, llBarRoot, recyclerView, rlSearchHead,
          vFilterLineBottom, vFilterView);
    }
    // For example, when v_filterView is absent, the message is "Missing required view with ID: "
    // followed by a name ending in id/v_filterView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

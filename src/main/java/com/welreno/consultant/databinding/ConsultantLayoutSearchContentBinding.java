/*
 * Binds the consultant_layout_search_content layout, a LinearLayout root with seventeen required
 * descendants. These include two RecyclerViews, image buttons, text views, a custom scroll view
 * from this module and a loading view from a shared library. inflate creates and optionally
 * attaches the tree, then bind resolves every id in turn and either returns one binding holding
 * them all or throws naming the first id it could not find. Fields are final and public, so
 * callers read views directly and each binding stays tied to one inflated tree.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.ui.LogoLoadingView;
import com.welreno.consultant.R;
import com.welreno.consultant.ui.view.DisInterceptNestedScrollView;

public final class ConsultantLayoutSearchContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSort;

  @NonNull
  public final ImageButton imageScrollTop;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final LinearLayout linFilter2;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final RecyclerView rvExperts;

  @NonNull
  public final RecyclerView rvHotTag;

  /**
   * Typed as the module's DisInterceptNestedScrollView, so the layout must declare that class, or
   * a subclass, at R.id.scroll or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final DisInterceptNestedScrollView scroll;

  /**
   * tvArea, tvFilter, tvSort and tvSubject must be AppCompatTextView in the layout, while tvReload
   * and tvReloadHint only need to be TextView.
   */
  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvReloadHint;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView tvSubject;

  /**
   * Comes from the com.obtenia.ydlcommon library; bind requires it like any other view.
   */
  @NonNull
  public final LogoLoadingView vLoading;

  @NonNull
  public final View viewDim;

  @NonNull
  public final View viewSep2;

  /**
   * Private, so instances come only from bind, which has already checked that all seventeen views
   * are non-null.
   */
  private ConsultantLayoutSearchContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibSort, @NonNull ImageButton imageScrollTop,
      @NonNull ImageView ivException, @NonNull LinearLayout linFilter2,
      @NonNull LinearLayout llNetworkError, @NonNull RecyclerView rvExperts,
      @NonNull RecyclerView rvHotTag, @NonNull DisInterceptNestedScrollView scroll,
      @NonNull AppCompatTextView tvArea, @NonNull AppCompatTextView tvFilter,
      @NonNull TextView tvReload, @NonNull TextView tvReloadHint, @NonNull AppCompatTextView tvSort,
      @NonNull AppCompatTextView tvSubject, @NonNull LogoLoadingView vLoading,
      @NonNull View viewDim, @NonNull View viewSep2) {
    this.rootView = rootView;
    this.ibSort = ibSort;
    this.imageScrollTop = imageScrollTop;
    this.ivException = ivException;
    this.linFilter2 = linFilter2;
    this.llNetworkError = llNetworkError;
    this.rvExperts = rvExperts;
    this.rvHotTag = rvHotTag;
    this.scroll = scroll;
    this.tvArea = tvArea;
    this.tvFilter = tvFilter;
    this.tvReload = tvReload;
    this.tvReloadHint = tvReloadHint;
    this.tvSort = tvSort;
    this.tvSubject = tvSubject;
    this.vLoading = vLoading;
    this.viewDim = viewDim;
    this.viewSep2 = viewSep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantLayoutSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantLayoutSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps root as the inflated LinearLayout; attaching is done by hand
    // afterwards and needs parent non-null.
    View root = inflater.inflate(R.layout.consultant_layout_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantLayoutSearchContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step assigns id before calling findChildViewById, so a break reports the right view.
    // Example: with ib_sort through scroll found (eight views) and tvArea absent, the ninth step
    // breaks with id equal to R.id.tvArea, and none of the locals found so far leave the block.
    missingId: {
      id = R.id.ib_sort;
      ImageButton ibSort = ViewBindings.findChildViewById(rootView, id);
      if (ibSort == null) {
        break missingId;
      }

      id = R.id.image_scroll_top;
      ImageButton imageScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (imageScrollTop == null) {
        break missingId;
      }

      id = R.id.iv_exception;
      ImageView ivException = ViewBindings.findChildViewById(rootView, id);
      if (ivException == null) {
        break missingId;
      }

      id = R.id.lin_filter2;
      LinearLayout linFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (linFilter2 == null) {
        break missingId;
      }

      id = R.id.ll_network_error;
      LinearLayout llNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.rvExperts;
      RecyclerView rvExperts = ViewBindings.findChildViewById(rootView, id);
      if (rvExperts == null) {
        break missingId;
      }

      id = R.id.rv_hot_tag;
      RecyclerView rvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTag == null) {
        break missingId;
      }

      // If the view at this id is of a different class, the assignment throws ClassCastException
      // rather than treating the view as absent; the same holds for every typed lookup here.
      id = R.id.scroll;
      DisInterceptNestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvArea;
      AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_reload_hint;
      TextView tvReloadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadHint == null) {
        break missingId;
      }

      id = R.id.tvSort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // LogoLoadingView is resolved the same way as the platform views; only its class has to
      // match.
      id = R.id.v_loading;
      LogoLoadingView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      id = R.id.viewSep2;
      View viewSep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSep2 == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list: several arguments share a
      // type (four AppCompatTextView, two each of ImageButton, RecyclerView, LinearLayout,
      // TextView and View), so swapping two of the same type would still compile but bind the
      // wrong views.
      return new ConsultantLayoutSearchContentBinding((LinearLayout) rootView, ibSort,
          imageScrollTop, ivException, linFilter2, llNetworkError, rvExperts, rvHotTag, scroll,
          tvArea, tvFilter, tvReload, tvReloadHint, tvSort, tvSubject, vLoading, viewDim, viewSep2);
    }
    // Only the break paths reach here; the message is the fixed prefix followed by the resource
    // name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

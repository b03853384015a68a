/*
 * Binds one inflated consultant_item_listener_search_words row to typed references to its root
 * LinearLayout and thirteen required child views. Callers either let inflate build the view tree
 * and hand it to bind, or call bind directly on a view they already hold. bind looks up each child
 * in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * binding that is returned holds every view. The object keeps no other state, because every field
 * is final and is set once by the private constructor.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class ConsultantItemListenerSearchWordsBinding implements ViewBinding {
  /**
   * This is the view the layout was inflated into. It is returned by getRoot and, unlike the child
   * fields, it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgCorner;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes the visibility of every
   * view it references in the layout at once.
   */
  @NonNull
  public final Group groupVisibleShow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView qignsuMore;

  @NonNull
  public final TextView qingsushi;

  @NonNull
  public final CardView resultHeadView;

  /**
   * This and typeLine are held only as View, matching how bind types them, so only View methods
   * are available through them without a cast.
   */
  @NonNull
  public final View seperateLine;

  @NonNull
  public final TextView tvExpertJietingRate;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvExpertServiceCount;

  @NonNull
  public final TextView tvExpertTitle;

  @NonNull
  public final View typeLine;

  /**
   * The constructor only stores views that are already resolved and does no checks of its own, so
   * non-null fields depend on bind having rejected missing views first.
   */
  private ConsultantItemListenerSearchWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bgCorner, @NonNull Group groupVisibleShow,
      @NonNull ImageView imgHead, @NonNull LinearLayout llTags, @NonNull TextView qignsuMore,
      @NonNull TextView qingsushi, @NonNull CardView resultHeadView, @NonNull View seperateLine,
      @NonNull TextView tvExpertJietingRate, @NonNull TextView tvExpertName,
      @NonNull TextView tvExpertServiceCount, @NonNull TextView tvExpertTitle,
      @NonNull View typeLine) {
    this.rootView = rootView;
    this.bgCorner = bgCorner;
    this.groupVisibleShow = groupVisibleShow;
    this.imgHead = imgHead;
    this.llTags = llTags;
    this.qignsuMore = qignsuMore;
    this.qingsushi = qingsushi;
    this.resultHeadView = resultHeadView;
    this.seperateLine = seperateLine;
    this.tvExpertJietingRate = tvExpertJietingRate;
    this.tvExpertName = tvExpertName;
    this.tvExpertServiceCount = tvExpertServiceCount;
    this.tvExpertTitle = tvExpertTitle;
    this.typeLine = typeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflate(inflater, null, false). The root has no parent to take layout
   * params from and is not attached anywhere.
   */
  @NonNull
  public static ConsultantItemListenerSearchWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemListenerSearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for the
    // root from parent. The attach decision is left to the check below.
    View root = inflater.inflate(R.layout.consultant_item_listener_search_words, parent, false);
    // When attachToParent is true, the root is added to parent before bind runs, so the returned
    // binding refers to a tree that is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView and wraps them all. rootView must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ConsultantItemListenerSearchWordsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // A break skips the return and falls to the error code after this block. Lookups run in order,
    // so if both bg_corner and type_line were missing, only bg_corner would be reported.
    missingId: {
      id = R.id.bg_corner;
      ConstraintLayout bgCorner = ViewBindings.findChildViewById(rootView, id);
      if (bgCorner == null) {
        break missingId;
      }

      id = R.id.group_visible_show;
      Group groupVisibleShow = ViewBindings.findChildViewById(rootView, id);
      if (groupVisibleShow == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.qignsu_more;
      TextView qignsuMore = ViewBindings.findChildViewById(rootView, id);
      if (qignsuMore == null) {
        break missingId;
      }

      id = R.id.qingsushi;
      TextView qingsushi = ViewBindings.findChildViewById(rootView, id);
      if (qingsushi == null) {
        break missingId;
      }

      id = R.id.result_head_view;
      CardView resultHeadView = ViewBindings.findChildViewById(rootView, id);
      if (resultHeadView == null) {
        break missingId;
      }

      id = R.id.seperate_line;
      View seperateLine = ViewBindings.findChildViewById(rootView, id);
      if (seperateLine == null) {
        break missingId;
      }

      id = R.id.tv_expert_jieting_rate;
      TextView tvExpertJietingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertJietingRate == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      TextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_expert_service_count;
      TextView tvExpertServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_expert_title;
      TextView tvExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTitle == null) {
        break missingId;
      }

      id = R.id.type_line;
      View typeLine = ViewBindings.findChildViewById(rootView, id);
      if (typeLine == null) {
        break missingId;
      }

      return new ConsultantItemListenerSearchWordsBinding((LinearLayout) rootView, bgCorner,
          groupVisibleShow, imgHead, llTags, qignsuMore, qingsushi, resultHeadView, seperateLine,
          tvExpertJietingRate, tvExpertName, tvExpertServiceCount, tvExpertTitle, typeLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for example a name ending in id/tv_expert_title when that view was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

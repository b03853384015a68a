/*
 * Wraps the inflated item_view_live_chat_course layout: a ConstraintLayout root carrying a cover
 * image, a group-buy icon, two LinearLayouts, a category RecyclerView, nine TextViews and three
 * plain Views. The inflate overloads build the view tree and send its root to bind. bind resolves
 * all seventeen children in a fixed order and constructs the binding only when every one is found.
 * Callers then read the public final fields directly, and getRoot returns the ConstraintLayout to
 * place in a container.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;
import com.obtenia.ydlcommon.view.widgets.RoundImageView;

/**
 * Every field is final and non-null after construction, and the private constructor means
 * instances come only from bind.
 */
public final class ItemViewLiveChatCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCourseListItemCover;

  @NonNull
  public final ImageView ivGroupBuy;

  @NonNull
  public final LinearLayout llCourseInfo;

  @NonNull
  public final LinearLayout llReduceInfo;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it, so it lays out
   * no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvCourseListItemCategories;

  @NonNull
  public final TextView tvCourseListItemNumber;

  @NonNull
  public final TextView tvCourseListItemPrice;

  @NonNull
  public final TextView tvCourseListItemTime;

  @NonNull
  public final TextView tvCourseListItemTitle;

  @NonNull
  public final TextView tvCourseListItemTotalSections;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvReduceTag;

  @NonNull
  public final TextView tvReduceType;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup; only its absence makes
   * bind throw.
   */
  @NonNull
  public final View viewCourseListItemNumber;

  @NonNull
  public final View viewCourseListItemTotalSections;

  @NonNull
  public final View viewDividerReduceTag;

  /**
   * Parameters are in alphabetical order by field name, the same order bind resolves them. Since
   * most share the type TextView, a swapped argument in the call at the end of bind still compiles
   * but binds the wrong view.
   */
  private ItemViewLiveChatCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCourseListItemCover, @NonNull ImageView ivGroupBuy,
      @NonNull LinearLayout llCourseInfo, @NonNull LinearLayout llReduceInfo,
      @NonNull RecyclerView rvCourseListItemCategories, @NonNull TextView tvCourseListItemNumber,
      @NonNull TextView tvCourseListItemPrice, @NonNull TextView tvCourseListItemTime,
      @NonNull TextView tvCourseListItemTitle, @NonNull TextView tvCourseListItemTotalSections,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvReduce,
      @NonNull TextView tvReduceTag, @NonNull TextView tvReduceType,
      @NonNull View viewCourseListItemNumber, @NonNull View viewCourseListItemTotalSections,
      @NonNull View viewDividerReduceTag) {
    this.rootView = rootView;
    this.ivCourseListItemCover = ivCourseListItemCover;
    this.ivGroupBuy = ivGroupBuy;
    this.llCourseInfo = llCourseInfo;
    this.llReduceInfo = llReduceInfo;
    this.rvCourseListItemCategories = rvCourseListItemCategories;
    this.tvCourseListItemNumber = tvCourseListItemNumber;
    this.tvCourseListItemPrice = tvCourseListItemPrice;
    this.tvCourseListItemTime = tvCourseListItemTime;
    this.tvCourseListItemTitle = tvCourseListItemTitle;
    this.tvCourseListItemTotalSections = tvCourseListItemTotalSections;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvReduce = tvReduce;
    this.tvReduceTag = tvReduceTag;
    this.tvReduceType = tvReduceType;
    this.viewCourseListItemNumber = viewCourseListItemNumber;
    this.viewCourseListItemTotalSections = viewCourseListItemTotalSections;
    this.viewDividerReduceTag = viewDividerReduceTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveChatCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveChatCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than the parent, so bind receives the right
    // view. Attaching is then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_live_chat_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveChatCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, so a missing cover image is the one reported even
      // when later views are also missing.
      id = R.id.ivCourseListItemCover;
      RoundImageView ivCourseListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseListItemCover == null) {
        break missingId;
      }

      id = R.id.iv_group_buy;
      ImageView ivGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBuy == null) {
        break missingId;
      }

      id = R.id.ll_course_info;
      LinearLayout llCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCourseInfo == null) {
        break missingId;
      }

      id = R.id.ll_reduce_info;
      LinearLayout llReduceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReduceInfo == null) {
        break missingId;
      }

      id = R.id.rvCourseListItemCategories;
      // Resolved like the other children. A view with this ID of another class fails with
      // ClassCastException at this assignment instead of returning null.
      RecyclerView rvCourseListItemCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseListItemCategories == null) {
        break missingId;
      }

      id = R.id.tvCourseListItemNumber;
      TextView tvCourseListItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseListItemNumber == null) {
        break missingId;
      }

      id = R.id.tvCourseListItemPrice;
      TextView tvCourseListItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseListItemPrice == null) {
        break missingId;
      }

      id = R.id.tvCourseListItemTime;
      TextView tvCourseListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseListItemTime == null) {
        break missingId;
      }

      id = R.id.tvCourseListItemTitle;
      TextView tvCourseListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseListItemTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseListItemTotalSections;
      TextView tvCourseListItemTotalSections = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseListItemTotalSections == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_reduce_tag;
      TextView tvReduceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceTag == null) {
        break missingId;
      }

      id = R.id.tv_reduce_type;
      TextView tvReduceType = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceType == null) {
        break missingId;
      }

      id = R.id.viewCourseListItemNumber;
      View viewCourseListItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseListItemNumber == null) {
        break missingId;
      }

      id = R.id.viewCourseListItemTotalSections;
      View viewCourseListItemTotalSections = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseListItemTotalSections == null) {
        break missingId;
      }

      id = R.id.view_divider_reduce_tag;
      View viewDividerReduceTag = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerReduceTag == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ItemViewLiveChatCourseBinding((ConstraintLayout) rootView,
          ivCourseListItemCover, ivGroupBuy, llCourseInfo, llReduceInfo, rvCourseListItemCategories,
          tvCourseListItemNumber, tvCourseListItemPrice, tvCourseListItemTime, tvCourseListItemTitle,
          tvCourseListItemTotalSections, tvOriginalPrice, tvReduce, tvReduceTag, tvReduceType,
          viewCourseListItemNumber, viewCourseListItemTotalSections, viewDividerReduceTag);
    }
    // getResourceName turns the numeric ID into package:id/name form. A missing
    // view_divider_reduce_tag therefore gives a message ending in ":id/view_divider_reduce_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

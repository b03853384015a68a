/*
 * Declares the view fields for home_course_item_view under the data binding library instead of
 * plain view binding. The class is abstract and extends ViewDataBinding, so instances come from
 * ViewDataBinding's inflateInternal and bind, which map the layout id to a concrete binding. Every
 * factory here ends in one of those two entry points, passing either an explicit component or
 * DataBindingUtil.getDefaultComponent(). The class does no per-id lookup or missing-id check of
 * its own.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lankton.flowlayout.FlowLayout;

import com.welreno.home.R;

/**
 * Because the class is abstract, its public constructor can only run through a subclass that the
 * data binding library resolves for this layout.
 */
public abstract class HomeCourseItemViewBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowTag;

  @NonNull
  public final ImageView homeModuleCourseItemViewImg;

  @NonNull
  public final CardView homeModuleCourseItemViewImgCardView;

  @NonNull
  public final TextView homeModuleCourseItemViewTitle;

  @NonNull
  public final ImageView ivGroupBuy;

  @NonNull
  public final LinearLayout llReduceInfo;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvCourseListItemPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvReduceTag;

  @NonNull
  public final TextView tvReduceType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalSections;

  @NonNull
  public final View viewDividerReduceTag;

  @NonNull
  public final View viewStartTimeRight;

  @NonNull
  public final View viewTotalSectionsRight;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; each view
   * argument is stored as given.
   */
  public HomeCourseItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowTag, ImageView homeModuleCourseItemViewImg,
      CardView homeModuleCourseItemViewImgCardView, TextView homeModuleCourseItemViewTitle,
      ImageView ivGroupBuy, LinearLayout llReduceInfo, TextView tvApplyNum,
      TextView tvCourseListItemPrice, TextView tvOriginalPrice, TextView tvReduce,
      TextView tvReduceTag, TextView tvReduceType, TextView tvStartTime, TextView tvTotalSections,
      View viewDividerReduceTag, View viewStartTimeRight, View viewTotalSectionsRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTag = flowTag;
    this.homeModuleCourseItemViewImg = homeModuleCourseItemViewImg;
    this.homeModuleCourseItemViewImgCardView = homeModuleCourseItemViewImgCardView;
    this.homeModuleCourseItemViewTitle = homeModuleCourseItemViewTitle;
    this.ivGroupBuy = ivGroupBuy;
    this.llReduceInfo = llReduceInfo;
    this.tvApplyNum = tvApplyNum;
    this.tvCourseListItemPrice = tvCourseListItemPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvReduce = tvReduce;
    this.tvReduceTag = tvReduceTag;
    this.tvReduceType = tvReduceType;
    this.tvStartTime = tvStartTime;
    this.tvTotalSections = tvTotalSections;
    this.viewDividerReduceTag = viewDividerReduceTag;
    this.viewStartTimeRight = viewStartTimeRight;
    this.viewTotalSectionsRight = viewTotalSectionsRight;
  }

  /**
   * Passes the default component, so the result matches calling the deprecated overload with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static HomeCourseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<HomeCourseItemViewBinding>inflateInternal(inflater, R.layout.home_course_item_view, null, false, component);
  }

  @NonNull
  public static HomeCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. As with LayoutInflater, attachToRoot only has an
    // effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCourseItemViewBinding>inflateInternal(inflater, R.layout.home_course_item_view, root, attachToRoot, component);
  }

  public static HomeCourseItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCourseItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind(Object, View, int) with this layout's id and narrows the
    // ViewDataBinding it returns to this type.
    return (HomeCourseItemViewBinding)bind(component, view, R.layout.home_course_item_view);
  }
}

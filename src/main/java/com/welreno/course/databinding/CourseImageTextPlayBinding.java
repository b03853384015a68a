/*
 * Holds typed references to nineteen views of course_image_text_play, among them an AppBarLayout
 * with a CollapsingToolbarLayout and Toolbar, a NestedScrollView, a WebView, two LinearLayouts and
 * a Button. Each static inflate and bind overload routes to ViewDataBinding with
 * R.layout.course_image_text_play. The overloads without a component parameter supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass creates the instances and passes the
 * views it found to the constructor, which stores each one in a final field.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.smtt.sdk.WebView;
import com.welreno.course.R;

public abstract class CourseImageTextPlayBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnHomework;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final ConstraintLayout clTopBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView goTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivImageText;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView listMenu;

  @NonNull
  public final LinearLayout llNextSection;

  @NonNull
  public final LinearLayout llPreviousSection;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * This WebView is the imported SDK class, not android.webkit.WebView, so settings and clients
   * applied to it follow that SDK's API.
   */
  @NonNull
  public final WebView webDetail;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must match that
   * order exactly. Swapping two ImageView arguments still compiles, but the fields would point at
   * the wrong views.
   */
  public CourseImageTextPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btnHomework, CardView cardHeader, ConstraintLayout clTopBottom,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView goTop, ImageView ivBack,
      ImageView ivHeader, ImageView ivHeaderBg, ImageView ivImageText, ImageView ivShare,
      ImageView listMenu, LinearLayout llNextSection, LinearLayout llPreviousSection,
      NestedScrollView scroll, TextView title, Toolbar toolbar, TextView tvTitle,
      WebView webDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnHomework = btnHomework;
    this.cardHeader = cardHeader;
    this.clTopBottom = clTopBottom;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.goTop = goTop;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivHeaderBg = ivHeaderBg;
    this.ivImageText = ivImageText;
    this.ivShare = ivShare;
    this.listMenu = listMenu;
    this.llNextSection = llNextSection;
    this.llPreviousSection = llPreviousSection;
    this.scroll = scroll;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webDetail = webDetail;
  }

  @NonNull
  public static CourseImageTextPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated tree is
    // added to root or root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseImageTextPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseImageTextPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, typed by the
    // generic argument.
    return ViewDataBinding.<CourseImageTextPlayBinding>inflateInternal(inflater, R.layout.course_image_text_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseImageTextPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CourseImageTextPlayBinding>inflateInternal(inflater, R.layout.course_image_text_play, null, false, component);
  }

  public static CourseImageTextPlayBinding bind(@NonNull View view) {
    // Binds to a tree of this layout that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseImageTextPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to look up or create for view. The cast
    // narrows the base return type.
    return (CourseImageTextPlayBinding)bind(component, view, R.layout.course_image_text_play);
  }
}

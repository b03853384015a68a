/*
 * Declares the typed data-binding handle for the expert intro layout: three public view fields
 * plus static factories that either inflate that layout or attach to a view that is already
 * inflated. Every factory path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout resource, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtenia.confide.R;

/**
 * Abstract, so the data-binding runtime can hand back a concrete subclass that carries the binding
 * logic while callers keep this type.
 */
public abstract class ActivityExpertIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfideRecord;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The super call stores the component and root and reserves _localFieldCount observable slots
   * before the view fields are set.
   */
  public ActivityExpertIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvConfideRecord, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvConfideRecord = tvConfideRecord;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityExpertIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is passed on unchanged, so root decides both the layout params and whether the
   * new view is added to it.
   */
  @NonNull
  public static ActivityExpertIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExpertIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpertIntroBinding>inflateInternal(inflater, R.layout.activity_expert_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExpertIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach, so the inflated view gets no layout params from a container.
    return ViewDataBinding.<ActivityExpertIntroBinding>inflateInternal(inflater, R.layout.activity_expert_intro, null, false, component);
  }

  public static ActivityExpertIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpertIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_expert_intro, the layout id passed
    // here.
    return (ActivityExpertIntroBinding)bind(component, view, R.layout.activity_expert_intro);
  }
}

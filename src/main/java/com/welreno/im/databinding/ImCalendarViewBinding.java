/*
 * Declares the data-binding handle for the im_calendar_view layout, exposing twelve views (four
 * RecyclerViews, three TextViews, two LinearLayouts, a CardView and two plain Views) as final
 * fields that a concrete subclass fills through the constructor. Every inflate overload ends in
 * inflateInternal with R.layout.im_calendar_view, and every bind overload in ViewDataBinding.bind;
 * the shorter overloads supply DataBindingUtil's default component. The layout id passed down
 * decides which binding the library returns, and that binding is then used as this type.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welreno.im.R;

public abstract class ImCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView afternoonTitle;

  @NonNull
  public final CardView hintExpertSetTime;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llServiceTime;

  @NonNull
  public final TextView morningTitle;

  @NonNull
  public final TextView nightTitle;

  @NonNull
  public final RecyclerView rvAfternoon;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvMorning;

  @NonNull
  public final RecyclerView rvNight;

  @NonNull
  public final View viewCenterLeft;

  @NonNull
  public final View viewCenterRight;

  /**
   * Argument order must match the subclass's super call, which passes the views by their slot
   * index in the mapped array.
   */
  public ImCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afternoonTitle, CardView hintExpertSetTime, LinearLayout llEmpty,
      LinearLayout llServiceTime, TextView morningTitle, TextView nightTitle,
      RecyclerView rvAfternoon, RecyclerView rvDate, RecyclerView rvMorning,
      RecyclerView rvNight, View viewCenterLeft, View viewCenterRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afternoonTitle = afternoonTitle;
    this.hintExpertSetTime = hintExpertSetTime;
    this.llEmpty = llEmpty;
    this.llServiceTime = llServiceTime;
    this.morningTitle = morningTitle;
    this.nightTitle = nightTitle;
    this.rvAfternoon = rvAfternoon;
    this.rvDate = rvDate;
    this.rvMorning = rvMorning;
    this.rvNight = rvNight;
    this.viewCenterLeft = viewCenterLeft;
    this.viewCenterRight = viewCenterRight;
  }

  @NonNull
  public static ImCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot and the view gets no layout params
    // from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImCalendarViewBinding>inflateInternal(inflater, R.layout.im_calendar_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ImCalendarViewBinding>inflateInternal(inflater, R.layout.im_calendar_view, null, false, component);
  }

  public static ImCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding it maps to this layout id; the cast then exposes the typed
    // fields.
    return (ImCalendarViewBinding) ViewDataBinding.bind(component, view, R.layout.im_calendar_view);
  }
}

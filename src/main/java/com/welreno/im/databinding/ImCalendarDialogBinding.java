/*
 * Declares the data-binding handle for the im_calendar_dialog layout, exposing its calendar view
 * and top image as final fields that a concrete subclass fills through the constructor. Every
 * inflate overload ends in inflateInternal and every bind overload in ViewDataBinding.bind, with
 * the shorter overloads supplying DataBindingUtil's default component. The layout id passed down
 * decides which binding the library returns, so the result's concrete type comes from that
 * mapping.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welreno.im.R;
import com.welreno.im.ui.widget.ImCalendarView;

public abstract class ImCalendarDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImCalendarView calendarView;

  @NonNull
  public final ImageView ivTop;

  /**
   * The subclass passes its local field count and the views it found in the inflated layout,
   * already cast to these types.
   */
  public ImCalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImCalendarView calendarView, ImageView ivTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.ivTop = ivTop;
  }

  @NonNull
  public static ImCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot and the view gets no layout params
    // from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImCalendarDialogBinding>inflateInternal(inflater, R.layout.im_calendar_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImCalendarDialogBinding>inflateInternal(inflater, R.layout.im_calendar_dialog, null, false, component);
  }

  public static ImCalendarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImCalendarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to the library, which returns the binding for that layout; the
    // result is then cast to this type.
    return (ImCalendarDialogBinding) ViewDataBinding.bind(component, view, R.layout.im_calendar_dialog);
  }
}

/*
 * Declares the data-binding class for the dialog_confide_permission layout, with fields for the
 * close and micro images, the llTips container and four text views, which a subclass fills through
 * the public constructor. The static inflate and bind methods go through ViewDataBinding with a
 * binding component and cast the result to this type. The component is the default from
 * DataBindingUtil, or one passed to the deprecated overloads.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtenia.confide.R;

public abstract class DialogConfidePermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, and the view arguments
   * are stored as given, with no null checks here.
   */
  public DialogConfidePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivMicro, LinearLayout llTips, TextView tvBtn,
      TextView tvPermission, TextView tvPermissionDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMicro = ivMicro;
    this.llTips = llTips;
    this.tvBtn = tvBtn;
    this.tvPermission = tvPermission;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogConfidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, like the one-argument overload, but with
    // the given component.
    return ViewDataBinding.<DialogConfidePermissionBinding>inflateInternal(inflater, R.layout.dialog_confide_permission, null, false, component);
  }

  @NonNull
  public static DialogConfidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfidePermissionBinding>inflateInternal(inflater, R.layout.dialog_confide_permission, root, attachToRoot, component);
  }

  public static DialogConfidePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfidePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so that ViewDataBinding can produce this layout's binding for the given
    // view; the cast assumes that binding is of this type.
    return (DialogConfidePermissionBinding)bind(component, view, R.layout.dialog_confide_permission);
  }
}

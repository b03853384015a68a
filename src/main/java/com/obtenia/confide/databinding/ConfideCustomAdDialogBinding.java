/*
 * Holds typed references to the twelve views of the confide_custom_ad_dialog layout, so callers
 * can reach them without findViewById. Every inflate and bind overload ends in a ViewDataBinding
 * helper with that same layout id, and fills in the default binding component when the caller
 * passes none. The concrete subclass supplies the view references through the constructor, in a
 * fixed parameter order that must match its own slot casts.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtenia.confide.R;
import com.obtenia.ydlcommon.view.widgets.SquareTextView;

/**
 * Abstract, so an instance is only obtained through the static inflate and bind methods, which
 * return the subclass the data-binding library maps to this layout.
 */
public abstract class ConfideCustomAdDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPic;

  @NonNull
  public final LinearLayout flowlayoutTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfide;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llConfide;

  /**
   * A custom text view type; the subclass casts slot 12 to it, so the layout must declare this
   * type, or a subclass of it, under tv_chat_unread_no.
   */
  @NonNull
  public final SquareTextView tvChatUnreadNo;

  @NonNull
  public final TextView tvConfide;

  @NonNull
  public final TextView tvConfideCouponTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 and observes no
   * fields.
   */
  public ConfideCustomAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPic, LinearLayout flowlayoutTag, ImageView ivClose, ImageView ivConfide,
      ImageView ivPic, LinearLayout llConfide, SquareTextView tvChatUnreadNo, TextView tvConfide,
      TextView tvConfideCouponTip, TextView tvContent, TextView tvSms, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPic = cvPic;
    this.flowlayoutTag = flowlayoutTag;
    this.ivClose = ivClose;
    this.ivConfide = ivConfide;
    this.ivPic = ivPic;
    this.llConfide = llConfide;
    this.tvChatUnreadNo = tvChatUnreadNo;
    this.tvConfide = tvConfide;
    this.tvConfideCouponTip = tvConfideCouponTip;
    this.tvContent = tvContent;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ConfideCustomAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfideCustomAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfideCustomAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one call; with attachToRoot true the new
    // view is also added to root.
    return ViewDataBinding.<ConfideCustomAdDialogBinding>inflateInternal(inflater, R.layout.confide_custom_ad_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConfideCustomAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout attributes are not resolved against any container
    // and the view stays detached.
    return ViewDataBinding.<ConfideCustomAdDialogBinding>inflateInternal(inflater, R.layout.confide_custom_ad_dialog, null, false, component);
  }

  public static ConfideCustomAdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfideCustomAdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated confide_custom_ad_dialog layout; the library's generic
    // binding is cast to this type.
    return (ConfideCustomAdDialogBinding)bind(component, view, R.layout.confide_custom_ad_dialog);
  }
}

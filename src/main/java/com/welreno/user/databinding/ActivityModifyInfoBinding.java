/*
 * Holds typed references to the info-editing screen under a LinearLayout root: a
 * DeleteEditTextView input, a warning icon, a title bar and two tip texts. Inflating leads to
 * bind, which resolves five children by id in a fixed order. It throws a NullPointerException
 * naming the first one that is absent.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitra.welreno.view.DeleteEditTextView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class ActivityModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeleteEditTextView detSetInfo;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final TitleBar tbTitleBar;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private ActivityModifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteEditTextView detSetInfo, @NonNull ImageView ivWarn,
      @NonNull TitleBar tbTitleBar, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.detSetInfo = detSetInfo;
    this.ivWarn = ivWarn;
    this.tbTitleBar = tbTitleBar;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root's own layout params
    // from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
    // parent is dereferenced only here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, after a break it names the failing view. For
    // example, if det_set_info is present but iv_warn is not, the message names iv_warn.
    missingId: {
      id = R.id.det_set_info;
      // A view under det_set_info of another type throws ClassCastException here.
      DeleteEditTextView detSetInfo = ViewBindings.findChildViewById(rootView, id);
      if (detSetInfo == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.tb_title_bar;
      TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is another layout type.
      return new ActivityModifyInfoBinding((LinearLayout) rootView, detSetInfo, ivWarn, tbTitleBar,
          tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

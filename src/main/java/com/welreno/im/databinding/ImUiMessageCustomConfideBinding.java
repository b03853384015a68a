/*
 * Binds the custom confide message layout, a title, discount and several confide text fields
 * inside a message container, to typed references. inflate creates the tree from the layout
 * resource and passes it to bind. bind casts the root, then requires seven children in a fixed
 * order, returning a binding only when every one is found. Otherwise it throws
 * NullPointerException naming the first view it could not locate.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomConfideBinding implements ViewBinding {
  /**
   * rootView and linRoot are the same RelativeLayout, because bind fills both from one cast of the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView tvConfide;

  @NonNull
  public final TextView tvConfideDur;

  @NonNull
  public final TextView tvConfideMoney;

  @NonNull
  public final TextView tvConfideType;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTitle;

  private ImUiMessageCustomConfideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linRoot, @NonNull LinearLayout messageLayout,
      @NonNull TextView tvConfide, @NonNull TextView tvConfideDur, @NonNull TextView tvConfideMoney,
      @NonNull TextView tvConfideType, @NonNull TextView tvDiscount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.messageLayout = messageLayout;
    this.tvConfide = tvConfide;
    this.tvConfideDur = tvConfideDur;
    this.tvConfideMoney = tvConfideMoney;
    this.tvConfideType = tvConfideType;
    this.tvDiscount = tvDiscount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomConfideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomConfideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root gets no layout params from a
    // parent. The three-argument form with a parent lets the inflater derive them even when not
    // attaching.
    View root = inflater.inflate(R.layout.im_ui_message_custom_confide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomConfideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root first means a layout whose top element is not a RelativeLayout fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout linRoot = (RelativeLayout) rootView;

      // Each id assignment comes before its lookup. A break therefore leaves id naming exactly the
      // view that failed, here starting with message_layout.
      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tv_confide;
      TextView tvConfide = ViewBindings.findChildViewById(rootView, id);
      if (tvConfide == null) {
        break missingId;
      }

      id = R.id.tv_confide_dur;
      TextView tvConfideDur = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideDur == null) {
        break missingId;
      }

      id = R.id.tv_confide_money;
      TextView tvConfideMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideMoney == null) {
        break missingId;
      }

      id = R.id.tv_confide_type;
      TextView tvConfideType = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideType == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImUiMessageCustomConfideBinding((RelativeLayout) rootView, linRoot, messageLayout,
          tvConfide, tvConfideDur, tvConfideMoney, tvConfideType, tvDiscount, tvTitle);
    }
    // Reached only through a break, because the block's final statement returns the completed
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

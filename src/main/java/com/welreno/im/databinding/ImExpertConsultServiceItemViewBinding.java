/*
 * Wraps a layout rooted in a ConstraintLayout and exposes nine required child views as final
 * fields. Callers either inflate the layout through one of two inflate overloads, optionally
 * adding it to a parent, or call bind on a tree that is already inflated. Both routes end in bind,
 * which checks every child in declaration order and throws a NullPointerException naming the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImExpertConsultServiceItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imExpertServiceListBtn;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final TextView serviceItemPrice;

  @NonNull
  public final TextView serviceItemTitle;

  /**
   * Declared as LinearLayout, so bind requires the view under tv_add to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout tvAdd;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTag;

  private ImExpertConsultServiceItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imExpertServiceListBtn, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlSend,
      @NonNull TextView serviceItemPrice, @NonNull TextView serviceItemTitle,
      @NonNull LinearLayout tvAdd, @NonNull TextView tvDiscount, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imExpertServiceListBtn = imExpertServiceListBtn;
    this.llPrice = llPrice;
    this.llTags = llTags;
    this.rlSend = rlSend;
    this.serviceItemPrice = serviceItemPrice;
    this.serviceItemTitle = serviceItemTitle;
    this.tvAdd = tvAdd;
    this.tvDiscount = tvDiscount;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached item with no parent, so the root receives no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static ImExpertConsultServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImExpertConsultServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so the explicit addView below controls attachment.
    View root = inflater.inflate(R.layout.im_expert_consult_service_item_view, parent, false);
    // Only this branch touches parent, so a non-null parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the new item root, not parent, so the lookups cover this item's views
    // even when parent holds other items.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout because of the cast at the end. Any other root type
   * fails with a ClassCastException, and only after all nine lookups have succeeded.
   */
  @NonNull
  public static ImExpertConsultServiceItemViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.im_expert_service_list_btn;
      TextView imExpertServiceListBtn = ViewBindings.findChildViewById(rootView, id);
      if (imExpertServiceListBtn == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.service_item_price;
      TextView serviceItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemPrice == null) {
        break missingId;
      }

      id = R.id.service_item_title;
      TextView serviceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      LinearLayout tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ImExpertConsultServiceItemViewBinding((ConstraintLayout) rootView,
          imExpertServiceListBtn, llPrice, llTags, rlSend, serviceItemPrice, serviceItemTitle, tvAdd,
          tvDiscount, tvTag);
    }
    // id still holds the value from the lookup that broke out of the block, so the message names
    // exactly the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

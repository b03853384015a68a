/*
 * Binds the im_customer_card_send_remind_dialog layout and holds its LinearLayout root and three
 * required TextViews. inflate builds the view tree from the resource and passes it to bind. bind
 * finds the children in a fixed order: cancel, sure, then title. It builds the instance only when
 * all three exist. Otherwise it throws a NullPointerException whose message carries the resource
 * name of the first ID that was not found.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImCustomerCardSendRemindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerCardSendDialogCancel;

  @NonNull
  public final TextView customerCardSendDialogSure;

  @NonNull
  public final TextView customerCardSendDialogTitle;

  private ImCustomerCardSendRemindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerCardSendDialogCancel, @NonNull TextView customerCardSendDialogSure,
      @NonNull TextView customerCardSendDialogTitle) {
    this.rootView = rootView;
    this.customerCardSendDialogCancel = customerCardSendDialogCancel;
    this.customerCardSendDialogSure = customerCardSendDialogSure;
    this.customerCardSendDialogTitle = customerCardSendDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImCustomerCardSendRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImCustomerCardSendRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params from parent.
    // Attaching happens separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_customer_card_send_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImCustomerCardSendRemindDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the failed lookup. If only the
    // title is missing, both earlier lookups succeed and the block exits with id equal to
    // R.id.customer_card_send_dialog_title.
    missingId: {
      id = R.id.customer_card_send_dialog_cancel;
      TextView customerCardSendDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (customerCardSendDialogCancel == null) {
        break missingId;
      }

      id = R.id.customer_card_send_dialog_sure;
      TextView customerCardSendDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (customerCardSendDialogSure == null) {
        break missingId;
      }

      id = R.id.customer_card_send_dialog_title;
      TextView customerCardSendDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerCardSendDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new ImCustomerCardSendRemindDialogBinding((LinearLayout) rootView,
          customerCardSendDialogCancel, customerCardSendDialogSure, customerCardSendDialogTitle);
    }
    // getResourceName converts the numeric ID into the readable resource name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

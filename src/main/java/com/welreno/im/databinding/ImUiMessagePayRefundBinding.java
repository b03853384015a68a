/*
 * Binds the pay-refund message layout's views into typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout tree and hands its root to bind.
 * bind looks up seven required descendants by ID in a fixed order and builds the binding only when
 * all of them are found. The first absent ID ends the search and becomes a NullPointerException
 * naming that resource. Every field is final and set once in the private constructor, so a binding
 * always reflects a single tree.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessagePayRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind gets it by casting the root, not by searching, so it needs no
   * presence check.
   */
  @NonNull
  public final ConstraintLayout payHint;

  @NonNull
  public final TextView payHintBottom;

  @NonNull
  public final View payHintLine;

  @NonNull
  public final TextView payHintServiceName;

  @NonNull
  public final TextView payHintServicePrice;

  @NonNull
  public final TextView payHintServiceTime;

  @NonNull
  public final TextView payHintServiceType;

  @NonNull
  public final TextView payHintTitle;

  /**
   * Called only from bind, and only after every lookup has succeeded, so none of the assigned
   * fields is ever null.
   */
  private ImUiMessagePayRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout payHint, @NonNull TextView payHintBottom,
      @NonNull View payHintLine, @NonNull TextView payHintServiceName,
      @NonNull TextView payHintServicePrice, @NonNull TextView payHintServiceTime,
      @NonNull TextView payHintServiceType, @NonNull TextView payHintTitle) {
    this.rootView = rootView;
    this.payHint = payHint;
    this.payHintBottom = payHintBottom;
    this.payHintLine = payHintLine;
    this.payHintServiceName = payHintServiceName;
    this.payHintServicePrice = payHintServicePrice;
    this.payHintServiceTime = payHintServiceTime;
    this.payHintServiceType = payHintServiceType;
    this.payHintTitle = payHintTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessagePayRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessagePayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attachment happens by hand below. Passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.im_ui_message_pay_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessagePayRefundBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if pay_hint_line is absent, id holds R.id.pay_hint_line, the
    // later lookups never run, and the message reports that name.
    missingId: {
      // The root itself serves as payHint. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any ID is checked.
      ConstraintLayout payHint = (ConstraintLayout) rootView;

      id = R.id.pay_hint_bottom;
      TextView payHintBottom = ViewBindings.findChildViewById(rootView, id);
      if (payHintBottom == null) {
        break missingId;
      }

      id = R.id.pay_hint_line;
      View payHintLine = ViewBindings.findChildViewById(rootView, id);
      if (payHintLine == null) {
        break missingId;
      }

      id = R.id.pay_hint_service_name;
      TextView payHintServiceName = ViewBindings.findChildViewById(rootView, id);
      if (payHintServiceName == null) {
        break missingId;
      }

      id = R.id.pay_hint_service_price;
      TextView payHintServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (payHintServicePrice == null) {
        break missingId;
      }

      id = R.id.pay_hint_service_time;
      TextView payHintServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (payHintServiceTime == null) {
        break missingId;
      }

      id = R.id.pay_hint_service_type;
      TextView payHintServiceType = ViewBindings.findChildViewById(rootView, id);
      if (payHintServiceType == null) {
        break missingId;
      }

      id = R.id.pay_hint_title;
      TextView payHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (payHintTitle == null) {
        break missingId;
      }

      return new ImUiMessagePayRefundBinding((ConstraintLayout) rootView, payHint, payHintBottom,
          payHintLine, payHintServiceName, payHintServicePrice, payHintServiceTime, payHintServiceType,
          payHintTitle);
    }
    // Reached only through a break. It turns the stored numeric ID into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

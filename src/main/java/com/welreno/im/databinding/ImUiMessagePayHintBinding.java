/*
 * Maps the im_ui_message_pay_hint layout, rooted at a ConstraintLayout, onto eight typed fields.
 * inflate builds the tree and hands its root to bind. bind takes the root itself as payHint and
 * then looks up the other seven children by id. It either returns the binding or throws a
 * NullPointerException naming the first id it did not find.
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

public final class ImUiMessagePayHintBinding implements ViewBinding {
  /**
   * This is the same object as payHint, because both are set from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private ImUiMessagePayHintBinding(@NonNull ConstraintLayout rootView,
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
  public static ImUiMessagePayHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessagePayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_ui_message_pay_hint, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessagePayHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout payHint = (ConstraintLayout) rootView;

      id = R.id.pay_hint_bottom;
      TextView payHintBottom = ViewBindings.findChildViewById(rootView, id);
      if (payHintBottom == null) {
        break missingId;
      }

      id = R.id.pay_hint_line;
      // Because this is typed as a plain View, any view class declared under this id in the layout
      // satisfies the lookup.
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

      // The second cast of the same root cannot fail, because the cast at the start of the block
      // already succeeded.
      return new ImUiMessagePayHintBinding((ConstraintLayout) rootView, payHint, payHintBottom,
          payHintLine, payHintServiceName, payHintServicePrice, payHintServiceTime,
          payHintServiceType, payHintTitle);
    }
    // For example, if pay_hint_bottom and pay_hint_line are present but pay_hint_service_name is
    // not, id still holds that third id, and the message names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

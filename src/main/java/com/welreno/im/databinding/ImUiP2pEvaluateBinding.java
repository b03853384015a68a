/*
 * Wraps the views of the im_ui_p2p_evaluate layout in typed final fields so callers can reach them
 * without doing their own lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind resolves thirteen child ids under the root in a fixed order. If every lookup
 * succeeds, it builds the instance around the root LinearLayout; otherwise it throws, naming the
 * first id it could not find.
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

public final class ImUiP2pEvaluateBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView evaluateTitle;

  @NonNull
  public final ConstraintLayout kind1View;

  @NonNull
  public final RelativeLayout oldView;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView subscribeBottom;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private ImUiP2pEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView check,
      @NonNull TextView evaluateTitle, @NonNull ConstraintLayout kind1View,
      @NonNull RelativeLayout oldView, @NonNull TextView serviceName,
      @NonNull TextView servicePrice, @NonNull TextView serviceTime, @NonNull TextView serviceType,
      @NonNull TextView space, @NonNull TextView subscribeBottom, @NonNull TextView tvFlag,
      @NonNull TextView tvTitleNew, @NonNull View viewLine) {
    this.rootView = rootView;
    this.check = check;
    this.evaluateTitle = evaluateTitle;
    this.kind1View = kind1View;
    this.oldView = oldView;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.serviceTime = serviceTime;
    this.serviceType = serviceType;
    this.space = space;
    this.subscribeBottom = subscribeBottom;
    this.tvFlag = tvFlag;
    this.tvTitleNew = tvTitleNew;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so no container supplies layout params for the root
   * and it stays detached.
   */
  @NonNull
  public static ImUiP2pEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiP2pEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params for
    // the root, and attaching happens just below.
    View root = inflater.inflate(R.layout.im_ui_p2p_evaluate, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiP2pEvaluateBinding bind(@NonNull View rootView) {
    // Declared outside the block and set before each lookup, so after a break it still holds the
    // id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the path where
    // all thirteen views are found reaches the return.
    missingId: {
      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.evaluate_title;
      TextView evaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitle == null) {
        break missingId;
      }

      id = R.id.kind1_view;
      ConstraintLayout kind1View = ViewBindings.findChildViewById(rootView, id);
      if (kind1View == null) {
        break missingId;
      }

      id = R.id.old_view;
      RelativeLayout oldView = ViewBindings.findChildViewById(rootView, id);
      if (oldView == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_price;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.service_time;
      TextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subscribe_bottom;
      TextView subscribeBottom = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBottom == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new ImUiP2pEvaluateBinding((LinearLayout) rootView, check, evaluateTitle, kind1View,
          oldView, serviceName, servicePrice, serviceTime, serviceType, space, subscribeBottom,
          tvFlag, tvTitleNew, viewLine);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // view. The local may share the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so if check and space are both absent the message names check
    // only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

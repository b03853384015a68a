/*
 * Gives typed access to the views of the confirm-order message layout. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up seventeen descendants by ID, casts the root to
 * LinearLayout and passes everything to the private constructor. If any lookup returns null it
 * throws rather than returning a partly filled binding. Every field is final, so the references
 * stay fixed to the views found at bind time.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

/**
 * Each public field points at one view of the bound tree. The constructor is private and only bind
 * calls it, so every instance has passed all of bind's null checks, which is what the NonNull
 * annotations rely on.
 */
public final class ImUiMessageCustomConfirmOrderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout kind1View;

  /**
   * Typed as plain View, so only View members such as visibility are available on it without a
   * cast.
   */
  @NonNull
  public final View kind2;

  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView subscribeBottom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLine;

  private ImUiMessageCustomConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout kind1View, @NonNull View kind2,
      @NonNull RelativeLayout linRoot, @NonNull RelativeLayout rlCenter,
      @NonNull TextView serviceName, @NonNull TextView servicePrice, @NonNull TextView serviceTime,
      @NonNull TextView serviceType, @NonNull TextView subscribeBottom, @NonNull TextView tvDate,
      @NonNull TextView tvPackage, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleNew, @NonNull TextView tvType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.kind1View = kind1View;
    this.kind2 = kind2;
    this.linRoot = linRoot;
    this.rlCenter = rlCenter;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.serviceTime = serviceTime;
    this.serviceType = serviceType;
    this.subscribeBottom = subscribeBottom;
    this.tvDate = tvDate;
    this.tvPackage = tvPackage;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTitleNew = tvTitleNew;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from, and the root's
   * layout_ attributes take effect only once a caller adds it to a parent.
   */
  @NonNull
  public static ImUiMessageCustomConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it. Attaching is done by hand
    // below, so the method always gets back the layout's own root; inflating with attachment on
    // would return the parent instead.
    View root = inflater.inflate(R.layout.im_ui_message_custom_confirm_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and the lookups search only below it. IDs such as img_icon or
   * tv_title are also used in other message layouts, so scoping the search to this root keeps each
   * binding to its own views.
   */
  @NonNull
  public static ImUiMessageCustomConfirmOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // ID that failed. For example, if tv_date is absent the lookups stop there and the error names
    // tv_date, even if later views are missing too.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.kind1_view;
      ConstraintLayout kind1View = ViewBindings.findChildViewById(rootView, id);
      if (kind1View == null) {
        break missingId;
      }

      id = R.id.kind2;
      View kind2 = ViewBindings.findChildViewById(rootView, id);
      if (kind2 == null) {
        break missingId;
      }

      id = R.id.lin_root;
      RelativeLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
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

      id = R.id.subscribe_bottom;
      TextView subscribeBottom = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBottom == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups succeed, and throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ImUiMessageCustomConfirmOrderBinding((LinearLayout) rootView, imgIcon, kind1View,
          kind2, linRoot, rlCenter, serviceName, servicePrice, serviceTime, serviceType,
          subscribeBottom, tvDate, tvPackage, tvSubmit, tvTitle, tvTitleNew, tvType, viewLine);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

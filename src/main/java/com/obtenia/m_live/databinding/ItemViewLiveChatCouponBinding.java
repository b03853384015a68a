/*
 * Wraps the inflated item_view_live_chat_coupon layout: a ConstraintLayout root with a done icon,
 * a Guideline and six text views for coupon name, time, description, claim label, price and unit.
 * The inflate overloads create the view tree and pass its root to bind, which resolves the eight
 * children by ID in a fixed order. bind either returns a binding with every field set or throws,
 * so callers never see a null field.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

/**
 * Fields are final and set once in the private constructor, so a binding always refers to the
 * views it was built with.
 */
public final class ItemViewLiveChatCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGetCouponDone;

  /**
   * A Guideline draws nothing and only positions other views, but it is still required: removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemViewLiveChatCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGetCouponDone, @NonNull Guideline line, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponTime, @NonNull TextView tvDesc, @NonNull TextView tvGet,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivGetCouponDone = ivGetCouponDone;
    this.line = line;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveChatCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveChatCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout itself. The addView below then
    // attaches it, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_view_live_chat_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveChatCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivGetCouponDone;
      // The generic lookup takes its type from the variable. A view with this ID that is not an
      // ImageView therefore fails with ClassCastException rather than breaking out.
      ImageView ivGetCouponDone = ViewBindings.findChildViewById(rootView, id);
      if (ivGetCouponDone == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponTime;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemViewLiveChatCouponBinding((ConstraintLayout) rootView, ivGetCouponDone, line,
          tvCouponName, tvCouponTime, tvDesc, tvGet, tvPrice, tvUnit);
    }
    // Only the first missing ID is reported. If tvDesc and tvGet are both absent, the message
    // names tvDesc, and tvGet surfaces only after that one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

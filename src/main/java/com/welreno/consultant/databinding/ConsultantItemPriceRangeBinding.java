/*
 * Wraps the consultant_item_price_range layout. inflate builds it, and bind resolves the two price
 * EditTexts and a FrameLayout container by id, throwing a NullPointerException that names the
 * first one missing. The root LinearLayout is exposed twice, through getRoot and as
 * llPriceRangeContainer.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantItemPriceRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final FrameLayout flPriceRangeContainer;

  /**
   * This is the same object as rootView, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final LinearLayout llPriceRangeContainer;

  private ConsultantItemPriceRangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMaxPrice, @NonNull EditText etMinPrice,
      @NonNull FrameLayout flPriceRangeContainer, @NonNull LinearLayout llPriceRangeContainer) {
    this.rootView = rootView;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.flPriceRangeContainer = flPriceRangeContainer;
    this.llPriceRangeContainer = llPriceRangeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached to it. Attaching happens only
    // in the branch below, when attachToParent is true.
    View root = inflater.inflate(R.layout.consultant_item_price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves etMaxPrice, then etMinPrice, then flPriceRangeContainer. The first null breaks out to
   * the error path, so a later missing id is never reached or reported.
   */
  @NonNull
  public static ConsultantItemPriceRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etMaxPrice;
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.flPriceRangeContainer;
      FrameLayout flPriceRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPriceRangeContainer == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast rather than looked up, because
      // findChildViewById searches only below rootView. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llPriceRangeContainer = (LinearLayout) rootView;

      return new ConsultantItemPriceRangeBinding((LinearLayout) rootView, etMaxPrice, etMinPrice,
          flPriceRangeContainer, llPriceRangeContainer);
    }
    // This is reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated consultant_ui_price_popup_window layout, giving typed access to a range seek
 * bar, a container frame, three text views and a divider view. inflate creates the tree and passes
 * its root to bind. bind resolves six required IDs in order and either builds the binding or
 * throws a NullPointerException naming the first ID that was missing. getRoot returns the top
 * ConstraintLayout.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;
import com.welreno.consultant.ui.view.rangeseekbar.RangeSeekBar;

public final class ConsultantUiPricePopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPriceRangeView;

  @NonNull
  public final TextView priceConfirm;

  @NonNull
  public final TextView priceReset;

  /**
   * Must be this project's RangeSeekBar type or a subclass in the layout, since bind assigns the
   * lookup result to that type.
   */
  @NonNull
  public final RangeSeekBar rangePriceSeekbar;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View seperateLine;

  @NonNull
  public final TextView tvStartEndPrice;

  private ConsultantUiPricePopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPriceRangeView, @NonNull TextView priceConfirm,
      @NonNull TextView priceReset, @NonNull RangeSeekBar rangePriceSeekbar,
      @NonNull View seperateLine, @NonNull TextView tvStartEndPrice) {
    this.rootView = rootView;
    this.flPriceRangeView = flPriceRangeView;
    this.priceConfirm = priceConfirm;
    this.priceReset = priceReset;
    this.rangePriceSeekbar = rangePriceSeekbar;
    this.seperateLine = seperateLine;
    this.tvStartEndPrice = tvStartEndPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantUiPricePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantUiPricePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the popup root as the return value; when attachToParent is true, the addView call
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.consultant_ui_price_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantUiPricePopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the missing view that
    // the code after the block reports.
    missingId: {
      id = R.id.flPriceRangeView;
      FrameLayout flPriceRangeView = ViewBindings.findChildViewById(rootView, id);
      if (flPriceRangeView == null) {
        break missingId;
      }

      // Resource IDs are case-sensitive, so the layout must declare price_Confirm with exactly
      // this spelling.
      id = R.id.price_Confirm;
      TextView priceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (priceConfirm == null) {
        break missingId;
      }

      id = R.id.price_reset;
      TextView priceReset = ViewBindings.findChildViewById(rootView, id);
      if (priceReset == null) {
        break missingId;
      }

      id = R.id.range_price_seekbar;
      RangeSeekBar rangePriceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangePriceSeekbar == null) {
        break missingId;
      }

      id = R.id.seperate_line;
      View seperateLine = ViewBindings.findChildViewById(rootView, id);
      if (seperateLine == null) {
        break missingId;
      }

      id = R.id.tv_start_end_price;
      TextView tvStartEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a ConstraintLayout root.
      return new ConsultantUiPricePopupWindowBinding((ConstraintLayout) rootView, flPriceRangeView,
          priceConfirm, priceReset, rangePriceSeekbar, seperateLine, tvStartEndPrice);
    }
    // Lookup order sets which name is reported. If price_reset and tv_start_end_price are both
    // absent, only price_reset appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

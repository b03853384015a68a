/*
 * Binds the ui_recharge_gv layout, a ConstraintLayout root holding six RoundCornerButton children,
 * to the fields rcb01 through rcb06. Either inflate overload builds the tree and delegates to
 * bind, which checks the ids rcb_01 to rcb_06 in order before constructing the binding. Because
 * every field is final and set once, callers can keep the binding and refer to the same buttons
 * for as long as the view lives.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.welreno.user.R;

public final class UiRechargeGvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rcb01 to rcb06 map one to one onto ids rcb_01 to rcb_06; each must exist in the layout with a
   * RoundCornerButton class or subclass.
   */
  @NonNull
  public final RoundCornerButton rcb01;

  @NonNull
  public final RoundCornerButton rcb02;

  @NonNull
  public final RoundCornerButton rcb03;

  @NonNull
  public final RoundCornerButton rcb04;

  @NonNull
  public final RoundCornerButton rcb05;

  @NonNull
  public final RoundCornerButton rcb06;

  /**
   * Private, so bind is the only route to an instance and all six buttons are known to be
   * non-null.
   */
  private UiRechargeGvBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerButton rcb01,
      @NonNull RoundCornerButton rcb02, @NonNull RoundCornerButton rcb03,
      @NonNull RoundCornerButton rcb04, @NonNull RoundCornerButton rcb05,
      @NonNull RoundCornerButton rcb06) {
    this.rootView = rootView;
    this.rcb01 = rcb01;
    this.rcb02 = rcb02;
    this.rcb03 = rcb03;
    this.rcb04 = rcb04;
    this.rcb05 = rcb05;
    this.rcb06 = rcb06;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, so getRoot on the same binding always returns the same
    // view.
    return rootView;
  }

  @NonNull
  public static UiRechargeGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRechargeGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, a non-null parent must be
    // given, because addView is then called on it.
    View root = inflater.inflate(R.layout.ui_recharge_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in ascending order. For example, if rcb_03 and rcb_05 are both absent, the
   * lookup for rcb_03 fails first, so the exception names rcb_03 and rcb_04 to rcb_06 are never
   * looked up.
   */
  @NonNull
  public static UiRechargeGvBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.rcb_01;
      RoundCornerButton rcb01 = ViewBindings.findChildViewById(rootView, id);
      if (rcb01 == null) {
        break missingId;
      }

      id = R.id.rcb_02;
      RoundCornerButton rcb02 = ViewBindings.findChildViewById(rootView, id);
      if (rcb02 == null) {
        break missingId;
      }

      id = R.id.rcb_03;
      RoundCornerButton rcb03 = ViewBindings.findChildViewById(rootView, id);
      if (rcb03 == null) {
        break missingId;
      }

      id = R.id.rcb_04;
      RoundCornerButton rcb04 = ViewBindings.findChildViewById(rootView, id);
      if (rcb04 == null) {
        break missingId;
      }

      id = R.id.rcb_05;
      RoundCornerButton rcb05 = ViewBindings.findChildViewById(rootView, id);
      if (rcb05 == null) {
        break missingId;
      }

      id = R.id.rcb_06;
      RoundCornerButton rcb06 = ViewBindings.findChildViewById(rootView, id);
      if (rcb06 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new UiRechargeGvBinding((ConstraintLayout) rootView, rcb01, rcb02, rcb03, rcb04, rcb05,
          rcb06);
    }
    // Only a break reaches here; getResourceName gives the readable name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recharge grid layout, whose ConstraintLayout root holds six RoundCornerButton
 * children, to typed final fields. inflate loads the layout detached from any parent and passes
 * the root to bind. bind resolves the six ids in order from rcb_01 to rcb_06 and builds the
 * binding only when all of them are found; otherwise it throws. Callers then reach the buttons
 * through the public fields and the root through getRoot.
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

public final class UserMineUiRechargeGvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private UserMineUiRechargeGvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton rcb01, @NonNull RoundCornerButton rcb02,
      @NonNull RoundCornerButton rcb03, @NonNull RoundCornerButton rcb04,
      @NonNull RoundCornerButton rcb05, @NonNull RoundCornerButton rcb06) {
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
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static UserMineUiRechargeGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineUiRechargeGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; when attaching is asked for, addView below does
    // it, and that call throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.user_mine_ui_recharge_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineUiRechargeGvBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's id; e.g. if
    // rcb_03 is absent, id is R.id.rcb_03, the message names it, and rcb_04 to rcb_06 are never
    // searched.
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new UserMineUiRechargeGvBinding((ConstraintLayout) rootView, rcb01, rcb02, rcb03,
          rcb04, rcb05, rcb06);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the recharge screen's layout to five typed fields under a LinearLayout root: a
 * RoundCornerButton, two text views, an edit field and a RechargeGridView. Callers either inflate
 * the layout here or pass an existing tree to bind. Both paths end in bind, which alone calls the
 * private constructor and so ensures every field is set. Lookups run in a fixed order, and the
 * first missing id stops the rest and is reported by name.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.welreno.user.R;
import com.jalvitra.welreno.mine.RechargeGridView;

public final class UserMineActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerButton rcbNext;

  @NonNull
  public final TextView rechargeDesign;

  @NonNull
  public final EditText rechargeEt;

  @NonNull
  public final RechargeGridView rechargeRgv;

  @NonNull
  public final TextView rechargeTv;

  private UserMineActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerButton rcbNext, @NonNull TextView rechargeDesign,
      @NonNull EditText rechargeEt, @NonNull RechargeGridView rechargeRgv,
      @NonNull TextView rechargeTv) {
    this.rootView = rootView;
    this.rcbNext = rcbNext;
    this.rechargeDesign = rechargeDesign;
    this.rechargeEt = rechargeEt;
    this.rechargeRgv = rechargeRgv;
    this.rechargeTv = rechargeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object bind received, so showing it shows exactly the child views held
    // in the fields.
    return rootView;
  }

  @NonNull
  public static UserMineActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_mine_activity_recharge, parent, false);
    // Attaching here, after inflating with attachToRoot false, keeps root as the inflated view
    // itself; letting the inflater attach would make it return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.rcb_next;
      RoundCornerButton rcbNext = ViewBindings.findChildViewById(rootView, id);
      if (rcbNext == null) {
        break missingId;
      }

      id = R.id.recharge_design;
      TextView rechargeDesign = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDesign == null) {
        break missingId;
      }

      id = R.id.recharge_et;
      EditText rechargeEt = ViewBindings.findChildViewById(rootView, id);
      if (rechargeEt == null) {
        break missingId;
      }

      id = R.id.recharge_rgv;
      // The id alone is matched, and the assignment to RechargeGridView is the type check. A
      // different view class at recharge_rgv would therefore surface as ClassCastException on this
      // line rather than as the missing-view error.
      RechargeGridView rechargeRgv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRgv == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      TextView rechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTv == null) {
        break missingId;
      }

      return new UserMineActivityRechargeBinding((LinearLayout) rootView, rcbNext, rechargeDesign,
          rechargeEt, rechargeRgv, rechargeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

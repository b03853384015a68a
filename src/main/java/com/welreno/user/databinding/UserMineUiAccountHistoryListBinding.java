/*
 * Binds an account-history list layout of thirteen child views under a LinearLayout root: one
 * LinearLayout, two RelativeLayouts, eight TextViews and two plain Views. Both inflate overloads
 * produce the view tree and hand it to bind. bind is the only caller of the private constructor,
 * so every binding has all thirteen fields set. bind tries the ids one at a time in a fixed order,
 * and the first absent id ends the search and becomes the name in a NullPointerException.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserMineUiAccountHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout relHead;

  @NonNull
  public final RelativeLayout rlDetailItem;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceHint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoneyChange;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Declared as plain View, so any widget class at view_item satisfies the lookup without a
   * narrower type check.
   */
  @NonNull
  public final View viewItem;

  @NonNull
  public final View viewLast;

  /**
   * Parameters arrive in the order bind finds them, and each is stored unchanged in its public
   * final field.
   */
  private UserMineUiAccountHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoney, @NonNull RelativeLayout relHead,
      @NonNull RelativeLayout rlDetailItem, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceHint, @NonNull TextView tvDate, @NonNull TextView tvInfo,
      @NonNull TextView tvMoneyChange, @NonNull TextView tvRecharge, @NonNull TextView tvStatus,
      @NonNull TextView tvType, @NonNull View viewItem, @NonNull View viewLast) {
    this.rootView = rootView;
    this.llMoney = llMoney;
    this.relHead = relHead;
    this.rlDetailItem = rlDetailItem;
    this.tvBalance = tvBalance;
    this.tvBalanceHint = tvBalanceHint;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvMoneyChange = tvMoneyChange;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.viewItem = viewItem;
    this.viewLast = viewLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout cast in bind, so callers can treat it as one without their own
    // check.
    return rootView;
  }

  @NonNull
  public static UserMineUiAccountHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no parent to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineUiAccountHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching through the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.user_mine_ui_account_history_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineUiAccountHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rel_head;
      RelativeLayout relHead = ViewBindings.findChildViewById(rootView, id);
      if (relHead == null) {
        break missingId;
      }

      id = R.id.rl_detail_item;
      RelativeLayout rlDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailItem == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_hint;
      TextView tvBalanceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHint == null) {
        // For example, with ll_money, rel_head, rl_detail_item and tv_balance found but
        // tv_balance_hint missing, the break leaves id equal to R.id.tv_balance_hint. The eight
        // later ids are then never checked.
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_money_change;
      TextView tvMoneyChange = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyChange == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      id = R.id.view_last;
      View viewLast = ViewBindings.findChildViewById(rootView, id);
      if (viewLast == null) {
        break missingId;
      }

      // Reaching here means all thirteen ids resolved. The root cast comes last, so a
      // non-LinearLayout root with every child present throws ClassCastException rather than the
      // missing-view error.
      return new UserMineUiAccountHistoryListBinding((LinearLayout) rootView, llMoney, relHead,
          rlDetailItem, tvBalance, tvBalanceHint, tvDate, tvInfo, tvMoneyChange, tvRecharge,
          tvStatus, tvType, viewItem, viewLast);
    }
    // getResourceName gives the id's full package:type/entry string, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

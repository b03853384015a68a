/*
 * A single list row that holds both a balance header block and an entry detail block, and shows
 * one of them depending on which setter the adapter calls. Because rows are recycled, setData and
 * setHeadData each set the visibility of both blocks, and setIsLast switches between the two
 * divider views. The constructor casts the context to Activity, so the view must be created from
 * an Activity.
 */
package com.jalvitra.welreno.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.ydlcommon.dialog.CommonDialog;

public class AccountHistoryListItemView extends LinearLayout {

    Activity mContext;
    TextView tv_type, tv_date, tv_money_change;
    RelativeLayout relHead, relDetail;
    TextView tvRecharge, tvBalance;
    View viewItem, viewLast;
    TextView tvStatus,tvInfo;
    public AccountHistoryListItemView(Context context) {
        super(context);
        mContext = (Activity) context;
        inflate(context, R.layout.ui_account_history_list, this);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_money_change = (TextView) findViewById(R.id.tv_money_change);
        relHead = (RelativeLayout) findViewById(R.id.rel_head);
        tvRecharge = (TextView) findViewById(R.id.tv_recharge);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        relDetail = (RelativeLayout) findViewById(R.id.rl_detail_item);
        viewItem = findViewById(R.id.view_item);
        viewLast = findViewById(R.id.view_last);
        tvStatus = findViewById(com.welreno.im.R.id.tv_status);
        tvInfo = findViewById(R.id.tv_trade_info);
    }

    public void setData(FundData.Fund fund) {
        relHead.setVisibility(GONE);
        relDetail.setVisibility(VISIBLE);
        tv_type.setText(fund.type);
        tv_date.setText(fund.create_time);
        tv_money_change.setText(fund.deal_money);
        tvStatus.setText(fund.status);
        // An empty remark hides the info line, so no text from a recycled row is left showing.
        if (TextUtils.isEmpty(fund.remark)) {
            tvInfo.setVisibility(GONE);
        } else {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(fund.remark);
        }

        // Only types "9" and "10" get a colour that depends on status: "2" gets the in-progress
        // colour, "5" gets grey, and any other status gets the failure colour. All other types are
        // grey. Every case sets a colour, so a recycled row never keeps an old one.
        if (TextUtils.equals("9", fund.type_int) || TextUtils.equals("10", fund.type_int)) {
            if (TextUtils.equals("2", fund.status_int)) {//进行中
                tvStatus.setTextColor(getResources().getColor(R.color.with_status_ing));
            }
            if (!(TextUtils.equals("2", fund.status_int) || TextUtils.equals("5", fund.status_int))) {//提现未成功
                tvStatus.setTextColor(getResources().getColor(R.color.with_status_fail));
            }
            if (TextUtils.equals("5", fund.status_int)) {
                tvStatus.setTextColor(getResources().getColor(R.color.color_grey_999999));
            }
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.color_grey_999999));
        }
    }

    /**
     * Shows the balance header and hides the detail block.
     */
    public void setHeadData(String amount) {
        relHead.setVisibility(VISIBLE);
        relDetail.setVisibility(GONE);
        tvBalance.setText(amount);
        // Recharge follows the same rule as withdrawal: without a bound phone a dialog offers the
        // phone-binding screen, otherwise the recharge screen opens.
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(DynamicIn.INSTANCE.getUserInfo().getPhone())) {
                    CommonDialog.create(mContext)
                            .setLeftOnclick("忍痛放弃", null)
                            .setRightClick("果断绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mContext.startActivity(DynamicIn.INSTANCE.inputPhoneIntent(mContext,"wxbind"));
                                }
                            }).setMessage("\n" + "为了您的账户安全，请先绑定手机\n").show();
                } else {
                    mContext.startActivity(new Intent(mContext, RechargeActivity.class));
                }
            }
        });

    }

    /**
     * The last row shows the viewLast divider instead of viewItem.
     */
    public void setIsLast(boolean isLast) {
        if (isLast) {
            viewItem.setVisibility(GONE);
            viewLast.setVisibility(VISIBLE);
        } else {
            viewItem.setVisibility(VISIBLE);
            viewLast.setVisibility(GONE);
        }
    }
}

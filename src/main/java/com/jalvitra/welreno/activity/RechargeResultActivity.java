/*
 * Shows the recharged amount and the recharge id passed in as extras, each as the right-hand text
 * of its row.
 */
package com.jalvitra.welreno.activity;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.jalvitra.welreno.R;
import com.obtenia.ydlcommon.view.JumpTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_recharge_result)
public class RechargeResultActivity extends BaseActivity {
    @ViewById(R.id.jtv_money)
    JumpTextView jtv_money;
    @ViewById(R.id.jtv_id)
    JumpTextView jtv_id;

    @Extra
    String money;
    @Extra
    String rechargeId;

    @AfterViews
    void init(){
        jtv_money.setRightText(money);
        jtv_id.setRightText(rechargeId);
    }
}

/*
 * Shows the amount and recharge id that RechargeActivity passes as the "money" and "rechargeId"
 * extras, as the right text of two JumpTextViews.
 */
package com.jalvitra.welreno.mine;

import com.jalvitra.welreno.R;
import com.welreno.ydlcommon.base.BaseActivity;
import com.obtenia.ydlcommon.view.JumpTextView;

/**
 * Describe 充值结果界面
 */
public class RechargeResultActivity extends BaseActivity {
    @Override
    public int layoutResId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    public void initDataAndEvent() {
        JumpTextView jtv_money = (JumpTextView) findViewById(R.id.jtv_money);
        JumpTextView jtv_id = (JumpTextView) findViewById(R.id.jtv_id);
        // Either extra is null if the screen is started without it.
        String money = getIntent().getStringExtra("money");
        String rechargeId = getIntent().getStringExtra("rechargeId");
        jtv_money.setRightText(money);
        jtv_id.setRightText(rechargeId);
    }
}

/*
 * Loads the user's balance once when the views are ready and shows it; tapping the balance row
 * opens the account history. A progress dialog covers the request from the moment it starts until
 * its response arrives.
 */
package com.jalvitra.welreno.activity;

import android.content.Intent;
import android.view.View;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.AccountHistoryActivity;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_remain_account)
public class RemainAccountActivity extends BaseActivity {
    @ViewById(R.id.jtv_remainder)
    JumpTextView jtv_remainder;
    @ViewById(R.id.jtv_recharge)
    JumpTextView jtv_recharge;

    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();
    /**
     * Holds the last parsed response; if the cast fails it stays unchanged and the balance row
     * keeps its layout text.
     */
    ResponseStruct.BalanceData balanceData;

    @AfterViews
    void init(){
        // Requests the balance for the current uid, with the fixed arguments 1, 0 and "0".
        Command.GetMyBalance cmd = new Command.GetMyBalance(""+ LoginHelper.getInstance().getUid(), 1, 0, "0");
        Type type = new BaseResponse<ResponseStruct.BalanceData>(){
        }.getClass().getGenericSuperclass();
        // Shown right before the request, and dismissed first thing in the callback, whatever the
        // response holds.
        progressDialogFragment.show(getFragmentManager(),progressDialogFragment.getClass().getName());
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                progressDialogFragment.dismiss();
                try {
                    balanceData = (ResponseStruct.BalanceData) resp.data;
                    // The balance is shown as its string form with no unit or formatting.
                    jtv_remainder.setRightText("" + balanceData.balance);
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @Click({R.id.jtv_remainder, R.id.jtv_recharge})
    void click(View view){
        switch (view.getId()){
            case R.id.jtv_remainder:
                // The balance row opens the account history screen.
                startActivity(new Intent(this, AccountHistoryActivity.class));
                break;
            case R.id.jtv_recharge:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

/*
 * Collects a recharge amount, checks it locally, asks the server for a recharge id and then opens
 * the payment screen with that id and the same amount. An optional money extra pre-fills the
 * field.
 */
package com.jalvitra.welreno.activity;

import android.text.TextUtils;
import android.view.View;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.DeleteEditTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity {
    @ViewById(R.id.detv_money)
    DeleteEditTextView detv_money;
    @ViewById(R.id.rcb_next)
    RoundCornerButton rcb_next;
    /**
     * Optional; when it is non-empty, init puts it into the amount field.
     */
    @Extra
    String money;

    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();

    @AfterViews
    void init(){
        if (!TextUtils.isEmpty(money)){
            detv_money.setText(money);
        }
    }

    @Click(R.id.rcb_next)
    void click(View view){
        switch (view.getId()){
            case R.id.rcb_next:
                // No request is sent unless judge accepts the entered amount.
                if (judge()){
                    getRechageId();
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and requests a recharge id for the current uid and the entered
     * amount text; the dialog is dismissed before the response is read. On code 0 it opens the
     * payment screen and finishes, so Back does not return here; otherwise it shows the server's
     * message.
     */
    private void getRechageId() {
        progressDialogFragment.show(getFragmentManager(),progressDialogFragment.getClass().getName());
        Command.GetRechargeId cmd = new Command.GetRechargeId(""+ LoginHelper.getInstance().getUid(), detv_money.getText().toString());
        Type type = new BaseResponse<ResponseStruct.Recharge>(){
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                progressDialogFragment.dismiss();
                try {
                    if (resp.code == 0) {
                        ResponseStruct.Recharge recharge = (ResponseStruct.Recharge) resp.data;
                        PayActivity_.intent(RechargeActivity.this).type("充值").payId(recharge.rechargeId).needPay(detv_money.getText().toString()).start();
                        finish();
                    } else {
                        ToastUtil.toastShort(RechargeActivity.this, resp.msg);
                    }
                } catch (Exception e){
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * Rejects an empty amount or one starting with '0' and clears the field; for example "05" and
     * "0.5" fail while "5" passes. No other numeric check is made here.
     */
    private boolean judge() {
        String tmp = detv_money.getText().toString();
        if (TextUtils.isEmpty(tmp)){
            ToastUtil.toastShort(this, "请输入金额");
            detv_money.setText("");
            return false;
        } else {
            if (tmp.charAt(0) == '0'){
                ToastUtil.toastShort(this, "金额不能以0开头");
                detv_money.setText("");
                return false;
            } else {
                return true;
            }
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

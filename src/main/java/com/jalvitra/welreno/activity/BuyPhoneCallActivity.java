/*
 * Lets the user pick how many phone-talk sessions to buy, shows the price, and places the order.
 * init checks the global fee info and leaves the screen at once without it, since the price
 * depends on it. Changing the count recomputes the total from the per-session fee. The pay button
 * sends the chosen count with the user's uid under a progress dialog and, on success, opens the
 * payment screen with the returned pay id and amount and closes this one.
 */
package com.jalvitra.welreno.activity;

import android.view.View;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.jalvitra.welreno.view.SelectNumView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_buy_phone_call)
public class BuyPhoneCallActivity extends BaseActivity {

    @ViewById
    JumpTextView jtv_pay_money,jtv_type;
    @ViewById
    SelectNumView snv_select;

    /**
     * Built once and reused for every pay tap, shown on request and dismissed in the callback.
     */
    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();

    @AfterViews
    void init(){
        // The fee is read from Constant.globalInfo here and on every count change, so without it
        // the screen shows an error image and finishes before any listener is set.
        if(Constant.globalInfo == null || Constant.globalInfo.info == null){
            ToastUtil.toastImg(this,R.drawable.dialog_system_wrong);
            finish();
            return;
        }

        // The first value is the bare fee with no format, until the count changes.
        jtv_pay_money.setRightText(""+Constant.globalInfo.info.listen_fee);
        snv_select.setListener(new SelectNumView.NumChangeListener() {
            @Override
            public void numChange(int currentNum) {
                // Total is count times fee, shown with two decimals: 3 sessions at 25.5 give 76.5,
                // shown as "76.50".
                float needPay = currentNum * Constant.globalInfo.info.listen_fee;
                jtv_pay_money.setRightText(String.format("%.2f",needPay));
            }
        });
    }

    @Click(R.id.btn_pay)
    void click(View v){
        Command.BuyListen cmd = new Command.BuyListen(snv_select.getCurrentNum(),LoginHelper.getInstance().getUid());
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
        Type type = new BaseResponse<ResponseStruct.SendThxWithMoney>() {}.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                // Dismissed before the try block, so the dialog closes even when reading the
                // response throws.
                progressDialogFragment.dismiss();
                try{
                    // Code 0 opens payment with the server's amount, not the locally shown total;
                    // 106 shows a fixed toast; any other code shows the server message.
                    if(resp.code == 0){
                        ResponseStruct.SendThxWithMoney sendThxWithMoney = (ResponseStruct.SendThxWithMoney)resp.data;
                        PayActivity_.intent(BuyPhoneCallActivity.this).payId(sendThxWithMoney.payId)
                                .needPay(sendThxWithMoney.money+"").type("电话倾诉").start();
                        // Finishing here takes this screen off the back stack, so going back from
                        // payment skips it.
                        finish();
                    }else if(resp.code == 106){
                        ToastUtil.toastShort(BuyPhoneCallActivity.this,"网络不给力");
                    }else{
                        ToastUtil.toastShort(BuyPhoneCallActivity.this, resp.msg);
                    }
                }catch (Exception e){
                    LogUtil.D(e.getMessage());
                }

                return false;
            }
        });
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

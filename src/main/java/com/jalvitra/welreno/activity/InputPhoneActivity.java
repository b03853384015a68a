/*
 * Collects a phone number for one of three SMS flows: registration, password reset ("forget") or
 * WeChat binding ("wxbind"). On Next, the length is checked and the server is asked whether the
 * number is already registered. Depending on the flow, the user either gets a toast or an SMS code
 * is requested through getCode. When the code request succeeds, GetIdentifyingCodeActivity_ opens
 * with the flow, number and request time, and this screen finishes. The progress dialog is created
 * once in init and shown and dismissed around the code request.
 */
package com.jalvitra.welreno.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.obtenia.webview.NewH5Activity;
import com.obtenia.webview.H5Params;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.view.DeleteEditTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.Objects;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_input_phone)
public class InputPhoneActivity extends BaseActivity {

    /**
     * Decides which flow runs. Any value other than "register", "forget" or "wxbind" shows no
     * agreement row and makes Next do nothing after the length check.
     */
    @Extra(value = "smsAction") String smsAction = "register";
    @Extra(value = "phoneNum") String phoneNum;

    @ViewById(R.id.detv_phone) DeleteEditTextView detv_phone;
    @ViewById(R.id.rcb_next) RoundCornerButton rcb_next;

    @ViewById(R.id.ll_protocol) LinearLayout ll_protocol;
    @ViewById(R.id.tv_protocol) TextView tv_protocol;

    ProgressDialogFragment progressDialogFragment;

    @AfterViews
    void init(){

        // The agreement link is shown only for registration; INVISIBLE still keeps the row's space
        // in the layout.
        if (smsAction.equals("register")){
            ll_protocol.setVisibility(View.VISIBLE);
        }else {
            ll_protocol.setVisibility(View.INVISIBLE);
        }

        // Prefills the number passed in by the caller when one is given.
        if (!TextUtils.isEmpty(phoneNum)){
            detv_phone.setText(phoneNum);
        }

        // Built only once, so getCode can reuse the same dialog for later requests.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment_.builder().build();
        }
    }

    @Click(value = { R.id.tv_protocol, R.id.rcb_next })
    void click(View v) {
        switch (v.getId()) {

            case R.id.tv_protocol:
                NewH5Activity.start(this, new H5Params("http://www.company.example/agreement/reg", "用户协议"));

                break;

            case R.id.rcb_next:

                // Only the length is checked here, so a 10-character entry is rejected while any
                // 11 characters pass on to the server check.
                if (detv_phone.getText().toString().length() != 11) {
                    ToastUtil.toastShort(this,"请输入11位手机号");
                    return;
                }

                // Each case passes the same string on, so judge gets exactly the action of this
                // screen.
                switch (smsAction) {
                    case "wxbind":
                        judge("wxbind");
                        break;
                    case "register":
                        judge("register");
                        break;
                    case "forget":
                        judge("forget");
                        break;
                }


                break;

        }
    }

    private void judge(final String action) {

        Command.PhoneExist cmd = new Command.PhoneExist(detv_phone.getText().toString());

        Type type = new BaseResponse<ResponseStruct.PhoneIsExist>() {}.getClass().getGenericSuperclass();

        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand bc, BaseResponse br) {
                // Any exception, such as one from a null data body, is only logged, so the user
                // then sees no toast and no code request.
                try {
                    ResponseStruct.PhoneIsExist isExist = (ResponseStruct.PhoneIsExist) br.data;
                    // Registration and binding need an unregistered number (isExist 1 stops them),
                    // while "forget" needs a registered one (isExist 0 stops it).
                    switch (action) {
                        case "wxbind":
                        case "register":
                            if (isExist.isExist == 1){
                                ToastUtil.toastShort(InputPhoneActivity.this,"该手机已注册");
                            }else {
                                getCode(action);
                            }
                            break;
                        case "forget":
                            if (isExist.isExist == 0){
                                ToastUtil.toastShort(InputPhoneActivity.this,"该手机还未注册");
                            }else {
                                getCode(action);
                            }
                            break;
                    }
                }catch (Exception e){
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    private void getCode(final String action) {
        // Shown before the request and dismissed in the callback whatever the result, so the user
        // cannot start a second request while one is pending.
        progressDialogFragment.show(getFragmentManager(),progressDialogFragment.getClass().getName());

        Command.GetCode cmd = new Command.GetCode(detv_phone.getText().toString(),action);

        Type type = new BaseResponse<Objects>() {}.getClass().getSuperclass();

        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand bc, BaseResponse br) {
                progressDialogFragment.dismiss();
                // Code 0 means the SMS was sent; any other code shows the server's msg instead.
                if (br.code == 0) {
                    GetIdentifyingCodeActivity_.intent(InputPhoneActivity.this)
                            .action(action)
                            .lastGetCodeTime((int) (System.currentTimeMillis() / 1000))
                            .phoneNum(detv_phone.getText().toString())
                            .start();
                    // Finishing here means Back from the code screen does not come back to this
                    // phone screen.
                    InputPhoneActivity.this.finish();
                } else {
                    ToastUtil.toastShort(InputPhoneActivity.this,br.msg);
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics pause and resume are paired with the activity lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}

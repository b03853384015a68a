/*
 * Drives the verification-code step for the flow named by the action extra: register, forget,
 * change or wxbind. A daemon Timer, started in onCreate and cancelled in onDestroy, ticks every
 * second. Each tick redraws the resend label from lastGetCodeTime, enforcing a 60-second cooldown.
 * Submit validates the code and password, then dispatches the request. Register chains Register,
 * Login and the EMClient chat login, then moves on to FillInfoActivity. Forget and change both
 * send Forget. Wxbind sends BindPhone, updates the local bind state and posts an event. All
 * requests share one progress dialog.
 */
package com.jalvitra.welreno.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.event.UpdateBindStatusEvent;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.obtenia.ydlcommon.view.TitleBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The generated GetIdentifyingCodeActivity_ subclass binds the views and the phoneNum, action and
 * lastGetCodeTime extras.
 */
@EActivity(R.layout.activity_get_identifying_code)
public class GetIdentifyingCodeActivity extends BaseActivity{

    @ViewById(R.id.tv_phone)
    TextView tv_phone;

    @ViewById(R.id.et_password)
    EditText et_password;

    @ViewById(R.id.et_code)
    EditText et_code;

    @ViewById(R.id.tb_title)
    TitleBar tb_title;

    @ViewById(R.id.tv_get_code)
    TextView tv_get_code;

    @ViewById(R.id.rcb_submit)
    RoundCornerButton rcb_submit;

    @Extra("phoneNum")
    String phoneNum;//手机号

    @Extra("action")
    String action;//注册、找回密码、修改密码、微信绑定

    /**
     * Stores this activity so the getCode callback can use it for its toast.
     */
    Context context = this;

    Timer timer;
    /**
     * Seconds since the epoch of the last code request. Because it can arrive as an extra, a
     * cooldown started on an earlier screen continues here. The default 0 is far in the past, so
     * resending is enabled at once.
     */
    @Extra("lastGetCodeTime")
    int lastGetCodeTime=0;
    /**
     * True while the cooldown runs. click uses it to block getCode, and updateUI uses it so the
     * re-enabled label is written only once.
     */
    boolean isDisable=false;





    /**
     * Runs on the Timer's background thread and only calls updateUI, which the generated code
     * posts to the main thread.
     */
    class UpdateUITimer extends TimerTask {
        @Override
        public void run() {
           updateUI();
        }
    }


    /**
     * Example: a code requested at t=1000 shows "重发(45)" in grey at t=1015. Once delta exceeds 60,
     * the label turns green and reads "重新获取". At exactly 60 it shows "重发(0)". The null check is
     * needed because the timer starts with no delay in onCreate, so a tick can run before the
     * views are bound.
     */
    @UiThread
    void updateUI(){
        if(tv_get_code!=null){
            int nowTime=(int)(System.currentTimeMillis()/1000L);
            int delta=nowTime-lastGetCodeTime;
            if(delta>60){
                if(isDisable){
                    tv_get_code.setTextColor(Color.parseColor("#49d281"));
                    tv_get_code.setText("重新获取");
                    isDisable=false;
                }
            }else{
                tv_get_code.setTextColor(Color.parseColor("#adadad"));
                isDisable=true;
                tv_get_code.setText(String.format("重发(%d)",60-delta));
            }
        }
    }
    @AfterViews
    void init(){

        if (action.equals("forget")){
            tb_title.setTitle("找回密码");
        }
        if (action.equals("change")){
            tb_title.setTitle("修改密码");
        }
        // Formats the first 11 digits in groups of 3, 3 and 5, so "13812345678" becomes "138 123
        // 45678". A shorter number leaves the label's layout text unchanged.
        if (phoneNum.length()>=11){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <11 ; i++) {
                if (i==2||i==5){
                    sb.append(phoneNum.charAt(i)+" ");
                }else {
                    sb.append(phoneNum.charAt(i));
                }
            }
            tv_phone.setText(sb.toString());
        }


    }

    @Click({R.id.rcb_submit,R.id.tv_get_code})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rcb_submit:
                if (judge()) {
                    // "change" reuses forget(). An action not listed here makes submit do nothing.
                    switch (action) {
                        case "register":
                            regist();
                            break;
                        case "forget":
                            forget();
                            break;
                        case "change":
                            forget();
                            break;
                        case "wxbind":
                            bindPhone();
                            break;
                    }
                }
                break;
            case R.id.tv_get_code:
                if(!isDisable){
                    getCode();
                }
                break;
        }
    }

    /**
     * Sends the uid, phone, code and password. On success it records the bound phone in
     * LoginHelper and posts UpdateBindStatusEvent so subscribed screens refresh before this one
     * closes.
     */
    private void bindPhone() {
        Command.BindPhone cmd = new Command.BindPhone(""+LoginHelper.getInstance().getUid(),phoneNum,et_code.getText().toString(), et_password.getText().toString());
        Type type = new BaseResponse<ResponseStruct.LoginUser>() {
        }.getClass().getGenericSuperclass();
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                progressDialogFragment.dismiss();
                try {
                    if (resp.code == 0) {

                        LoginHelper.getInstance().updatePhoneBindState(phoneNum);
                        EventBus.getDefault().post(new UpdateBindStatusEvent());
                        ToastUtil.toastShort(GetIdentifyingCodeActivity.this,"手机绑定成功");

                        finish();

                    } else {
                        ToastUtil.toastShort(GetIdentifyingCodeActivity.this, resp.msg);
                    }
                }catch (Exception e){
                    LogUtil.I(e.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * Requires a non-empty code and a password of 6 to 12 characters inclusive, so a 13-character
     * password is rejected.
     */
    private boolean judge() {
        boolean b = false;
        if (TextUtils.isEmpty(et_code.getText().toString())){
            ToastUtil.toastShort(this,"请输入验证码");
        }else if(et_password.getText().toString().length()>=6&&et_password.getText().toString().length()<=12){
            b = true;
        }else {
            ToastUtil.toastShort(this,"密码长度6-16位");
        }
        return b;
    }

    /**
     * This single dialog instance is shared by every request in this screen, and login checks
     * isAdded before showing it.
     */
    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();
    /**
     * Sends the phone, new password and code. Both success branches toast and finish the same way,
     * whether the action is forget or change.
     */
    private void forget() {
        Type type = new BaseResponse<Objects>(){}.getClass().getSuperclass();
        progressDialogFragment.show(getFragmentManager(),progressDialogFragment.getClass().getName());
        Command.Forget cmd = new Command.Forget(phoneNum, et_password.getText().toString(),et_code.getText().toString());
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                progressDialogFragment.dismiss();
                if (resp.code == 0) {
                    if ("forget".equals(action)) {
                        ToastUtil.toastShort(GetIdentifyingCodeActivity.this,"修改密码成功");
                        finish();
                    }else{
                        ToastUtil.toastShort(GetIdentifyingCodeActivity.this,"修改密码成功");
                        finish();
                    }

                } else {
                    ToastUtil.toastShort(GetIdentifyingCodeActivity.this, resp.msg);
                }
                return false;
            }
        });
    }

    /**
     * The registration request also carries the channel name read from the manifest by
     * getChannelName.
     */
    private void regist() {
        Type type = new BaseResponse<Objects>(){}.getClass().getSuperclass();
        progressDialogFragment.show(getFragmentManager(),progressDialogFragment.getClass().getName());
        Command.Register cmd = new Command.Register(phoneNum, et_password.getText().toString(),et_code.getText().toString(),getChannelName(this));
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                // On success the dialog stays up; login() keeps it shown and dismisses it on its
                // own response.
                if (resp.code == 0) {
                    login(phoneNum, et_password.getText().toString());
                } else {
                    ToastUtil.toastShort(GetIdentifyingCodeActivity.this, resp.msg);
                    progressDialogFragment.dismiss();
                }
                return false;
            }
        });



    }

    /**
     * Shows the dialog only if it is not already added, because a successful regist leaves it up.
     * Login success alone does not complete sign-in. Local login data is stored, the channel id
     * set, all activities finished and FillInfoActivity started only when the EMClient login
     * succeeds too. If that chat login fails, the user sees only a toast and no login state is
     * saved.
     */
    private void login(final String phoneNum, String password) {
        Command.Login cmd = new Command.Login(phoneNum, password);
        Type type = new BaseResponse<ResponseStruct.LoginUser>() {
        }.getClass().getGenericSuperclass();
        if (!progressDialogFragment.isAdded()) {
            progressDialogFragment.show(getFragmentManager(),progressDialogFragment.getClass().getName());
        }
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, final BaseResponse resp) {
                progressDialogFragment.dismiss();
                try {
                    if (resp.code == 0){
                        EMClient.getInstance().login(((BaseResponse<ResponseStruct.LoginUser>) resp).data.uid, ((BaseResponse<ResponseStruct.LoginUser>) resp).data.hxpwd, new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {
                                LoginHelper.getInstance().login(((BaseResponse<ResponseStruct.LoginUser>) resp).data,phoneNum);
                                LoginHelper.getInstance().setChannelId();
                                finishAll();
                                FillInfoActivity_.intent(GetIdentifyingCodeActivity.this).start();
                            }

                            @Override
                            public void onError(int code, String message) {
                                ToastUtil.toastShort(GetIdentifyingCodeActivity.this, "环信登陆失败");

                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    } else {
                        ToastUtil.toastShort(GetIdentifyingCodeActivity.this, resp.msg);
                    }
                }catch (Exception e){
                    LogUtil.I(e.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * The timestamp is set before sending, so the cooldown starts immediately even if the request
     * then fails.
     */
    private void getCode() {

        lastGetCodeTime = (int)(System.currentTimeMillis()/1000L);
        Command.GetCode cmd = new Command.GetCode(phoneNum,"register");
        Type type = new BaseResponse<Objects>(){}.getClass().getSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                if (resp.code == 0) {
                    ToastUtil.toastShort(GetIdentifyingCodeActivity.this,"验证码已重新发送");
                } else {
                    ToastUtil.toastShort(context, resp.msg);
                }
                return false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true argument makes the timer's thread a daemon. The first tick runs immediately and
        // then repeats every 1000 ms.
        timer = new Timer(true);
        timer.schedule(new UpdateUITimer(), 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no more updateUI calls are queued after destruction.
        timer.cancel();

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

    /**
     * Reads the UMENG_CHANNEL meta-data entry from the application's manifest. A null activity
     * returns null. A missing meta-data bundle or a NameNotFoundException leaves the empty string.
     * A bundle without that key yields null from getString.
     */
    public static String getChannelName(Activity ctx) {
        if (ctx == null) {
            return null;
        }
        String channelName = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return channelName;

    }




}

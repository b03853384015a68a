/*
 * Account settings: shows the masked phone number and the QQ and WeChat binding states read from
 * LoginHelper, and lets the user bind either account, request a password change or log out.
 * Binding runs through ShareSDK authorization, then a Bind command to the server; on success it
 * updates LoginHelper and the row text. A password change first sends a verification code and
 * opens the code screen only if that succeeds. The activity stays registered with EventBus from
 * onCreate to onDestroy, and each UpdateBindStatusEvent redraws the same rows that init fills.
 */
package com.jalvitra.welreno.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.event.UpdateBindStatusEvent;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment;
import com.jalvitra.welreno.fragment.ConfirmDialogFragment_;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.JumpTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * desc:账户设置
 */
@EActivity(R.layout.activity_account_setting)
public class AccountSettingActivity extends BaseActivity {
    @ViewById(R.id.jtv_phone)
    JumpTextView jtv_phone;
    @ViewById(R.id.jtv_wechat)
    JumpTextView jtv_wechat;
    @ViewById(R.id.jtv_qq)
    JumpTextView jtv_qq;
    @ViewById(R.id.ll_change_password)
    LinearLayout ll_change_password;
    @ViewById(R.id.rcb_exit)
    RoundCornerButton rcb_exit;

    /**
     * One progress dialog shared by both binding paths and the password-change request; each path
     * shows it and dismisses it in its response or failure callback.
     */
    ProgressDialogFragment progressDialogFragment;
    BaseResponse<ResponseStruct.LoginUser> user;

    ConfirmDialogFragment phoneBindingDialog = ConfirmDialogFragment_
            .builder()
            .title("请登录网站修改绑定的手机号")
            .leftString("确定")
            .build();

    @AfterViews
    void init() {
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment_
                    .builder()
                    .content("发送验证码中...")
                    .build();
        }
        // The phone row shows the user name masked by isNullString; the change-password row is
        // visible only when a user name exists.
        jtv_phone.setRightText(isNullString(LoginHelper.getInstance().getmUserName()));
        if (TextUtils.isEmpty(LoginHelper.getInstance().getmUserName())) {
            ll_change_password.setVisibility(View.GONE);
        } else {
            ll_change_password.setVisibility(View.VISIBLE);
        }
        // Static flags on LoginHelper: 0 means not bound and any other value means bound.
        if (LoginHelper.BIND_QQ == 0) {
            jtv_qq.setRightText("未绑定");
        } else {
            jtv_qq.setRightText("已绑定");
        }
        if (LoginHelper.BIND_WEIXIN == 0) {
            jtv_wechat.setRightText("未绑定");
        } else {
            jtv_wechat.setRightText("已绑定");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    //更新绑定状态
    public void onEvent(UpdateBindStatusEvent event) {
        // Same refresh as init, so a binding made on another screen and posted as
        // UpdateBindStatusEvent shows up here.
        jtv_phone.setRightText(isNullString(LoginHelper.getInstance().getmUserName()));
        if (TextUtils.isEmpty(LoginHelper.getInstance().getmUserName())) {
            ll_change_password.setVisibility(View.GONE);
        } else {
            ll_change_password.setVisibility(View.VISIBLE);
        }
        if (LoginHelper.BIND_QQ == 0) {
            jtv_qq.setRightText("未绑定");
        } else {
            jtv_qq.setRightText("已绑定");
        }
        if (LoginHelper.BIND_WEIXIN == 0) {
            jtv_wechat.setRightText("未绑定");
        } else {
            jtv_wechat.setRightText("已绑定");
        }
    }

    @Click({R.id.jtv_phone, R.id.jtv_change_password, R.id.jtv_wechat, R.id.jtv_qq, R.id.rcb_exit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.jtv_phone:
                // With a user name already stored the tap does nothing; binding is offered only
                // when none exists.
                if (TextUtils.isEmpty(LoginHelper.getInstance().getmUserName())) {  //绑定网站手机号
                    bindPhone();
                }
                break;
            case R.id.jtv_change_password:
                if (TextUtils.isEmpty(LoginHelper.getInstance().getmUserName())) {
                    ToastUtil.toastShort(AccountSettingActivity.this, "未绑定手机号，无法修改密码");
                } else {
                    changePassword();
                }
                break;
            case R.id.jtv_wechat:
                // Tapping a row that is already bound does nothing; this screen has no unbind
                // path.
                if (LoginHelper.BIND_WEIXIN == 0) {
                    bindWx();
                }
                break;
            case R.id.jtv_qq:
                if (LoginHelper.BIND_QQ == 0) {
                    bindQQ();
                }
                break;
            case R.id.rcb_exit:
                // The local session is cleared only after the chat client logs out. Success
                // finishes all activities, clears LoginHelper and opens MainActivity; an error or
                // progress report leaves the user on this screen.
                EMClient.getInstance().logout(false, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        finishAll();
                        LoginHelper.getInstance().logout();
                        MainActivity_.intent(AccountSettingActivity.this).start();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
                break;
        }
    }

    //绑定qq
    private void bindQQ() {
        // QQ binding goes through the QZone platform; the showUser call below starts
        // authorization, and this listener receives the result.
        Platform qq = ShareSDK.getPlatform(QZone.NAME);
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
        qq.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // After authorization, the platform's user id is sent to the server as the QQ
                // identity for the current uid.
                PlatformDb platDB = platform.getDb();
                Command.BindQQ cmd = new Command.BindQQ("" + LoginHelper.getInstance().getUid(), platDB.getUserId());
                RequestManager.getInstance().request(cmd, new RequestManager.NetCallback() {
                    @Override
                    public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                        progressDialogFragment.dismiss();
                        try {
                            // Any non-zero code is a failure and shows the server's message; 0
                            // records the binding in LoginHelper and updates the row.
                            if (0 != resp.code) {
                                ToastUtil.toastShort(AccountSettingActivity.this, resp.msg);
                            } else {
                                LoginHelper.getInstance().updateQQBindState(1);
                                jtv_qq.setRightText("已绑定");
                                ToastUtil.toastShort(AccountSettingActivity.this, "绑定成功");
                            }
                        } catch (Exception e) {
                            LogUtil.I(e.getMessage());
                        }
                        return false;
                    }
                });
                // Drops the stored authorization right after the request is issued, so the next
                // bind attempt authorizes afresh.
                platform.removeAccount(true);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Failure and cancellation go through the @UiThread methods, so the toast and the
                // dialog dismissal run on the main thread whatever thread the SDK calls back on.
                showMsg(throwable);
                dismissDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                dismissDialog();
            }
        });
        qq.showUser(null);
    }

    /**
     * Dismissal is posted to the main looper instead of run at once, which defers it until the
     * current message has been handled.
     */
    @UiThread
    public void dismissDialog() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                progressDialogFragment.dismiss();
            }
        });
    }

    //绑定微信
    private void bindWx() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.SSOSetting(false);
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // openid and unionid are read from the map ShareSDK passes and sent with the uid;
                // a missing key yields null.
                String openid = (String) hashMap.get("openid");
                String unionid = (String) hashMap.get("unionid");
                Command.BindWX cmd = new Command.BindWX("" + LoginHelper.getInstance().getUid(), openid, unionid);
                RequestManager.getInstance().request(cmd, new RequestManager.NetCallback() {
                    @Override
                    public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                        progressDialogFragment.dismiss();
                        try {
                            if (0 != resp.code) {
                                ToastUtil.toastShort(AccountSettingActivity.this, resp.msg);
                            } else {
                                LoginHelper.getInstance().updateWXBindState(1);
                                jtv_wechat.setRightText("已绑定");
                                ToastUtil.toastShort(AccountSettingActivity.this, "绑定成功");
                            }
                        } catch (Exception e) {
                            LogUtil.I(e.getMessage());
                        }
                        return false;
                    }
                });
                // As with QQ, the local authorization is dropped once the request has started.
                platform.removeAccount(true);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showMsg(throwable);
                dismissDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                dismissDialog();
            }
        });
        wechat.showUser(null);
    }

    @UiThread
    public void showMsg(Throwable throwable) {
        // A missing or outdated WeChat client gets its own message; other errors show their own
        // message, and an error with a null message shows nothing.
        if (throwable instanceof WechatClientNotExistException) {
            ToastUtil.toastShort(AccountSettingActivity.this, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
        } else {
            if (throwable.getMessage() != null)
                ToastUtil.toastShort(AccountSettingActivity.this, throwable.getMessage());
        }
    }


    //修改密码
    private void changePassword() {
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
        Command.GetCode cmd = new Command.GetCode(LoginHelper.getInstance().getmUserName(), "forget");//改密码验证码action为forget
        // The anonymous subclass only supplies a Type for RequestManager; the callback reads only
        // code and msg from the response.
        Type type = new BaseResponse<Objects>() {
        }.getClass().getSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                progressDialogFragment.dismiss();
                // Code 0 means the code was sent, so the code screen opens with action change, the
                // phone number and the send time in whole seconds; otherwise the server message is
                // shown and the user stays here.
                if (resp.code == 0) {
                    //发送验证码成功，跳转验证码界面
                    GetIdentifyingCodeActivity_.intent(AccountSettingActivity.this)
                            .action("change")
                            .lastGetCodeTime((int) (System.currentTimeMillis() / 1000))
                            .phoneNum(LoginHelper.getInstance().getmUserName()).start();

                } else
                    ToastUtil.toastShort(AccountSettingActivity.this, resp.msg);
                return false;
            }
        });
    }


    //绑定手机号
    private void bindPhone() {
        // Opens phone entry with SMS action wxbind; it is reached only when the account has no
        // user name.
        InputPhoneActivity_.intent(this).smsAction("wxbind").start();
    }


    /**
     * Masks the characters at indices 3 to 5 with asterisks and keeps the rest: "12345678901"
     * becomes "123***78901" and "1234" becomes "123*". Null or empty input gives the not-bound
     * label.
     */
    String isNullString(String str) {//电话号码显示判断
        String result;
        if (TextUtils.isEmpty(str)) {
            result = "未绑定";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {
                if (i >= 3 && i <= 5) {
                    sb.append("*");
                } else {
                    sb.append(str.charAt(i));
                }
            }

            result = sb.toString();
        }
        return result;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause for Umeng session statistics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

/*
 * Signs a user in with phone and password, or through WeChat or QQ authorization, and then opens
 * the user's chat session. Each route sends a login command through RequestManager. On a zero
 * result code, the returned LoginUser is stored in the user field and used for an EMClient login.
 * When that login succeeds, the session is stored through LoginHelper, setHXinfo fetches and
 * caches the profile, and the screen is left. The shared progressDialogFragment is shown before a
 * request and dismissed in the callbacks. The social routes send first-time users to
 * FillInfoActivity instead of the main screen.
 */
package com.jalvitra.welreno.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.application.YDLApplication;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.ProgressDialogFragment;
import com.jalvitra.welreno.fragment.ProgressDialogFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.sharedpreferences.Config_;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.DeleteEditTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.obtenia.ydlcommon.view.TitleBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity{
    @ViewById(R.id.iv_wechat)
    ImageView iv_wechat;
    @ViewById(R.id.iv_qq)
    ImageView iv_qq;
    @ViewById(R.id.detv_phone)
    DeleteEditTextView detv_phone;
    @ViewById(R.id.detv_password)
    DeleteEditTextView detv_password;
    @ViewById(R.id.rcb_login)
    RoundCornerButton rcb_login;
    @ViewById(R.id.tb_title)
    TitleBar tb_title;
    @ViewById(R.id.tv_forget_password)
    TextView tv_forget_password;
    /**
     * Captured at construction so the EMClient success callback can navigate with this activity as
     * its context.
     */
    Context mContext = this;
    /**
     * Result of the most recent login command; each route's network callback writes it, and the
     * EMClient success callback reads it afterwards.
     */
    ResponseStruct.LoginUser user;
    /**
     * Profile returned by the request that setHXinfo sends.
     */
    ResponseStruct.UserInfoData userInfoData;
    /**
     * Preferences wrapper, created anew on each setHXinfo call.
     */
    Config_ mConfig;
    /**
     * One dialog instance shared by all three login routes; it is built in init, so no route can
     * run before init.
     */
    ProgressDialogFragment progressDialogFragment;

    @AfterViews
    void init() {
        // Prefills the phone field with the stored user name, or with an empty string when none is
        // stored.
        detv_phone.setText(new Config_(this).userName().getOr(""));
        progressDialogFragment = ProgressDialogFragment_.builder().build();
        // The title bar's left text acts as a back button and just closes this screen.
        tb_title.setOnLeftTextClick(new TitleBar.OnTextClickListener() {
            @Override
            public void onClick(View v, boolean isActive) {
                finish();
            }
        });
    }

    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @Click({R.id.rcb_login, R.id.register, R.id.tv_forget_password, R.id.iv_wechat, R.id.iv_qq})
    void click(View v) {
        switch (v.getId()) {
            case R.id.rcb_login:
                login();
                break;
            case R.id.register:
                InputPhoneActivity_.intent(this).start();
                break;
            case R.id.tv_forget_password:
                // The forgot-password flow reuses the phone-input screen with smsAction forget and
                // carries over whatever is typed in the phone field, even a partial number.
                InputPhoneActivity_.intent(this).smsAction("forget").phoneNum(detv_phone.getText().toString()).start();
                break;
            case R.id.iv_wechat:
                loginWechat();
                break;
            case R.id.iv_qq:
                loginQQ();
                break;
        }
    }


    //获取市场渠道
    public static String getChannelName(Activity ctx) {
        // Reads the UMENG_CHANNEL meta-data entry from this app's manifest. It returns null for a
        // null activity, an empty string when the package lookup fails or there is no meta-data,
        // and whatever Bundle.getString gives when the key is absent.
        if (ctx == null) {
            return null;
        }
        String channelName = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 会有PackageManager.GET_META_DATA
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }
    /**
     * Checks run in order: only the length of the phone text is tested, so a 10-character entry
     * stops at the 11-digit toast; then the password must not be empty. Nothing is sent unless
     * both pass.
     */
    private void login() {
        if (detv_phone.getText().toString().length() != 11) {
            ToastUtil.toastShort(this, "请输入11位手机号");
            return;
        }
        if (TextUtils.isEmpty(detv_password.getText().toString())) {
            ToastUtil.toastShort(this, "请输入密码");
            return;
        }

       // Disabling the button before sending keeps a second tap from starting a duplicate request;
       // onResponse enables it again.
       rcb_login.disableButton();
       progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
       // An anonymous BaseResponse subclass is created only to read its generic superclass, which
       // hands RequestManager the full BaseResponse<LoginUser> type that erasure would otherwise
       // hide.
       Type type = new BaseResponse<ResponseStruct.LoginUser>() {
       }.getClass().getGenericSuperclass();
       Command.Login cmd = new Command.Login(detv_phone.getText().toString(), detv_password.getText().toString());
       RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
           @Override
           public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                // The dialog and button are restored before the code is inspected, so every
                // response, success or failure, unlocks the form.
                progressDialogFragment.dismiss();
                rcb_login.enableButton();
               try {
                   if (resp.code != 0) {
                       // Code 106 is shown as a poor-connection toast; any other non-zero code is
                       // shown as a wrong phone or password.
                       if (resp.code == 106) {
                           ToastUtil.toastShort(LoginActivity.this, "网络不给力");
                       } else {
                           ToastUtil.toastShort(LoginActivity.this, "手机号或密码有误");
                       }
                        return false;
                   }

                    // Stored in the field so the EMClient success callback can hand it to
                    // LoginHelper.
                    user = (ResponseStruct.LoginUser) resp.data;
                   // A second login to the chat server follows, using the uid and hxpwd from the
                   // response; the session is stored locally only after that login succeeds.
                   EMClient.getInstance().login(user.uid,
                           user.hxpwd, new EMCallBack() {//回调
                               @Override
                               public void onSuccess() {
                                   // The phone number typed on this screen is stored together with
                                   // the returned user.
                                   LoginHelper.getInstance().login(user, detv_phone.getText().toString());
                                   LoginHelper.getInstance().setChannelId();
                                   setHXinfo();
                                   // As on the WeChat and QQ routes, the screen is left without
                                   // waiting for the profile that setHXinfo requests.
                                   // With only this activity on the stack, everything is
                                   // cleared and MainActivity opened; otherwise this screen
                                   // closes and returns to the one below.
                                   if (getActivitySize() == 1) {
                                       finishAll();
                                       ARouter.getInstance().build("/main/main").navigation(mContext);
                                   } else {
                                       finish();
                                   }
                               }

                               @Override
                               public void onProgress(int progress, String status) {

                               }

                               @Override
                               public void onError(int code, String message) {
                                   // The toast is posted through runOnUiThread so it is shown on
                                   // the main thread whichever thread delivers the error.
                                   runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           Toast.makeText(getApplicationContext(),
                                                   "登录失败", Toast.LENGTH_SHORT)
                                                   .show();
                                       }
                                   });
                               }
                           });
               } catch (Exception e) {
                   // Any exception while handling the response, such as a failed cast of
                   // resp.data, is only logged, and the user sees no message.
                   LogUtil.I(e.getMessage());
               }
               return false;
            }
        });
    }

    /**
     * WeChat route: ShareSDK authorizes the user and returns the WeChat profile, and those fields
     * plus the channel name form a WXLogin command. From there the flow matches login(), except
     * for the first-login branch.
     */
    private void loginWechat() { // 腾讯微信
        // 验证微信
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.SSOSetting(false);
        // There is no input check or button disabling here; only the dialog marks the request as
        // in progress.
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The keys are those of the profile map that ShareSDK delivers; sex is turned into
                // text with toString because it is not read as a String.
                String openid = (String) hashMap.get("openid");
                String unionid = (String) hashMap.get("unionid");
                String nickname = (String) hashMap.get("nickname");
                String headimgurl = (String) hashMap.get("headimgurl");
                String sex = hashMap.get("sex").toString();
                String city = (String) hashMap.get("city");
                // The manifest channel name from getChannelName goes into the command as its last
                // argument.
                final Command.WXLogin cmd = new Command.WXLogin(openid, unionid, nickname, headimgurl, sex, city, getChannelName(LoginActivity.this));
                Type type = new BaseResponse<ResponseStruct.LoginUser>() {
                }.getClass().getGenericSuperclass();
                RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
                    @Override
                    public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                        progressDialogFragment.dismiss();
                        rcb_login.enableButton();
                        try {
                            if (resp.code != 0) {
                                ToastUtil.toastShort(LoginActivity.this, resp.msg);
                                return false;
                            }
                            user = (ResponseStruct.LoginUser) resp.data;
                            EMClient.getInstance().login(user.uid,
                                    user.hxpwd, new EMCallBack() {//回调
                                        @Override
                                        public void onSuccess() {
                                            LoginHelper.getInstance().login(user, detv_phone.getText().toString());
                                            LoginHelper.getInstance().setChannelId();
                                            setHXinfo();
                                            // A firstLogin of 1 opens FillInfoActivity, prefilled
                                            // with the WeChat avatar, nickname and sex and with
                                            // type 1. Any other value takes the same main-or-back
                                            // choice as the phone route.
                                            if (user.firstLogin == 1) {
                                                // finish is called before the next screen is
                                                // started; the start still works because finish only
                                                // schedules this activity's closing.
                                                finish();
                                                //是第一次登陆
                                                FillInfoActivity_.intent(LoginActivity.this).icon(headimgurl).name(nickname).sex(sex).type(1).start();
                                            } else {
                                                //跳转到主页
                                                if (getActivitySize() == 1) {
                                                    finishAll();
                                                    ARouter.getInstance().build("/main/main").navigation(LoginActivity.this);
                                                } else {
                                                    finish();
                                                }
                                            }
                                        }


                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(getApplicationContext(),
                                                            "登录失败", Toast.LENGTH_SHORT)
                                                            .show();
                                                }
                                            });
                                        }
                                    });
                        } catch (Exception e) {
                            LogUtil.I(e.getMessage());
                        }
                        return false;
                    }
                });
                // Clears the authorization ShareSDK stored for this platform right after the
                // request is queued, without waiting for the server's answer.
                platform.removeAccount(true);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // showMsg and dismissDialog are @UiThread methods, so they run on the main thread
                // even when this listener is called from another thread.
                showMsg(throwable);
                dismissDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                dismissDialog();
            }
        });

        // showUser(null) starts authorization and asks for the signed-in user's own profile;
        // results come back through the listener, which therefore has to be set first.
        wechat.showUser(null);
    }

    /**
     * Shared by the WeChat and QQ routes. A missing or outdated WeChat client gets a fixed install
     * prompt; any other error shows its own message, and an error without a message shows nothing.
     */
    @UiThread
    public void showMsg(Throwable throwable) {
        if (throwable instanceof WechatClientNotExistException) {
            ToastUtil.toastShort(LoginActivity.this, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
        } else if (throwable.getMessage() != null) {
            ToastUtil.toastShort(LoginActivity.this, throwable.getMessage());
        }
    }

    /**
     * Hides the shared dialog on the main thread; the ShareSDK error and cancel callbacks call it.
     */
    @UiThread
    public void dismissDialog() {
        progressDialogFragment.dismiss();
    }

    /**
     * QQ route, shaped like loginWechat, except that the user id comes from the platform DB and
     * the dialog and button are reset inside the EMClient success callback.
     */
    private void loginQQ() { // qqzone
        Platform qq = ShareSDK.getPlatform(QZone.NAME);
        progressDialogFragment.show(getFragmentManager(), progressDialogFragment.getClass().getName());
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb platDB = platform.getDb();//获取数平台数据DB
                String city = (String) hashMap.get("city");
                // A gender text of 男 becomes "1" and anything else becomes "2"; for example, 女
                // gives "2".
                String gender = ((String) hashMap.get("gender")).equals("男") ? "1" : "2";
                // Final copy that the nested EMClient callback hands to FillInfoActivity.
                final String finalGender = gender;
                String nickname = (String) hashMap.get("nickname");
                // The figureurl_qq_2 entry serves both as the avatar in the QQLogin command and as
                // the FillInfo icon.
                final String icon = (String) hashMap.get("figureurl_qq_2");
                Type type = new BaseResponse<ResponseStruct.LoginUser>() {
                }.getClass().getGenericSuperclass();
                // The QQ user id is read from the platform's PlatformDb, not from the profile map.
                final Command.QQLogin cmd = new Command.QQLogin(platDB.getUserId(), nickname, icon, gender, city, getChannelName(LoginActivity.this));
                RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
                    @Override
                    public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                        try {
                            if (resp.code != 0) {
                                ToastUtil.toastShort(LoginActivity.this, resp.msg);
                                return false;
                            }
                            user = (ResponseStruct.LoginUser) resp.data;
                            EMClient.getInstance().login(user.uid,
                                    user.hxpwd, new EMCallBack() {//回调
                                        @Override
                                        public void onSuccess() {
                                            LoginHelper.getInstance().login(user, detv_phone.getText().toString());
                                            LoginHelper.getInstance().setChannelId();
                                            setHXinfo();
                                            // On this route the dialog closes only after the chat
                                            // login succeeds, not as soon as the server responds.
                                            progressDialogFragment.dismiss();
                                            rcb_login.enableButton();
                                            if(user.firstLogin == 1){
                                                //是第一次登陆
                                                finish();
                                                FillInfoActivity_.intent(LoginActivity.this).icon(icon).name(nickname).sex(finalGender).type(1).start();
                                            }else {
                                                //跳转到主页
                                                if (getActivitySize() == 1) {
                                                    finishAll();
                                                    ARouter.getInstance().build("/main/main").navigation(LoginActivity.this);
                                                } else {
                                                    finish();
                                                }
                                            }
                                        }


                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(getApplicationContext(),
                                                            "登录失败", Toast.LENGTH_SHORT)
                                                            .show();
                                                }
                                            });
                                        }
                                    });
                        } catch (Exception e) {
                            LogUtil.I(e.getMessage());
                        }
                        return false;
                    }
                });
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
        qq.showUser(null);
    }


    /**
     * onResume and onPause report this screen's visible time to MobclickAgent, so the two calls
     * must stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //umeng
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ShareSDK is stopped, with this activity as context, when the login screen is destroyed.
        ShareSDK.stopSDK(this);
    }

    /**
     * 设置环信信息
     */
    public void setHXinfo() {
         // Requires LoginHelper to be logged in already, because the uid sent comes from it; each
         // EMClient success callback calls this right after LoginHelper.login.
         mConfig = new Config_(LoginActivity.this);
        Command.GetUserInfo cmd=new Command.GetUserInfo(LoginHelper.getInstance().getUid()+"");
        // The same generic-superclass technique as the login calls, here for
        // BaseResponse<UserInfoData>.
        Type type = new BaseResponse<ResponseStruct.UserInfoData>() {
        }.getClass().getGenericSuperclass();
        Log.i("sun", "----um-----url--------token---" +cmd.toString());
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try{
                    userInfoData=(ResponseStruct.UserInfoData)resp.data;
                    Log.i("sun", "----um-----info---------" + userInfoData.userInfo.toString());
                    // When a profile is present, its user type, avatar and nickname go into
                    // preferences and then into the chat-user cache: an uncached uid gets a new
                    // entry, and a cached EaseUser is updated in place.
                    if(userInfoData.userInfo!=null){
                        mConfig.user_type().put(userInfoData.userInfo.user_type);
                        mConfig.userHead().put(userInfoData.userInfo.head);
                        mConfig.nickName().put(userInfoData.userInfo.nick_name);
                        if(YDLApplication.getUserInfo(userInfoData.userInfo.uid+"")==null){
                            YDLApplication.saveEaseMap(userInfoData.userInfo.uid+"",userInfoData.userInfo.nick_name,userInfoData.userInfo.head);
                        }else {
                            EaseUser easeUser = YDLApplication.getUserInfo(userInfoData.userInfo.uid+"");
                            easeUser.setAvatar(userInfoData.userInfo.head);
                            easeUser.setNick(userInfoData.userInfo.nick_name);
                        }
                    }
                }catch (Exception e){
                    // Errors, including missing response data, are logged at debug level and
                    // otherwise dropped.
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }
}

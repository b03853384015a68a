/*
 * Account settings screen that shows the masked phone number, the password state, WeChat and QQ
 * binding state and an earpiece-mode toggle. It routes taps to phone binding, password change,
 * notification settings, a blacklist web page, third-party bind and unbind, and logout. All
 * displayed state is read from AppIn.INSTANCE.getUserInfo(), and the bind, unbind and logout paths
 * write back into that same object so later redraws agree with it. Network calls go through
 * UserHttp and LoginApiRequestUtil as RxJava streams observed on the main thread, each shown with
 * a progress dialog that its callbacks dismiss. Most methods open with a PatchProxy guard that,
 * when a redirect is present, hands the call to PatchProxy.accessDispatch and skips the body.
 */
package com.jalvitra.welreno.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.jalvitra.welreno.AppConstants;
import com.jalvitra.welreno.NotificationsSettingActivity;
import com.jalvitra.welreno.PwdCheckActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.router.ImIn;
import com.welreno.user.LoginUtils;
import com.welreno.user.http.LoginApiRequestUtil;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.BindQQ;
import com.welreno.user.http.request.BindWX;
import com.welreno.user.http.request.UnBindThirdLoginParam;
import com.welreno.user.http.response.ChcekPhoneResponeBean;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.user.ui.login.VerificationCodeActivity;
import com.welreno.ydlcommon.YdlBuryPointUtil;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.event.RefreshRecentContactListEvent;
import com.welreno.ydlcommon.event.UpdateBindStatusEvent;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.utils.SharedPreferencesEditor;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.obtenia.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static redirect slot read by the PatchProxy guards of the activity's own methods; each
     * anonymous listener below declares and checks its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TitleBar tb_title;
    JumpTextView jtv_phone, jtv_change_password;
    LinearLayout ll_change_password;
    JumpTextView person_notify_setting;
    JumpTextView person_black_setting;
    JumpTextView jtv_wechat, jtv_qq;
    RoundCornerButton rcb_exit;
    /**
     * Stays null until initDataAndEvent assigns it after init(); the bind and unbind requests all
     * go through it.
     */
    private UserHttp userHttp;
    ToggleButton tb_eare;
    private String EAR_MODE = "0";
    /**
     * Values written under the "EarMode" preference key by changeEarMode; initEarMode treats any
     * other stored value as never set.
     */
    private final static String OPEN = "1";
    private final static String CLOSE = "2";


    /**
     * Supplies the layout for this screen; the only method here without a PatchProxy guard.
     */
    @Override
    public int layoutResId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initDataAndEvent() {
        // If a redirect is installed for this method, the call is dispatched to it and the
        // original body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 514, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 514, new Class[0], Void.TYPE);
            return;
        }
        // The title bar id comes from the com.welreno.av R class, not this module's R. All views
        // are looked up before init() and the click wiring, which dereference them.
        tb_title = (TitleBar) findViewById(com.welreno.av.R.id.tb_title);
        jtv_phone = (JumpTextView) findViewById(R.id.jtv_phone);
        jtv_change_password = (JumpTextView) findViewById(R.id.jtv_change_password);
        ll_change_password = (LinearLayout) findViewById(R.id.ll_change_password);
        person_notify_setting = (JumpTextView) findViewById(R.id.person_notify_setting);
        person_black_setting = (JumpTextView) findViewById(R.id.person_black_setting);
        tb_eare = (ToggleButton) findViewById(R.id.tb_eare);
        jtv_wechat = (JumpTextView) findViewById(R.id.jtv_wechat);
        jtv_qq = (JumpTextView) findViewById(R.id.jtv_qq);
        rcb_exit = (RoundCornerButton) findViewById(R.id.rcb_exit);

        jtv_phone.setOnClickListener(this);
        jtv_change_password.setOnClickListener(this);
        jtv_wechat.setOnClickListener(this);
        jtv_qq.setOnClickListener(this);
        rcb_exit.setOnClickListener(this);
        person_notify_setting.setOnClickListener(this);
        person_black_setting.setOnClickListener(this);

        // init() installs the toggle listener and paints the labels from cached user info;
        // EventBus registration follows so later UpdateBindStatusEvent posts repaint them.
        init();
        EventBus.getDefault().register(this);
        userHttp = UserHttpImpl.Companion.getInstance();
        // initEarMode only touches the IM earpiece mode when no choice was ever stored;
        // getPasswordData then asks the server whether the account has a password.
        initEarMode();
        getPasswordData();
    }

    /**
     * Sets the password row's right-hand label from the server. It returns without a request when
     * the phone or country code is empty, because both are passed to checkPhoneStatus. The check
     * subscribes on the io scheduler and reports on the main thread. A hasPwd of 1 selects the
     * change label; any other value, a null response or null data, and any error select the set
     * label.
     */
    private void getPasswordData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 515, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 515, new Class[0], Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone()) ||
                TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getCountry_code())) {
            return;
        }
        showProgressDialog();
        LoginApiRequestUtil.Companion.checkPhoneStatus(
                AppIn.INSTANCE.getUserInfo().getPhone(),
                AppIn.INSTANCE.getUserInfo().getCountry_code())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    dismissProgressDialog();
                    // The subscriber receives an untyped value, so it is cast to the expected
                    // response shape before hasPwd is read.
                    BaseResponse<ChcekPhoneResponeBean> checkPhoneResponseBean = (BaseResponse<ChcekPhoneResponeBean>) o;
                    if (checkPhoneResponseBean != null && checkPhoneResponseBean.data != null) {
                        if (checkPhoneResponseBean.data.getHasPwd() == 1) {
                            hasPassword(true);
                        } else {
                            hasPassword(false);
                        }
                    } else {
                        hasPassword(false);
                    }
                }, new ThrowableConsumer() {
                    // This anonymous callback carries its own redirect field, consulted by its own
                    // guard rather than the activity's.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NotNull String message) {
                        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 403, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 403, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // An error is shown the same way as no password: the row offers to set
                        // one.
                        dismissProgressDialog();
                        hasPassword(false);
                    }
                });
    }

    /**
     * Chooses the password row text: "去修改" (go change) when a password exists, "去设置" (go set)
     * otherwise. For the dispatch call the boolean is boxed as a Byte of 1 or 0.
     */
    private void hasPassword(boolean isHavePass) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isHavePass ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 516, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isHavePass ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 516, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isHavePass) {
            jtv_change_password.setRightText("去修改");
        } else {
            jtv_change_password.setRightText("去设置");
        }
    }

    /**
     * Reads the "EarMode" preference; a stored "1" or "2" means a choice was already made and
     * nothing changes. Any other value, including a missing key, leads to updateEarMode(false). No
     * preference is written here, so this repeats on each setup until changeEarMode stores a
     * value.
     */
    private void initEarMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 517, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 517, new Class[0], Void.TYPE);
            return;
        }
        String earModeVal = SharedPreferencesEditor.getString("EarMode");
        if (OPEN.equals(earModeVal) || CLOSE.equals(earModeVal)) {
            return;
        }
        //从来没有设置
        ImIn.INSTANCE.updateEarMode(false);
    }

    /**
     * Persists the toggle state: true stores "1" (OPEN), false stores "2" (CLOSE), after which
     * initEarMode leaves the IM mode alone.
     */
    private void changeEarMode(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 518, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 518, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            SharedPreferencesEditor.putString("EarMode", checked ? OPEN : CLOSE);
        }
    }

    /**
     * Wires the earpiece toggle and paints the phone, password row, QQ and WeChat labels from the
     * cached user info.
     */
    void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 519, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 519, new Class[0], Void.TYPE);
            return;
        }

        // The listener both updates the IM module and saves the preference. CompoundButton fires
        // it only on a real state change, so the setChecked call in onResume runs it whenever the
        // IM state differs from the toggle.
        tb_eare.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ImIn.INSTANCE.updateEarMode(isChecked);
            changeEarMode(isChecked);
        });

        // The phone is shown masked by isNullString. The password row hides when there is no
        // phone, because changePassword passes that phone to VerificationCodeActivity.
        jtv_phone.setRightText(isNullString(AppIn.INSTANCE.getUserInfo().getPhone()));
        if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
            ll_change_password.setVisibility(View.GONE);
        } else {
            ll_change_password.setVisibility(View.VISIBLE);
        }
        // The QQ row is made visible and labelled only for channel names starting with "android";
        // for other channels its visibility stays as the layout declares it.
        if (YdlCommonOut.Companion.getChannelName().startsWith("android")) {
            jtv_qq.setVisibility(View.VISIBLE);
            if (AppIn.INSTANCE.getUserInfo().getBind_qq() == 0) {
                jtv_qq.setRightText("未绑定");
            } else {
                jtv_qq.setRightText("已绑定");
            }

        }
        // A bind_weixin of 0 shows "未绑定" (not bound); any other value shows "已绑定" (bound).
        if (AppIn.INSTANCE.getUserInfo().getBind_weixin() == 0) {
            jtv_wechat.setRightText("未绑定");
        } else {
            jtv_wechat.setRightText("已绑定");
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 520, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 520, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        dismissProgressDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 delivers UpdateBindStatusEvent here by the onEvent method name. It repaints the
     * same labels as init() from the current user info, except that the QQ label is set regardless
     * of channel and the toggle is not touched.
     */
    public void onEvent(UpdateBindStatusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 521, new Class[]{UpdateBindStatusEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 521, new Class[]{UpdateBindStatusEvent.class}, Void.TYPE);
            return;
        }
        jtv_phone.setRightText(isNullString(AppIn.INSTANCE.getUserInfo().getPhone()));
        if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
            ll_change_password.setVisibility(View.GONE);
        } else {
            ll_change_password.setVisibility(View.VISIBLE);
        }
        if (AppIn.INSTANCE.getUserInfo().getBind_qq() == 0) {
            jtv_qq.setRightText("未绑定");
        } else {
            jtv_qq.setRightText("已绑定");
        }
        if (AppIn.INSTANCE.getUserInfo().getBind_weixin() == 0) {
            jtv_wechat.setRightText("未绑定");
        } else {
            jtv_wechat.setRightText("已绑定");
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 522, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 522, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.jtv_phone:
                // A logged-in user with a phone goes to PwdCheckActivity to change it; anyone
                // else, including a logged-out user, goes to bindPhone.
                if (AppIn.INSTANCE.isLogin() && !TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {  //更换手机号
                    startActivity(new Intent(this, PwdCheckActivity.class));
                } else {//绑定手机号
                    bindPhone();
                }
                break;
            case R.id.jtv_change_password:
                // Only a logged-in user without a phone gets the toast; everyone else, logged-out
                // users included, reaches changePassword.
                if (AppIn.INSTANCE.isLogin() && TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
                    ToastUtil.toastShort(this, "未绑定手机号，无法修改密码");
                } else {
                    changePassword();
                }
                break;
            case R.id.person_notify_setting://消息提醒
                startActivity(new Intent(AccountSettingActivity.this, NotificationsSettingActivity.class));
                break;
            case R.id.person_black_setting://黑名单
                // The blacklist is an H5 page whose address comes from AppConstants.getMy_BLACK(),
                // opened with a null second parameter.
                H5Params h5Params = new H5Params(AppConstants.Companion.getMy_BLACK(), null);
                NewH5Activity.start(this, h5Params);
                break;
            case R.id.jtv_wechat:
                // A bind flag of 0 starts OAuth binding; any other value asks to confirm
                // unbinding.
                if (AppIn.INSTANCE.getUserInfo().getBind_weixin() == 0) { //未绑定微信
                    bindWx();
                } else {
                    showEnsureDialog(1);
                }
                break;
            case R.id.jtv_qq:
                if (AppIn.INSTANCE.getUserInfo().getBind_qq() == 0) {
                    bindQQ();
                } else {
                    showEnsureDialog(2);
                }
                break;
            case R.id.rcb_exit:
                LogOut();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 523, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 523, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes the screen and sets the cached user info to null before calling LoginUtils.logout
     * and YdlBuryPointUtil.reLogin, then posts a RefreshRecentContactListEvent on the default bus.
     */
    private void LogOut() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 524, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 524, new Class[0], Void.TYPE);
            return;
        }

        finish();
        AppIn.INSTANCE.setUserInfo(null);

        LoginUtils.logout();
        YdlBuryPointUtil.reLogin();

        //发送刷新通知
        EventBus.getDefault().post(new RefreshRecentContactListEvent());
    }

    /**
     * Shows a progress dialog and starts UMShareAPI OAuth for QQ. On completion with data, the
     * openid and unionid from the result map go to userHttp.bindQQ. RxUtils.resultData unwraps the
     * response; success sets bind_qq to 1 and the label to bound, and a failure message is shown
     * through ToastHelper. onError dismisses the dialog and toasts the throwable message, onCancel
     * only dismisses it, and onStart does nothing.
     */
    private void bindQQ() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 525, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 525, new Class[0], Void.TYPE);
            return;
        }
        showProgressDialog("绑定QQ中...");
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void onStart(SHARE_MEDIA platform) {
            }


            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (PatchProxy.isSupport(new Object[]{platform, new Integer(action), data}, this, changeQuickRedirect, false, 383, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{platform, new Integer(action), data}, this, changeQuickRedirect, false, 383, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Map.class}, Void.TYPE);
                } else if (data != null) {
                    userHttp.bindQQ(new BindQQ(data.get("openid"), data.get("unionid")))
                            .compose(RxUtils.resultData())   //将resultData操作符应用到Observable<BaseResponse>，将Observable<BaseResponse>转化为Observable<T>
                            .observeOn(AndroidSchedulers.mainThread())   //下游操作切换到主线程执行
                            .subscribe(o -> {
                                dismissProgressDialog();
                                // The cached flag is set locally so later clicks and onEvent
                                // repaints treat QQ as bound without refetching user info.
                                AppIn.INSTANCE.getUserInfo().setBind_qq(1);
                                jtv_qq.setRightText("已绑定");
                                ToastUtil.toastShort(AccountSettingActivity.this, "绑定成功");
                            }, new ThrowableConsumer() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void accept(@NotNull String message) {
                                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 446, new Class[]{String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 446, new Class[]{String.class}, Void.TYPE);
                                        return;
                                    }
                                    dismissProgressDialog();
                                    ToastHelper.Companion.show(message);
                                }
                            });
                    // The cached authorization is deleted right after the bind request is
                    // subscribed, without waiting for its result, and this same listener is passed
                    // to receive the deletion's callbacks.
                    UMShareAPI.get(AccountSettingActivity.this).deleteOauth(AccountSettingActivity.this, SHARE_MEDIA.QQ, this);
                }
            }


            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (PatchProxy.isSupport(new Object[]{platform, new Integer(action), t}, this, changeQuickRedirect, false, 384, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{platform, new Integer(action), t}, this, changeQuickRedirect, false, 384, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Throwable.class}, Void.TYPE);
                    return;
                }
                dismissProgressDialog();
                ToastUtil.toastShort(AccountSettingActivity.this, t.getMessage());
            }


            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (PatchProxy.isSupport(new Object[]{platform, new Integer(action)}, this, changeQuickRedirect, false, 385, new Class[]{SHARE_MEDIA.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{platform, new Integer(action)}, this, changeQuickRedirect, false, 385, new Class[]{SHARE_MEDIA.class, Integer.TYPE}, Void.TYPE);
                } else {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Same flow as bindQQ for WeChat: the openid and unionid go to userHttp.bindWX, success sets
     * bind_weixin to 1, and the cached WeChat authorization is then deleted.
     */
    private void bindWx() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 526, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 526, new Class[0], Void.TYPE);
            return;
        }
        showProgressDialog("绑定微信中...");
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void onStart(SHARE_MEDIA platform) {
            }


            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (PatchProxy.isSupport(new Object[]{platform, new Integer(action), data}, this, changeQuickRedirect, false, 417, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{platform, new Integer(action), data}, this, changeQuickRedirect, false, 417, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Map.class}, Void.TYPE);
                    return;
                }
                if (data != null) {
                    String openid = data.get("openid");
                    String unionid = data.get("unionid");
                    userHttp.bindWX(new BindWX(openid, unionid))
                            .compose(RxUtils.resultData())   //将resultData操作符应用到Observable<BaseResponse>，将Observable<BaseResponse>转化为Observable<T>
                            .observeOn(AndroidSchedulers.mainThread())   //下游操作切换到主线程执行
                            .subscribe(o -> {
                                dismissProgressDialog();
                                // Marking WeChat bound here is what makes the next tap on the row
                                // offer unbinding instead of binding.
                                AppIn.INSTANCE.getUserInfo().setBind_weixin(1);
                                jtv_wechat.setRightText("已绑定");
                                ToastUtil.toastShort(AccountSettingActivity.this, "绑定成功");
                            }, new ThrowableConsumer() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void accept(@NotNull String message) {
                                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 423, new Class[]{String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 423, new Class[]{String.class}, Void.TYPE);
                                        return;
                                    }
                                    dismissProgressDialog();
                                    ToastHelper.Companion.show(message);
                                }
                            });
                    UMShareAPI.get(AccountSettingActivity.this).deleteOauth(AccountSettingActivity.this, SHARE_MEDIA.WEIXIN, this);
                }
            }


            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (PatchProxy.isSupport(new Object[]{platform, new Integer(action), t}, this, changeQuickRedirect, false, 418, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{platform, new Integer(action), t}, this, changeQuickRedirect, false, 418, new Class[]{SHARE_MEDIA.class, Integer.TYPE, Throwable.class}, Void.TYPE);
                    return;
                }
                dismissProgressDialog();
                ToastUtil.toastShort(AccountSettingActivity.this, t.getMessage());
            }


            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (PatchProxy.isSupport(new Object[]{platform, new Integer(action)}, this, changeQuickRedirect, false, 419, new Class[]{SHARE_MEDIA.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{platform, new Integer(action)}, this, changeQuickRedirect, false, 419, new Class[]{SHARE_MEDIA.class, Integer.TYPE}, Void.TYPE);
                } else {
                    dismissProgressDialog();
                }
            }
        });
    }


    /**
     * Confirmation before unbinding; type 1 asks about WeChat, any other value about QQ. Cancel
     * does nothing, and confirm passes the same type to checkUnbind.
     */
    private void showEnsureDialog(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 527, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 527, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String hintInfo;
        if (type == 1) {
            hintInfo = "您确认要解绑微信？";
        } else {
            hintInfo = "您确认要解绑QQ？";
        }
        CommonDialog.create(this).setMessage(hintInfo).setLeftOnclick("取消", view ->
        {
        }).setRightClick("确认", view -> {
            checkUnbind(type);
        }).setCancelAble(true).show();
    }

    /**
     * When the account has a phone, unbinding goes straight to unbindThirdLogin. Without a phone
     * it counts the third-party flags equal to 1, and noticeDialog's extra warning is shown only
     * when that count is not 2. Example: no phone, bind_weixin 1, bind_qq 0 gives a count of 1, so
     * the warning appears and confirming it unbinds.
     */
    private void checkUnbind(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 528, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 528, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        //手机号为空，需要检查微信和QQ 绑定情况
        if (TextUtils.isEmpty(AppIn.INSTANCE.getUserInfo().getPhone())) {
            int bindNum = 0;
            if (AppIn.INSTANCE.getUserInfo().getBind_weixin() == 1) {
                bindNum++;
            }
            if (AppIn.INSTANCE.getUserInfo().getBind_qq() == 1) {
                bindNum++;
            }
            if (bindNum != 2) {
                noticeDialog(type);
            }
        } else {
            unbindThirdLogin(type);
        }

    }

    /**
     * Second confirmation, warning that without a bound phone the account information is cleared
     * on unbinding; confirm calls unbindThirdLogin with the same type.
     */
    private void noticeDialog(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 529, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 529, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        CommonDialog.create(this).setMessage("由于您账号未绑定手机号，取消绑定后账号信息将被清除，确认要解绑？").setLeftOnclick("取消", view ->
        {
        }).setRightClick("确认", view -> {
            unbindThirdLogin(type);
        }).setCancelAble(true).show();
    }

    /**
     * Sends the type in an UnBindThirdLoginParam on the io scheduler. Code 200 counts as success:
     * the local flag for WeChat (type 1) or QQ (any other type) drops to 0 and the label returns
     * to not bound. Other codes toast response.msg, and stream errors toast the error message.
     */
    private void unbindThirdLogin(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 530, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 530, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        UnBindThirdLoginParam unBindThirdLoginParam = new UnBindThirdLoginParam();
        unBindThirdLoginParam.type = type;
        showProgressDialog();
        userHttp.unBindThirdLogin(unBindThirdLoginParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    dismissProgressDialog();
                    // The result code is checked directly here instead of through
                    // RxUtils.resultData as in the bind flows.
                    BaseResponse response = (BaseResponse) o;
                    if (response != null && response.code == 200) {
                        ToastUtil.toastShort("解绑成功");
                        //更新本地数据
                        if (type == 1) { //微信
                            AppIn.INSTANCE.getUserInfo().setBind_weixin(0);
                            jtv_wechat.setRightText("未绑定");
                        } else {
                            AppIn.INSTANCE.getUserInfo().setBind_qq(0);
                            jtv_qq.setRightText("未绑定");
                        }
                    } else {
                        ToastUtil.toastShort(response.msg);
                    }
                }, new ThrowableConsumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NotNull String message) {
                        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 351, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 351, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        dismissProgressDialog();
                        ToastUtil.toastShort(message);
                    }
                });
    }


    /**
     * Password change goes through VerificationCodeActivity in its forget-password status, seeded
     * with the cached phone and country code.
     */
    private void changePassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 531, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 531, new Class[0], Void.TYPE);
            return;
        }
        VerificationCodeActivity.Companion.start(this, AppIn.INSTANCE.getUserInfo().getPhone(), AppIn.INSTANCE.getUserInfo().getCountry_code(), VerificationCodeActivity.Companion.getSTATUS_FORGET_PWD());
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 532, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 532, new Class[0], Void.TYPE);
            return;
        }
        RegisterAndLoginActivity.Companion.start(this, true);
    }


    /**
     * Returns "未绑定" for a null or empty string; otherwise copies it, replacing the characters at
     * indices 3, 4 and 5 with "*". Example: "13812345678" becomes "138***45678", "1234" becomes
     * "123*", and strings of three characters or fewer are unchanged.
     */
    private String isNullString(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 533, new Class[]{String.class}, String.class)) {
            // Unlike the void methods, this guard returns the value produced by the dispatched
            // redirect.
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 533, new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(str)) {
            return "未绑定";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            if (i >= 3 && i <= 5) {
                sb.append("*");
            } else {
                sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 534, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 534, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        jtv_phone.setRightText(isNullString(AppIn.INSTANCE.getUserInfo().getPhone()));
        if (ImIn.INSTANCE.getEarModeIsOpen()) {
            tb_eare.setChecked(true);
        } else {
            tb_eare.setChecked(false);
        }
        if (AppIn.INSTANCE.isBindPhone()) {
            ll_change_password.setVisibility(View.VISIBLE);
        } else {
            ll_change_password.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 535, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 535, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
    }
}

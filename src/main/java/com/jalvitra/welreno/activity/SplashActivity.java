/*
 * Runs the app's launch screen: it gates startup on a privacy agreement, a one-time permission
 * prompt and login state, then routes to a deep link, the main screen, a login screen or a forced
 * phone-binding screen. initDataAndEvent starts two background requests whose results only set
 * shared state (the one-key login switch and global info), then calls checkSecretAgreement.
 * continueStartup is reached once the agreement is settled and leads through showPermissionDialog
 * to dispatchLaunch, which picks the destination. Network requests run on the io scheduler and
 * deliver their results on the main thread. Most methods first ask PatchProxy whether a Robust
 * patch handles the call, and return early if it does.
 */
package com.jalvitra.welreno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.base.App;
import com.jalvitra.welreno.functions.UserManager;
import com.jalvitra.welreno.http.AppRepository;
import com.fm.openinstall.OpenInstall;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydlcommon.base.BaseActivity;
import com.obtenia.ydlcommon.data.http.ApiResponse;
import com.obtenia.ydlcommon.data.http.BaseResponse;
import com.obtenia.ydlcommon.data.http.ErrorConsumer;
import com.obtenia.ydlcommon.data.http.ResponseTransformers;
import com.obtenia.ydlcommon.utils.ActivityStack;
import com.obtenia.ydlcommon.utils.PrefUtils;
import com.obtenia.ydlcommon.utils.handler.ErrorMessageHandler;
import com.obtenia.ydlcommon.utils.track.EventTracker;
import com.welreno.common.tools.ToastUtils;
import com.welreno.user.LoginFlags;
import com.welreno.user.UserHelper;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.http.UserHttpClient;
import com.welreno.user.http.UserRepository;
import com.welreno.user.http.response.SecretResponse;
import com.welreno.user.ui.login.BindPhoneActivity;
import com.welreno.user.ui.login.OneKeyLoginHelper;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.user.ui.login.SecretActivity;
import com.welreno.user.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Launch activity reachable through the router path "/main/splash"; it never shows content of its
 * own beyond the splash layout and always ends by handing off to another screen or by finishing.
 */
@Route(path = "/main/splash")
public class SplashActivity extends BaseActivity {
    /**
     * Robust patch hook consulted at the top of most methods; while it is null or no patch
     * matches, the method's own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Kept so the permission dialog is built at most once per activity instance and so
     * requestPermissions can dismiss the same dialog it was tapped from.
     */
    private CommonDialog permissionDialog;
    /**
     * Set in onDestroy so that a late callback reaching startLoginFlow after the activity is gone
     * does nothing.
     */
    private boolean destroyed = false;
    /**
     * Starts true, so if the one-key login config request fails or has not returned yet, goToLogin
     * still tries one-key login when the environment allows it.
     */
    private boolean secretEnabled = true;

    public static Intent createIntent(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 112, new Class[]{Activity.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        return new Intent(activity, SplashActivity.class);
    }

    /**
     * Swallows errors from the one-key login config request, leaving secretEnabled at its current
     * value.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }

    private void openDeepLink(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, patchRedirect, false, 121, new Class[]{Uri.class}, void.class).isSupported) {
            return;
        }
        // Marked before starting MainActivity, the same way goToMain does, so both hand-offs set
        // this flag.
        MainActivity.loginChecked = true;
        MainActivity.startWithUri(this, uri);
        overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        finish();
    }

    private void handleBindCheck(ApiResponse s) throws Exception {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 130, new Class[]{ApiResponse.class}, void.class).isSupported) {
            return;
        }
        // The bind check reports its code as a string, so success is the text "200"; data true
        // means the user must bind a phone before going further.
        if (s.code.equals("200")) {
            if ((Boolean) s.data) {
                // Only this branch finishes without reaching the main screen; the false case and
                // every non-200 code fall through to goToMain, the latter also toasting the server
                // message.
                BindPhoneActivity.Companion.start(this, true, true);
                finish();
                return;
            } else {
                goToMain();
            }
        } else {
            goToMain();
            ToastUtils.showToast(s.msg);
        }
    }

    /**
     * 用户未阅读时需要网络请求
     */
    @SuppressLint("CheckResult")
    void checkSecretAgreement() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 116, new Class[0], void.class).isSupported) {
            return;
        }
        // An empty stored value means the user has not yet agreed; any other value skips the
        // network check and goes straight on.
        String value = PrefUtils.getString("hasAgreeSecret");
        if (value.equals("")) {
            UserRepository.Companion.getInstance().getPrivacyAgreement().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ydlResponse -> handleSecretStatus(ydlResponse), new ErrorConsumer() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void accept(@NotNull String str) {
                            if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 133, new Class[]{String.class}, void.class).isSupported) {
                                return;
                            }
                            SplashActivity.this.continueStartup();
                        }
                    });
            return;
        }
        continueStartup();
    }

    public void continueStartup() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115, new Class[0], void.class).isSupported) {
            return;
        }
        // showPermissionDialog may run dispatchLaunch synchronously here, so navigation can begin
        // before the flag check below.
        showPermissionDialog();
        Intent intent = getIntent();
        // Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT: an existing task was brought forward
        if ((intent.getFlags() & 4194304) != 0) {
            finish();
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        if (PatchProxy.proxy(new Object[]{throwable}, this, patchRedirect, false, 129, new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        ToastUtils.showToast(throwable.getMessage());
        goToMain();
    }

    private void handleSecretConfig(BaseResponse<?> ydlResponse) throws Exception {
        if (PatchProxy.proxy(new Object[]{ydlResponse}, this, patchRedirect, false, 128, new Class[]{BaseResponse.class}, void.class).isSupported) {
            return;
        }
        // Unlike the agreement status, this config response treats the integer code 200 as
        // success; any other code leaves secretEnabled and the one-key login switch unchanged.
        if (ydlResponse.code == 200) {
            boolean booleanValue = ((Boolean) ydlResponse.data).booleanValue();
            this.secretEnabled = booleanValue;
            OneKeyLoginHelper.Companion.setOpenOneKeyLogin(booleanValue);
        }
    }

    private void handleSecretStatus(BaseResponse secretStatus) throws Exception {
        if (PatchProxy.proxy(new Object[]{secretStatus}, this, patchRedirect, false, 132, new Class[]{BaseResponse.class}, void.class).isSupported) {
            return;
        }
        // The agreement screen is shown only when the code is 0 and is_open is exactly 1; every
        // other combination, such as code 0 with is_open 0, continues startup directly.
        if (secretStatus.code != 0 || ((SecretResponse) secretStatus.data).getIs_open() != 1) {
            continueStartup();
        } else {
            // The agreement's decision comes back through onActivityResult, which either resumes
            // startup or ends the process.
            SecretActivity.Companion.start(this, ((SecretResponse) secretStatus.data).getContent());
        }
    }

    private void showPermissionDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 118, new Class[0], void.class).isSupported) {
            return;
        }
        final String[] strArr = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The flag is the string "true" once the dialog has been shown; any other value, including
        // an unset one, shows it.
        String shown = PrefUtils.getString("isShowPermissionDialog");
        if (!shown.equals("true")) {
            // If the dialog already exists this call returns without dispatching; progress then
            // depends on the user tapping through the dialog.
            if (this.permissionDialog == null) {
                this.permissionDialog = new CommonDialog.Builder(this).setContentView(R.layout.activity_splash_permission).setAnimation(0).setFullScreen().setOnClickListener(R.id.permission_next, view -> requestPermissions(strArr, view)).show();
                // Stored as soon as the dialog appears, not when it is answered, so a later launch
                // skips straight to dispatchLaunch even if this one was abandoned.
                PrefUtils.putString("isShowPermissionDialog", "true");
                // Insets the full-screen dialog by 100 pixels on the left and right so its content
                // does not span the whole width.
                this.permissionDialog.getWindow().getDecorView().setPadding(100, 0, 100, 0);
                return;
            }
            return;
        }
        dispatchLaunch();
    }

    private void requestPermissions(String[] permissions, View view) {

        if (PatchProxy.proxy(new Object[]{permissions, view}, this, patchRedirect, false, 131, new Class[]{String[].class, View.class}, void.class).isSupported) {
            return;
        }
        // The dialog is dismissed before the system request so the permission prompt is not drawn
        // over it.
        this.permissionDialog.dismiss();
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onGranted(List<String> permissions2, boolean isAll) {
                        if (PatchProxy.proxy(new Object[]{permissions2, new Byte(isAll ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 134, new Class[]{List.class, boolean.class}, void.class).isSupported) {
                            return;
                        }
                        // Dispatches only when every requested permission was granted; a partial
                        // grant without a denial callback does not move on here.
                        if (isAll) {
                            SplashActivity.this.dispatchLaunch();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions2, boolean quick) {
                        if (PatchProxy.proxy(new Object[]{permissions2, new Byte(quick ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 135, new Class[]{List.class, boolean.class}, void.class).isSupported) {
                            return;
                        }
                        ToastUtils.showToast("为保证程序正常运行，请授予相关权限");
                        // Denial still continues the launch, after a toast asking the user to
                        // grant the permissions.
                        SplashActivity.this.dispatchLaunch();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void checkBindStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 119, new Class[0], void.class).isSupported) {
            return;
        }
        // Both identifiers are optional; a missing one is left out of the map rather than sent as
        // null.
        LoginSession.UserInfo userInfo = UserHelper.Companion.getUser().getUserInfo();
        // With no stored user info no request is made and this method neither navigates nor
        // finishes.
        if (userInfo != null) {
            HashMap hashMap = new HashMap();
            if (userInfo.getOpen_id_qqapp() != null) {
                hashMap.put("openid", userInfo.getOpen_id_qqapp());
            }
            if (userInfo.getUnion_id() != null) {
                hashMap.put("unionid", userInfo.getUnion_id());
            }
            // Success is handled by handleBindCheck; any transport error is toasted and still
            // leads to the main screen.
            UserHttpClient.Companion.isNeedForceBindPhone(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> handleBindCheck(s), throwable -> handleError(throwable));
        }
    }

    private void goToMain() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 120, new Class[0], void.class).isSupported) {
            return;
        }
        // Set so MainActivity treats the login check as already done by this screen.
        MainActivity.loginChecked = true;
        MainActivity.start(this);
        overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        finish();
    }

    private void hideStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 122, new Class[0], void.class).isSupported) {
            return;
        }
        // WindowManager.LayoutParams.FLAG_FULLSCREEN
        getWindow().setFlags(1024, 1024);
    }

    public void startLoginFlow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 123, new Class[0], void.class).isSupported) {
            return;
        }
        // Guards the asynchronous paths that can call this after the activity is destroyed, so no
        // login screen is opened from a dead activity.
        if (this.destroyed) {
            return;
        }
        goToLogin();
        // Set after goToLogin has started navigation; dispatchLaunch clears it only on the
        // non-first-start path.
        LoginFlags.inLoginFlow = true;
    }

    private void goToLogin() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 124, new Class[0], void.class).isSupported) {
            return;
        }
        // One-key login needs both the server switch (secretEnabled) and a usable local
        // environment; otherwise the full registration and login screen opens.
        if (this.secretEnabled && OneKeyLoginHelper.Companion.getAuthHelper().checkEnvAvailable()) {
            // This branch does not finish the splash activity itself, unlike the fallback branch.
            OneKeyLoginHelper.Companion.oneKeyLogin(UserManager.instance.isFirstStart2());
        } else {
            RegisterAndLoginActivity.Companion.start(this, false, true);
            overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
            finish();
        }
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 113, new Class[0], void.class).isSupported) {
            return;
        }
        MainActivity.loginChecked = true;
        // The two request calls are launched before the agreement check so their results can
        // already be applied when dispatchLaunch and goToLogin read them.
        OneKeyLoginHelper.Companion.init(this, 1, 2);
        fetchSecretStatus();
        loadConfig();
        hideStatusBar();
        checkSecretAgreement();
    }

    @SuppressLint("CheckResult")
    private void loadConfig() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 126, new Class[0], void.class).isSupported) {
            return;
        }
        // resultData unwraps the response payload before it is stored in UserManager; errors only
        // reach ErrorMessageHandler and do not alter the launch flow.
        AppRepository.companion.getInstance().getGlobalInfo().compose(ResponseTransformers.resultData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(UserManager.instance::setGlobalInfo2, new ErrorConsumer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void accept(@NotNull String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 136, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                ErrorMessageHandler.Companion.handle(str);
            }
        });
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_splash;
    }

    @SuppressLint("CheckResult")
    private void fetchSecretStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 127, new Class[0], void.class).isSupported) {
            return;
        }
        // Feeds handleSecretConfig; its result is read later by goToLogin, and a failure is
        // ignored so the default stands.
        AppRepository.companion.getInstance().getIsOpenOneKeyLogin2().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(p -> handleSecretConfig(p), error -> ignoreError(error));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 114, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than the agreement code, including a back press from the agreement
        // screen, closes every activity and kills the process.
        if (resultCode == SecretActivity.Companion.getAgreeResultCode()) {
            // Delayed app initialisation runs only after the user has agreed.
            App.getInstance().initDelay();
            continueStartup();
            return;
        }
        ActivityStack.Companion.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 125, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Set after the superclass has torn down, and read by startLoginFlow.
        this.destroyed = true;
    }

    void dispatchLaunch() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 117, new Class[0], void.class).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                String uriString = data.toString();
                if (uriString.contains("ydl-user://")) {
                    if (uriString.contains("ydl-user://confide/home")) {
                        openDeepLink(Uri.parse("ydl-user://confide/home"));
                        return;
                    } else {
                        openDeepLink(data);
                        return;
                    }
                }
            }
        }
        // On a first start the launch is tracked, and an activation parameter from
        // OneKeyLoginHelper, when present, is reported to both the event tracker and OpenInstall
        // before routing.
        if (UserManager.instance.isFirstStart2()) {
            EventTracker.Companion.uploadEvent(UserHelper.Companion.getUser().getUid(), "welcome_page", "app_start_up_click", "应用启动无url", "应用启动无api", 4);
            if (!OneKeyLoginHelper.Companion.getActivationParam().isEmpty()) {
                EventTracker.Companion.uploadPageEvent("app_register_page", "activation_click", 0, OneKeyLoginHelper.Companion.getActivationParam());
                OpenInstall.reportEffectPoint("android_start", 1L);
            }
            // First-time users who are not logged in go to login, while later launches without
            // login go to the main screen instead.
            if (!UserManager.instance.isLogin2()) {
                startLoginFlow();
                return;
            } else {
                checkBindStatus();
                return;
            }
        }
        if (!UserManager.instance.isLogin2()) {
            goToMain();
        } else {
            checkBindStatus();
        }
        // Reached only on the non-first-start path, since the first-start branches return before
        // this line.
        LoginFlags.inLoginFlow = false;
    }
}

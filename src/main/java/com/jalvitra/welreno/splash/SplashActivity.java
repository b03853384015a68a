/*
 * Shows a full-screen splash, asks for storage permission and then decides where the user goes
 * next. Once storage is granted (and, the first time only, phone-state permission has been asked),
 * init starts the global-info request and either forwards a ydl-user deep link to the main screen
 * at once or arms a 2-second timer that opens the main screen. When the global-info reply arrives
 * on a first start, the timer is cancelled and the guide/login screen opens instead; otherwise the
 * reply is kept for jumpAd. The timer disposable, the stopped flag, the destroyed flag and the
 * network-error flag are shared across these callbacks and the lifecycle methods.
 */
package com.jalvitra.welreno.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.ad.AdvertActivity;
import com.jalvitra.welreno.data.AppDataManager;
import com.jalvitra.welreno.functions.UserManager;
import com.jalvitra.welreno.router.AppIn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welreno.common.tools.ToastUtil;
import com.welreno.router.RouterManager;
import com.welreno.ydlcommon.GlobalInfo;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.router.YdlCommonOut;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SplashActivity extends BaseActivity {
    /**
     * Robust redirect holder: every method here except onRestart first asks PatchProxy whether a
     * patch exists for its own index (186, 187, and so on), and if so hands the call to the patch
     * and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onDestroy; jumpToGuide reads it so a late network reply cannot start the login screen
     * from a destroyed activity.
     */
    private boolean isDestroy = false;
    /**
     * Filled only by a successful global-info reply on a non-first start; jumpAd opens the ad
     * screen only when this is non-null.
     */
    private GlobalInfo globalInfo = null;
    /**
     * Set by the global-info error callback; jumpAd then goes straight to the main screen instead
     * of the ad.
     */
    private boolean isNetWorkException = false;

    public static Intent newIntent(Activity activity){
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 186, new Class[]{Activity.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 186, new Class[]{Activity.class}, Intent.class);
        }
        return new Intent(activity,SplashActivity.class);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], Void.TYPE);
            return;
        }
        // Marks the login check as done before any screen is chosen; each jumpMain variant sets it
        // again just before starting MainActivity.
        MainActivity.loginChecked = true;
        initView();
        // Asynchronous: the result arrives later through RxPermissions, so the flag check below
        // still runs in the same call.
        requestPermission();
        // When the system only brought an existing task to the front, this splash copy closes
        // itself instead of showing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }
    void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], Void.TYPE);
            return;
        }
        // The request runs in parallel with the routing below; its reply may later cancel the
        // timer and open the guide.
        getGlobalInfo();
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri url = intent.getData();
            if (url != null) {
                String u = url.toString();
                if (u.contains("ydl-user://")) {
                    if (u.contains("ydl-user://confide/home")){
                        jumpMain(Uri.parse("ydl-user://confide/home"));
                        return;
                    }
                    jumpMain(url);
                    return;
                }
            }
        }
        // Fallback path: the main screen opens after 2 seconds. unBindMain disposes this timer, so
        // onStop, jumpToGuide and jumpAd each cancel the jump. If the activity stops before 2
        // seconds pass, onRestart starts the timer again.
        jumpMainDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, 201, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{aLong}, this, changeQuickRedirect, false, 201, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        jumpMain();
                    }
                });
    }
    /**
     * Called again after each plain denial, so the prompt repeats until the user grants the
     * permission or picks "never ask again".
     */
    private void requestPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], Void.TYPE);
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (PatchProxy.isSupport(new Object[]{permission}, this, changeQuickRedirect, false, 210, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{permission}, this, changeQuickRedirect, false, 210, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    if (permission.granted) {
                        // `permission.name` is granted !
                        try {
                            // The user setting records whether phone-state permission has already
                            // been asked; once it is true, init runs without asking again.
                            if (RouterManager.INSTANCE.getUserRouter().getUserSetting().getPhoneStatusPermissionIsShow()) {
                                init();
                            } else {
                                // Asked at most once: the callback stores true and calls init
                                // whether or not the permission was granted.
                                rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE)
                                        .subscribe(per -> {
                                            if (PatchProxy.isSupport(new Object[]{per}, this, changeQuickRedirect, false, 208, new Class[]{Object.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{per}, this, changeQuickRedirect, false, 208, new Class[]{Object.class}, Void.TYPE);
                                            } else {
                                                RouterManager.INSTANCE.getUserRouter().getUserSetting().setPhoneStatusPermissionIsShow(true);
                                                init();
                                            }
                                        });
                            }
                        }catch (Exception e){
                            // If reading or writing the user setting throws, routing still goes
                            // ahead without the phone-state prompt.
                            init();
                        }
                    } else if(permission.shouldShowRequestPermissionRationale){
                        // Denied permission without ask never again
                        requestPermission();
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtil.toastLong(this,getString(R.string.need_storage_permission_hint));
                        // Opens this app's system settings page so storage can be granted by hand,
                        // then closes the splash; no routing happens on this path.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        finish();
                    }
                });
    }
    /**
     * Handle of the pending 2-second jump; unBindMain disposes it and onStop checks it to know
     * whether a jump was still waiting.
     */
    private Disposable jumpMainDisposable;
    /**
     * True only while the activity is stopped with a jump that had not yet fired; onRestart clears
     * it when it re-arms the timer.
     */
    private boolean jumpMainStopped = false;
    private void getGlobalInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 190, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 190, new Class[0], Void.TYPE);
            return;
        }
        // The request runs on the io scheduler, and resultData unwraps the reply so the callbacks
        // below receive a GlobalInfo.
        Observable<GlobalInfo> observable = AppDataManager.INSTANCE.getHttp().getGlobalInfo()
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData());
        YdlCommonOut.Companion companion = YdlCommonOut.Companion;
        // Publishes the info to the shared common module on the background thread, before the
        // main-thread callback runs.
        observable.doOnNext(o -> {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 203, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 203, new Class[]{Object.class}, Void.TYPE);
            } else {
                companion.setGlobalInfo((GlobalInfo) o);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 209, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 209, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                GlobalInfo globalInfo = (GlobalInfo) o;
                                // On a first start the guide always wins: the pending main-screen
                                // timer is cancelled and the info is not kept.
                                if (AppIn.INSTANCE.isFirstStart()){
                                    jumpToGuide();
                                }else {
                                    this.globalInfo = globalInfo;
                                }
                            }
                        },
                        new ThrowableConsumer() {
                            @Override
                            public void accept(@NotNull String s) {
                                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 184, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 184, new Class[]{String.class}, Void.TYPE);
                                } else {
                                    // Errors only set the flag; the 2-second timer or a deep link
                                    // still moves the user on.
                                    isNetWorkException = true;
                                }
                            }
                        }
                );
    }

    private void jumpAd(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], Void.TYPE);
            return;
        }
        // If the network failed, the user goes to the main screen. If there was no error but the
        // info has not arrived yet, nothing happens and any pending timer stays armed.
        if (isNetWorkException){
            jumpMain();
        }else {
            if (globalInfo!=null) {
                // Cancels the timer first so the main screen cannot open on top of the ad screen.
                unBindMain();
                startActivity(new Intent(this, AdvertActivity.class).putExtra("info", globalInfo));
                finish();
            }
        }
    }
    private void jumpMain(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 192, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 192, new Class[0], Void.TYPE);
            return;
        }
        MainActivity.loginChecked = true;
        MainActivity.start(this);
        // Both jumps use the same alpha fade, set right after starting the next activity and
        // before finishing this one.
        overridePendingTransition(R.anim.activity_enter_alpha_anim,R.anim.activity_exit_alpha_anim);
        finish();
    }
    private void jumpMain(Uri uri)
    {
        if (PatchProxy.isSupport(new Object[]{ uri }, this, changeQuickRedirect, false, 193, new Class[]{ Uri.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ uri }, this, changeQuickRedirect, false, 193, new Class[]{ Uri.class }, Void.TYPE);
            return;
        }
        MainActivity.loginChecked = true;
        // Same steps as jumpMain() but hands the deep-link URI to MainActivity.
        MainActivity.startWithUri(this, uri);
        overridePendingTransition(R.anim.activity_enter_alpha_anim,R.anim.activity_exit_alpha_anim);
        finish();
    }
    private void initView(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 194, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 194, new Class[0], Void.TYPE);
            return;
        }
        // Hides the status bar for the splash layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void jumpToGuide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 195, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 195, new Class[0], Void.TYPE);
            return;
        }
        // Skipped after onDestroy, so a reply that arrives after the activity is gone starts no
        // screen.
        if (!isDestroy) {
            unBindMain();
            jumpToLogin();
        }

    }

    private void jumpToLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 196, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 196, new Class[0], Void.TYPE);
            return;
        }
        // Opens the user module's guide entry and then closes the splash with the same fade as the
        // main-screen jumps.
        UserManager.INSTANCE.getUserService().startFromGuide(this, false, true);
        overridePendingTransition(R.anim.activity_enter_alpha_anim,R.anim.activity_exit_alpha_anim);
        finish();
    }

    private void unBindMain(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 197, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 197, new Class[0], Void.TYPE);
        } else if (jumpMainDisposable!=null && !jumpMainDisposable.isDisposed()){
            jumpMainDisposable.dispose();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 198, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 198, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Cancels the pending jump so the timer cannot open the main screen while this activity is
        // stopped. onRestart starts it again.
        jumpMainStopped = jumpMainDisposable != null && !jumpMainDisposable.isDisposed();
        unBindMain();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The timer restarts with a full 2 seconds, not the time left; for example, stopping 1.5 s
        // in and coming back gives another 2 s wait.
        if (jumpMainStopped) {
            jumpMainStopped = false;
            jumpMainDisposable = Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe(aLong -> jumpMain());
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 199, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 199, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Set after super.onDestroy so that jumpToGuide ignores any later reply.
        isDestroy = true;
    }
}

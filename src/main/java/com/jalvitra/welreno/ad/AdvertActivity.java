/*
 * Splash advert screen that runs at launch. When the intent carries a GlobalInfo "info" extra, it
 * shows the starting-page image and a short countdown, then opens MainActivity. Tapping the image
 * cancels the countdown and follows the ad's link, and tapping the skip container cancels it and
 * opens MainActivity. Without the extra it goes straight to MainActivity. The countdown handle
 * adDisposable is shared by the click handlers and onStop, which dispose it so the completion
 * handler cannot also navigate.
 */
package com.jalvitra.welreno.ad;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.jalvitra.welreno.utils.LinkUrlUtils;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.router.user.UserResponse;
import com.welreno.ydlcommon.GlobalInfo;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.tool.BuryPointUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdvertActivity extends BaseActivity {
    private Disposable adDisposable;

    private ImageView ivSplash;
    private LinearLayout llAdv;
    private TextView tvAdNum;

    @Override
    public int layoutResId() {
        return R.layout.activity_ad;
    }

    @Override
    public void initDataAndEvent() {
        // Sets the static MainActivity flag before anything else; the navigation paths below set
        // it again before starting MainActivity.
        MainActivity.loginChecked = true;
        ivSplash = (ImageView) findViewById(R.id.iv_splash);
        llAdv = (LinearLayout) findViewById(R.id.ll_adv);
        tvAdNum = (TextView) findViewById(R.id.tv_adver_num);
        initView();
        initData();
        //如果启动的Activity不是在task，就马上关闭掉。如果是第一次启动，则走到这一步不会finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    private void initView() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        YdlCommonOut.Companion.getChannelName();
    }

    private void initData() {
        if (getIntent() != null && getIntent().hasExtra("info")) {
            // The extra may still deserialize to null; showAd checks each level of info before
            // using it.
            GlobalInfo info = (GlobalInfo) getIntent().getSerializableExtra("info");
            showAd(info);
        } else {
            jumpMain();
        }
    }

    //3.展示广告
    public void showAd(final GlobalInfo info) {
        // The skip container is shown even when no image is loaded; the image loads only when the
        // activity is not finishing and the URL is non-empty.
        llAdv.setVisibility(View.VISIBLE);
        if (!isFinishing()) {
            if ( info != null && info.info != null && info.info.startingPage != null &&
                    !TextUtils.isEmpty(info.info.startingPage.image_url)) {
                YDLImageCacheManager.showImage(this, info.info.startingPage.image_url, ivSplash);
            }
        }


        //广告倒计时
        adDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .take(2)
                .map(aLong -> String.valueOf(2 - aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    tvAdNum.setText(s);
                }, throwable -> {
                }, () -> {
                    // The analytics event carries the user's uid, or "" when no user info is
                    // available; the same string is used as both key and event name.
                    String value = "";
                    UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
                    if (userInfo != null) {
                        value = userInfo.getUid();
                    }
                    BuryPointUtils.getInstance().createMap()
                                    .put("startup_page_silent", value)
                                    .burryPoint("startup_page_silent");
                    MainActivity.loginChecked = true;
                    MainActivity.start(this);
                    overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
                    finish();
                });

        ivSplash.setOnClickListener(v -> {
            // Disposing first stops the countdown's completion handler from also opening
            // MainActivity after the click. adDisposable is assigned above, before the listener
            // can fire, so it is not null here.
            adDisposable.dispose();
            String value = "";
            UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
            if (userInfo != null) {
                value = userInfo.getUid();
            }
            BuryPointUtils.getInstance().createMap()
                            .put("startup_page_click", value)
                            .burryPoint("startup_page_click");
            // When info or its starting page is missing, link_type becomes null and adJump falls
            // back to opening MainActivity.
            GlobalInfo.GlobalData.StartingPage startingPage =
                    info != null && info.info != null ? info.info.startingPage : null;
            adJump(startingPage != null ? startingPage.link_type : null, startingPage);
        });

        llAdv.setOnClickListener(v -> {
            // Same disposal as the image click, so a skip and the countdown end cannot both start
            // MainActivity.
            adDisposable.dispose();
            String value = "";
            UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
            if (userInfo != null) {
                value = userInfo.getUid();
            }
            BuryPointUtils.getInstance().createMap()
                            .put("startup_page_skip", value)
                            .burryPoint("startup_page_skip");
            MainActivity.loginChecked = true;
            MainActivity.start(this);
            overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
            finish();
        });
    }

    //2.没有广告，直接跳转
    private void jumpMain() {
        MainActivity.loginChecked = true;
        MainActivity.start(this);
        overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MainActivity.start(this);
        overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        finish();
    }

    //判断点击广告的跳转状态
    private void adJump(String link_type, GlobalInfo.GlobalData.StartingPage startingPage) {
        MainActivity.loginChecked = true;
        // An empty or null link type sends the user to MainActivity and closes this screen.
        if (TextUtils.isEmpty(link_type)) {
            MainActivity.start(this);
            overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
            finish();
        } else {
            // Reached only with a non-empty link type taken from a non-null starting page, so
            // startingPage is not null here. Unlike the other branch, this one leaves the activity
            // open, and onRestart handles the return.
            ShareData shareData = new ShareData(startingPage.share_url, startingPage.title,
                    startingPage.image_url, startingPage.desc);
            LinkUrlUtils.Companion.advertLink(this, startingPage.link_type, startingPage.link_url, shareData);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping disposes a running countdown so its completion cannot open MainActivity while
        // this screen is in the background.
        if (adDisposable != null && !adDisposable.isDisposed()) {
            adDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

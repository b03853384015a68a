package com.welreno.ydlcommon.router;

import android.app.Activity;
import android.content.Context;

import com.obtenia.webview.TellData;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.h5.WebViewClientClickListener;

/**
 * What the common module asks of the app: its screens, and the signed-in user.
 */
public interface IYdlCommonRouter {

    /** The handler of the page's javascript commands on the H5 screen. */
    WebViewClientClickListener getH5WebListener(NewH5Activity activity, TellData tellData);

    WebViewClientClickListener getDiscoveryWebListener(Activity activity);

    void startChooseLoginWay(NewH5Activity activity);

    void startPublishTrend(NewH5Activity activity, String url, String cover, String title);

    void publishArticleToTrend(Activity activity, String url, String cover, String title);

    void startMain(Activity activity, boolean isSplashActivity);

    boolean isHasUnread();

    void startMain(Context context, int selectTab, String trend_tap);

    void setMoreService(Context context);

    boolean safeTipViewGone();

    void setTrendsSafeTip(boolean status);

    void startPrivacy(Context context);

    long errorAgainTime();

    YdlUserInfo getUserInfo();

    void startP2PXiaoYi(Context context);

    boolean isLogin();

    int getUid();

    String getAccessToken();

    void cleanUnReadNum();
}

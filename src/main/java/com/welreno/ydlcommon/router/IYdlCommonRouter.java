package com.welreno.ydlcommon.router;

import android.app.Activity;
import android.content.Context;

/**
 * What the common module asks of the app: its screens, and the signed-in user.
 */
public interface IYdlCommonRouter {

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

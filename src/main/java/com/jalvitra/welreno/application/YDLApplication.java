/*
 * Sets up process-wide services at startup: Fresco, the request manager, the login helper, JPush,
 * the WeChat API, Umeng and log flags, and the Hyphenate EaseUI chat kit. A static map from chat
 * user id to EaseUser holds each user's nickname and avatar. saveEaseMap fills the map, for
 * example from the message list adapter, and the EaseUI profile provider reads it so chat screens
 * can show names and pictures. A connection listener logs the user out and opens the main route
 * when the chat server reports that the account was removed or signed in elsewhere.
 */
package com.jalvitra.welreno.application;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.chengxuanzhang.lib.application.CXZBaseApplication;
import com.chengxuanzhang.lib.util.LogUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class YDLApplication extends CXZBaseApplication {

    /**
     * Kept as a field so the instance registered with EMClient stays reachable.
     */
    EMConnectionListener connectionListener;

    /**
     * 微信请求
     */
    public static IWXAPI msgApi;

    /**
     * Made anew in onCreate; made here too, since the old pages also run under the current
     * Application, which never runs this one's onCreate.
     */
    private static HashMap<String,EaseUser> easeUserMap = new HashMap<>();

    /**
     * 整个APP的全局实例数据
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of setup so that code reading mInstance, such as the navigation in
        // the connection listener, gets this application.
        mInstance = this;
        easeUserMap = new HashMap<>();
        Fresco.initialize(this);
        RequestManager.init(this);
        LoginHelper.init(this);

        // 开启极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        /**
         * 微信配制
         */
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        //初始化友盟
        MobclickAgent.setDebugMode(false);
        LogUtil.debug = false;

        //初始化环信及环信的多张头像
        EaseUI.getInstance().init(this, null);
        EaseUI easeUI = EaseUI.getInstance();
        // EaseUI asks this provider for profiles; it returns only what saveEaseMap cached, and
        // null for an id that was never saved.
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });

        // 设置Channel ID
        Constant.channelId = JPushInterface.getRegistrationID(this);

        //禁止后台别处登录自动登录
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(int error) {
                // The two codes differ only in the boolean extra sent to the main route: isFirst
                // for a removed account, isFirstStart for a login elsewhere. In both cases nothing
                // happens when no user is logged in.
                if(error == 207){
                    // 显示帐号已经被移除
                    if (LoginHelper.getInstance().isLogin()){
                        LoginHelper.getInstance().logout();  //退出登录
                        // NEW_TASK is required because the start comes from the application
                        // context, not an Activity.
                        ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withBoolean("isFirst", true).navigation(mInstance);
                    }
                }else if (error == 206) {
                    // 显示帐号在其他设备登录
                    if (LoginHelper.getInstance().isLogin()){
                        LoginHelper.getInstance().logout();  //退出登录
                        ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withBoolean("isFirstStart", true).navigation(mInstance);
                    }
                }
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // 退出时停止ShareSDK
        ShareSDK.stopSDK(this);
    }

    /**
     * Saving an id that is already in the map replaces its entry.
     */
    public static void saveEaseMap(String id,String nick,String icon) {
        EaseUser user = new EaseUser(id);
        user.setAvatar(icon);
        user.setNick(nick);
        easeUserMap.put(id,user);
    }

    /**
     * Returns null for an unsaved id; the message adapter checks for this so it saves each partner
     * only once.
     */
    public static EaseUser getUserInfo(String username) {
        return easeUserMap.get(username);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate runs, so classes in secondary dex files
        // can be loaded during setup.
        MultiDex.install(this);
    }


}

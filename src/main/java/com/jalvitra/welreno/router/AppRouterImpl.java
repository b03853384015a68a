/*
 * Maps page requests from other modules to Intents for the shell's activities. Some Intents come
 * from the activity's own factory and some are built here directly. Two requests are redirected:
 * receiving a red packet always opens the coupon red-packet page, and sending one opens the user's
 * own red packets. cleanUnReadnum is the one method that changes state, and it does so in the IM
 * service rather than in any page.
 */
package com.jalvitra.welreno.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.activity.MyRedPacketActivity_;
import com.jalvitra.welreno.activity.RedPacketActivity;
import com.jalvitra.welreno.mine.AccountHistoryActivity;
import com.jalvitra.welreno.mine.FeedBackActivity;
import com.jalvitra.welreno.mine.PersonalInfoActivity;
import com.jalvitra.welreno.mine.RechargeActivity;
import com.jalvitra.welreno.splash.SplashActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.welreno.im.manager.ImManager;
import com.welreno.router.app.IAppRouter;
import com.welreno.router.app.ReceiveRedPacketParam;
import com.welreno.user.api.service.IAppService;

/**
 * The app shell's pages for the other modules: ARouter hands this one provider out both as the
 * app router (RouterManager.getAppRouter()) and as the app service (ServiceLocator).
 * Every Intent is only built; the caller starts it.
 */
@Route(path = "/app/AppRouter")
public class AppRouterImpl implements IAppRouter, IAppService {

    /**
     * ARouter calls init when it creates the provider. There is nothing to set up here.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 私聊全部标为已读，首页消息角标随之更新
     */
    @Override
    public void cleanUnReadnum() {
        // Clearing needs a logged-in IM session. Without one, no counts change and no unread
        // update is posted.
        if (!ImManager.isLogin()) {
            return;
        }
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
        // Posted after the clear so that listeners such as the home badge read the new zero count.
        ImManager.INSTANCE.postUnread();
    }

    @Override
    public Intent mainIntent(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished and that instance is reused instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public Intent mainIntent(Context context, int selectTab, boolean animation) {
        return MainActivity.newIntent(context, selectTab, animation);
    }

    @Override
    public Intent splashIntent(Activity activity) {
        return SplashActivity.newIntent(activity);
    }

    /**
     * 资料页：逐项修改头像、昵称、性别、生日、情感状态、职业和简介
     */
    @Override
    public Intent personalInfoIntent(Activity activity) {
        return PersonalInfoActivity.newIntent(activity);
    }

    @Override
    public Intent rechargeIntent(Activity activity) {
        return RechargeActivity.newIntent(activity);
    }

    @Override
    public Intent accountHistoryIntent(Activity activity) {
        return new Intent(activity, AccountHistoryActivity.class);
    }

    @Override
    public Intent feedBackIntent(Activity activity) {
        return FeedBackActivity.Companion.newIntent(activity);
    }

    @Override
    public Intent myRedPockIntent(Activity activity) {
        return MyRedPacketActivity_.intent(activity).get();
    }

    /**
     * 领红包：优惠券红包页
     */
    @Override
    public Intent receiverRedPacketIntent(Activity activity, ReceiveRedPacketParam param) {
        // param is not read: every call opens the coupon type, whatever the packet.
        return RedPacketActivity.Companion.intentFor(activity, RedPacketActivity.Companion.getTypeCoupon());
    }

    /**
     * 本应用没有给某人发红包的页面，打开我的红包
     */
    @Override
    public Intent sendRedPacketIntent(Activity activity, String toUid) {
        // toUid is not read, so every caller gets the same list of the user's own red packets.
        return myRedPockIntent(activity);
    }
}

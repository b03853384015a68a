package com.welreno.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.router.YdlCommonRouteImpl;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welreno.im.api.event.ImUnreadEvent;
import com.welreno.im.manager.ImManager;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.user.LoginFlowTest;
import com.welreno.user.api.service.IUserService;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import standin.StandInServer;
import testutil.Screens;
import testutil.Wait;

/** IM login as the main screen does it, and the unread count that the message tab's badge shows. */
@RunWith(RobolectricTestRunner.class)
public class ImManagerTest {
    @Rule
    public final Screens screens = new Screens();

    private int lastUnread = -1;

    public void onEvent(ImUnreadEvent event) {
        lastUnread = event.getCount();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        ImManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginReportsUnreadFromMessagesSentWhileAway() {
        ImManager.loginIm("m-peer", "peer-token");
        shadowOf(Looper.getMainLooper()).idle();
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("m-user", SessionTypeEnum.P2P, "在吗"), false);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("m-user", SessionTypeEnum.P2P, "想预约咨询"), false);
        ImManager.logout();

        EventBus.getDefault().register(this);
        ImManager.loginIm("m-user", "user-token");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ImManager.isLogin());
        assertEquals(2, ImManager.getInUnreadNum());
        assertEquals(2, lastUnread);
    }

    @Test
    public void wrongTokenLeavesImLoggedOut() {
        ImManager.loginIm("m-guarded", "first-token");
        shadowOf(Looper.getMainLooper()).idle();
        ImManager.logout();

        ImManager.loginIm("m-guarded", "other-token");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ImManager.isLogin());
        assertEquals(0, ImManager.getInUnreadNum());
    }

    /** Signed in, the message tab tapped before the main screen's IM login ends lists the chats once it ends, with no pull. */
    @Test
    public void messageTabFillsOnceTheMainScreensImLoginEnds() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        YdlCommonRouterManager.INSTANCE.setYdlCommonRoute(new YdlCommonRouteImpl());
        LoginFlowTest.signIn(app, "13900002403");
        // 李老师 (2001 in the back end's talk records) wrote to the user while the user was away
        ImManager.logout();
        ImManager.loginIm("2001", "t2001");
        shadowOf(Looper.getMainLooper()).idle();
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(
                ServiceLocator.getService(IUserService.class).getUserInfo().getUid(), SessionTypeEnum.P2P, "你好，我是李老师"), false);
        ImManager.logout();

        ARouter.getInstance().build("/main/main").navigation(app);
        MainActivity main = Screens.open(MainActivity.class, shadowOf(app).getNextStartedActivity());
        CommonTabLayout tabs = main.findViewById(com.jalvitra.welreno.R.id.commontablayout);
        ((View) tabs.getTitleView(3).getParent().getParent()).performClick();
        RecyclerView list = main.findViewById(R.id.chat_recyclerview);
        Wait.until(() -> list.getChildCount() > 0
                && "李老师".equals(MessageTabTest.text(list.getChildAt(0), R.id.chat_message_name)));
        // the interactions page leaves its 登录后查看消息 for the back end's list
        Wait.until(() -> main.findViewById(R.id.ll_interact_unusual_view).getVisibility() == View.GONE);
    }
}

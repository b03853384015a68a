package com.welreno.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welreno.im.api.event.ImUnreadEvent;
import com.welreno.im.manager.ImManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** IM login as the main screen does it, and the unread count that the message tab's badge shows. */
@RunWith(RobolectricTestRunner.class)
public class ImManagerTest {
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
}

package com.welreno.im;

import static com.welreno.im.MessageTabTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.RequestCallback;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.im.api.service.IImService;
import com.welreno.im.manager.ImManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** The IM service as other areas reach it (ServiceLocator, by its interface through ARouter). */
@RunWith(RobolectricTestRunner.class)
public class ImServiceTest {
    private final boolean[] sent = new boolean[1];

    @After
    public void tearDown() {
        ImManager.logout();
        idle();
    }

    @Test
    public void textSentThroughTheServiceCountsAsUnreadForTheReceiver() {
        ARouter.init(RuntimeEnvironment.getApplication());
        IImService service = ServiceLocator.getService(IImService.class);
        service.login(new com.netease.nimlib.sdk.auth.LoginInfo("6001", "t6001"), null);
        idle();
        assertTrue(service.isImLogin());

        service.createTextMessage("6002", "你好，我想找你倾诉", new RequestCallback<Void>() {
            @Override public void onSuccess(Void param) { sent[0] = true; }
            @Override public void onFailed(int code) { }
            @Override public void onException(Throwable exception) { }
        });
        idle();
        assertTrue(sent[0]);
        service.logout();

        service.login(new com.netease.nimlib.sdk.auth.LoginInfo("6002", "t6002"), null);
        idle();
        assertEquals(1, service.getUnReadByUid("6001"));
        assertEquals(1, service.getAllUnReadNum());
        assertTrue(service.isHasUnread());
    }

    /** The IM setup registers the user-info provider: a message that came while away is notified under its sender's name. */
    @Test
    public void messageFromAwayIsNotifiedUnderTheSendersName() {
        ARouter.init(RuntimeEnvironment.getApplication());
        IImService service = ServiceLocator.getService(IImService.class);
        service.initIm(RuntimeEnvironment.getApplication(), android.app.Activity.class, new imservice.ImOptions(0, true, true));
        ImManager.loginIm("6102", "t6102");
        idle();
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("6101", SessionTypeEnum.P2P, "明天几点？"), false);
        ImManager.logout();
        ImManager.loginIm("6101", "t6101");
        idle();
        List<Notification> shown = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        Notification mine = shown.stream().filter(n -> "明天几点？".equals(n.extras.getString(Notification.EXTRA_TEXT))).findFirst().get();
        // no profile is known for another account: the name shown is its account, as the IM shows it
        assertEquals("6102", mine.extras.getString(Notification.EXTRA_TITLE));
    }
}

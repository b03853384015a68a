package com.welreno.im;

import static com.welreno.im.MessageTabTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.RequestCallback;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.welreno.im.api.service.IImService;
import com.welreno.im.manager.ImManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}

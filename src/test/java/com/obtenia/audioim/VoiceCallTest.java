/*
 * Drives the voice call page in Robolectric. setUp logs in to RTM with a token fetched from
 * StandInServer. Each test opens AudioHomeActivity through its ARouter route, plays the other side
 * through YDLRTMClient or the page's engine, then advances the main looper with idle() and checks
 * status text, dialogs and call state. dial() is the shared path to a connected call and asserts
 * both the calling and in-call texts before returning. The RTM client is a singleton shared across
 * tests, which is why setUp logs out before each login attempt.
 */
package com.obtenia.audioim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.confide.home.ConfidePermissionDialog;
import com.obtenia.ydl_av.messge_service.YDLRTMClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import kotlin.Unit;
import com.google.gson.JsonObject;

import callsettings.CallSettings;
import standin.AvApi;
import standin.CommonApi;
import standin.ConfideApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The confide voice call page, opened by its route after an RTM login with a token from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    @Before
    public void setUp() throws InterruptedException {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        YDLavManager manager = YDLavManager.Companion.getInstance();
        // done[0] marks that the callback ran and done[1] holds its success flag; the array lets
        // the lambda write both.
        boolean[] done = new boolean[2];
        // the main screen of an earlier test may still log in to RTM in the background: log out and try again
        for (int attempt = 0; attempt < 3 && !done[1]; attempt++) {
            YDLRTMClient.getInstance().logout(null);
            // Reset on each attempt so the wait below waits for this attempt's callback, not an
            // earlier one.
            done[0] = false;
            manager.fetchTokenAndLogin("1001", (ok, msg) -> {
                done[0] = true;
                done[1] = ok;
                return Unit.INSTANCE;
            });
            Wait.until(() -> done[0]);
        }
        assertTrue(done[1]);
        assertEquals(3, YDLavManager.Companion.getConnectionState());
    }

    /**
     * Opens the call page for the room with listener uid 2002 and remaining time 1800, answers as
     * the callee and returns the page in the connected state. Under Robolectric the navigation
     * only records the started intent, so the intent is taken back and the activity is built from
     * it.
     */
    private AudioHomeActivity dial(String room) {
        ARouter.getInstance().build("/av/AudioHomeActivity")
                .withString("intent_room_id", room)
                .withString("intent_listener_uid", "2002")
                .withString("intent_expert_name", "林老师")
                .withString("intent_remain_time", "1800")
                .withString("intent_dial_nickname", "小明")
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AudioHomeActivity page = Screens.open(AudioHomeActivity.class, intent);
        assertEquals("正在呼叫，请稍候…", page.tvStatus.getText().toString());
        // The dial must already have sent an RTM invitation for this room before it can be
        // answered.
        assertTrue(YDLRTMClient.getInstance().hasInvitation(room));
        YDLRTMClient.getInstance().answerInvitation(room, true, null);
        // The answer reaches the page through the main looper, so the status changes only after
        // idle().
        idle();
        assertEquals("通话中", page.tvStatus.getText().toString());
        return page;
    }

    /** Hanging up a call in progress ends it and offers to continue, since time is left. */
    @Test
    public void hangUpShowsTheEndDialog() throws InterruptedException {
        AudioHomeActivity page = dial("room-1");
        page.btnHangUp.performClick();
        idle();
        // The end dialog is looked up by its fragment tag, which must match the tag the page shows
        // it with.
        DialogFragment end = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ConfideCallEndDialog");
        assertEquals("如需再次倾诉，请点击继续", text(end, R.id.tv_content));
        end.getDialog().findViewById(R.id.tv_exit).performClick();
        idle();
        assertTrue(page.isFinishing());
        // The exit is reported to AvApi off the main thread, so the test waits until at least one
        // event is recorded.
        Wait.until(() -> !AvApi.events.isEmpty());
    }

    /** Closing the page by back during a call leaves the channel: the app is no longer in a call. */
    @Test
    public void backDuringACallLeavesTheChannel() {
        // A kept controller is used instead of dial() so the test can drive pause, stop and
        // destroy itself.
        ARouter.getInstance().build("/av/AudioHomeActivity")
                .withString("intent_room_id", "room-3").withString("intent_listener_uid", "2002").navigation(app);
        ActivityController<AudioHomeActivity> screen = Screens.keep(
                Robolectric.buildActivity(AudioHomeActivity.class, shadowOf(app).getNextStartedActivity())).setup();
        YDLRTMClient.getInstance().answerInvitation("room-3", true, null);
        idle();
        assertTrue(CallSettings.INSTANCE.isInCall());
        // Back, then the full teardown: the call state must read false once destroy has run.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        assertFalse(CallSettings.INSTANCE.isInCall());
    }

    /** A dropped connection offers a redial, which calls the listener again. */
    @Test
    public void droppedCallOffersARedial() {
        AudioHomeActivity page = dial("room-2");
        // Has listener uid 2002 drop out of the channel while the call is connected.
        page.getEngine().remoteUserOffline(2002, 1);
        idle();
        DialogFragment drop = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ConfideCallExpectHandUpEndDialog");
        // Read right after the drop, before the countdown moves, so the button still shows the
        // starting five seconds.
        assertEquals("自动拨打(5s)", text(drop, R.id.tv_auto_call));
        drop.getDialog().findViewById(R.id.tv_auto_call).performClick();
        idle();
        assertEquals("正在呼叫，请稍候…", page.tvStatus.getText().toString());
        assertTrue(YDLRTMClient.getInstance().hasInvitation("room-2"));
    }

    /** Opened with only the listener and a paid order (as quick confide does), the page places the dial, then calls. */
    @Test
    public void orderOnlyRoutePlacesTheDialFirst() throws InterruptedException {
        // Puts a paid order and listen order 9901 for doctor 501 on the server, so the page can
        // work out the call from the order id alone.
        String payId = CommonApi.newOrder("", "倾诉服务", "0", "confide");
        CommonApi.orders.get(payId).addProperty("paid", true);
        JsonObject order = new JsonObject();
        order.addProperty("listenOrderId", 9901L);
        order.addProperty("doctorId", 501L);
        order.addProperty("payId", payId);
        ConfideApi.listenOrders.put(9901L, order);
        ARouter.getInstance().build("/av/AudioHomeActivity").withString("doctorId", "501").withLong("orderId", 9901L).navigation(app);
        AudioHomeActivity page = Screens.open(AudioHomeActivity.class, shadowOf(app).getNextStartedActivity());
        // the listener is free: the microphone is asked for; the user grants it
        Wait.until(() -> page.getSupportFragmentManager().findFragmentByTag("ConfidePermissionDialog") != null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ((ConfidePermissionDialog) page.getSupportFragmentManager().findFragmentByTag("ConfidePermissionDialog")).getCallback().invoke(true);
        // The last dial recorded by ConfideApi names the channel; the page must have sent an RTM
        // invitation for that channel.
        Wait.until(() -> !ConfideApi.dials.isEmpty() && YDLRTMClient.getInstance().hasInvitation(ConfideApi.dials.get(ConfideApi.dials.size() - 1).get("channelId").getAsString()));
        assertEquals("正在呼叫，请稍候…", page.tvStatus.getText().toString());
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /**
     * Runs the main-looper tasks due within the next 400 ms; anything scheduled later stays
     * queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}

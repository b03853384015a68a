/*
 * Tests ConferenceGeneralActivity against the IM signaling manager and the room controller. Each
 * test logs in as user 1001, has signaling deliver an invitation, and takes the Intent that the
 * invitation started through ARouter. ring() checks that this Intent targets the page with the
 * invitation's id and builds the page from it. Clicks on the page go through tap(), which clears
 * the page's memory of earlier taps first. The tests cover accepting (joining the room, the room
 * clock, the invite sheet), refusing, a cancel of another invitation, a timeout, and throttled
 * poor-network logging.
 */
package com.obtenia.consultantim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.audioim.R;
import com.obtenia.consultantim.dialogs.ConferenceInviteDialog;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.roomkit.ConferenceMainFragment;
import com.tencent.cloud.tuikit.roomkit.model.manager.ConferenceController;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import standin.AvApi;
import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The consultation room: an invitation to the IM user opens the ringing page by its route (the app's start listens for them); accepting joins the room. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceGeneralActivityTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Invitation payload: callId is the room that AvApi.startRoom prepares, and userName is the
     * name the ringing page shows.
     */
    private static final String CALL = "{\"callId\":\"c-9\",\"orderServiceId\":\"os-301\",\"userName\":\"林青\"}";
    private Application app;
    /**
     * Taken after the login in setUp, so the invitations are received for user 1001.
     */
    private V2TIMSignalingManager signaling;

    @Before
    public void setUp() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // the invitation navigates with ARouter's own context: give it this test's application
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // User 1001 is the one later expected among the room's users and reporting GOOD network
        // quality.
        V2TIMManager.getInstance().login("1001", "sig-1001", null);
        signaling = V2TIMManager.getSignalingManager();
    }

    /**
     * Takes the Intent that the invitation's navigation recorded and checks that its INVITE_ID
     * matches the id receiveInvitation returned. It then builds the page through setup(), which
     * runs the lifecycle up to resumed.
     */
    private ActivityController<ConferenceGeneralActivity> ring(String inviteId) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ConferenceGeneralActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(inviteId, intent.getStringExtra("INVITE_ID"));
        return Screens.keep(Robolectric.buildActivity(ConferenceGeneralActivity.class, intent)).setup();
    }

    /** The page drops a second tap within a second of the last one, which another test's clock may hold. */
    @After
    public void forgetTaps() throws ReflectiveOperationException {
        testutil.Taps.forget();
    }

    /**
     * Clearing the taps before every click keeps a click from being dropped because an earlier
     * click in this test or another one came less than a second before.
     */
    private void tap(View view) throws ReflectiveOperationException {
        forgetTaps();
        view.performClick();
    }

    @Test
    public void acceptedInvitationJoinsTheRoomAndInvitesOthers() throws Exception {
        // The room started 65 seconds ago, so the room clock should read 01:05, which is why the
        // wait below checks for the prefix "01:".
        AvApi.startRoom("c-9", System.currentTimeMillis() - 65_000);
        // 2002 is the inviter; the returned id is what ring() expects in the Intent's INVITE_ID.
        String inviteId = signaling.receiveInvitation("2002", "", CALL);
        ConferenceGeneralActivity page = ring(inviteId).get();
        assertEquals("林青", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_accept).getVisibility());

        tap(page.findViewById(R.id.iv_accept));
        // The room fragment appears in conference_container only after the accept has been
        // handled, so its arrival marks the join.
        Wait.until(() -> page.getSupportFragmentManager().findFragmentById(R.id.conference_container) != null);
        assertEquals(View.GONE, page.findViewById(R.id.iv_accept).getVisibility());
        assertTrue(ConferenceController.sharedInstance().getRoomUsers("c-9").contains("1001"));
        ConferenceMainFragment room = (ConferenceMainFragment) page.getSupportFragmentManager().findFragmentById(R.id.conference_container);
        // the clock takes the server's duration of the room (a slow machine may show it some seconds later)
        Wait.until(() -> room.getShownTime().toString().startsWith("01:"));

        // The room's root view is a ViewGroup whose second child is the invite button, so the test
        // depends on the order of those children.
        ViewGroup buttons = (ViewGroup) room.getView();
        buttons.getChildAt(1).performClick(); // 邀请
        Wait.until(() -> page.getSupportFragmentManager().findFragmentByTag("ConferenceInviteDialog") != null);
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("ConferenceInviteDialog");
        assertTrue(dialog instanceof ConferenceInviteDialog);
        View sheet = dialog.requireView();
        assertEquals("50分钟", ((TextView) sheet.findViewById(R.id.tv_duration_content)).getText().toString());
        assertEquals("林青", ((TextView) sheet.findViewById(R.id.tv_doctor_content)).getText().toString());
        sheet.findViewById(R.id.tv_cancel).performClick();
        // The dismissal runs as a fragment transaction on the main looper, which has to be run
        // before the tag lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("ConferenceInviteDialog"));
    }

    @Test
    public void refusingClosesThePageAndCancelOfAnotherInviteDoesNot() throws Exception {
        String first = signaling.receiveInvitation("2002", "", CALL);
        ConferenceGeneralActivity page = ring(first).get();
        // A second invitation, from 2003, arrives while the first page is open.
        String second = signaling.receiveInvitation("2003", "", CALL);
        // The second invitation also starts the page; its Intent is taken off the queue and not
        // opened.
        shadowOf(app).getNextStartedActivity();
        signaling.cancelInvitation(second, "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancelling the other invitation must leave the page for the first invitation running.
        assertTrue(!page.isFinishing());

        tap(page.findViewById(R.id.iv_refuse));
        assertTrue(page.isFinishing());
        // Refusing also closes the first invitation in signaling, not just the page.
        assertTrue(!signaling.isOpen(first));
    }

    @Test
    public void timeoutOfItsInviteClosesThePage() {
        String inviteId = signaling.receiveInvitation("2002", "", CALL);
        ConferenceGeneralActivity page = ring(inviteId).get();
        // The page's own invitation times out in signaling.
        signaling.timeOut(inviteId);
        // the timeout closes the page for its own invite
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void poorNetworkIsLoggedOncePerThreeSeconds() throws Exception {
        // The room starts now, since this test does not check the clock.
        AvApi.startRoom("c-9", System.currentTimeMillis());
        ConferenceGeneralActivity page = ring(signaling.receiveInvitation("2002", "", CALL)).get();
        tap(page.findViewById(R.id.iv_accept));
        Wait.until(() -> page.getSupportFragmentManager().findFragmentById(R.id.conference_container) != null);
        ConferenceController controller = ConferenceController.sharedInstance();
        // Two reports for 2002 (DOWN, then BAD) and one GOOD report for 1001 arrive together,
        // within three seconds.
        controller.reportNetworkQuality(Collections.singletonMap("2002", new TUICommonDefine.NetworkInfo("2002", TUICommonDefine.NetworkQuality.DOWN)));
        controller.reportNetworkQuality(Collections.singletonMap("2002", new TUICommonDefine.NetworkInfo("2002", TUICommonDefine.NetworkQuality.BAD)));
        controller.reportNetworkQuality(Collections.singletonMap("1001", new TUICommonDefine.NetworkInfo("1001", TUICommonDefine.NetworkQuality.GOOD)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the log's lines of this test only (logcat starts empty in each test)
        List<String> reports = org.robolectric.shadows.ShadowLog.getLogsForTag("CallLogger").stream()
                .map(item -> item.msg).filter(line -> line.contains("的网络")).collect(java.util.stream.Collectors.toList());
        // Only one line is logged, the first report about 2002, so the BAD report that follows
        // within three seconds is dropped.
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).endsWith("用户(2002)的网络已断开"));
    }
}

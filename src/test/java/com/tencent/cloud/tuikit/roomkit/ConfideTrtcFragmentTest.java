/*
 * Hosts ConfideTrtcFragment directly in a FragmentActivity after logging user "1001" into the IM
 * manager, builds its call info from JSON, joins room "r-5" and idles the main looper. One test
 * plays the caller side: room membership, name, the order's countdown, the microphone switch and
 * an immediate hang-up. The other plays the callee side, where hanging up first asks in an
 * AlertDialog. Only onInternalHangUpClicked is recorded, into the hungUp field that open() wires
 * up.
 */
package com.tencent.cloud.tuikit.roomkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.cloud.tuikit.roomkit.model.data.CustomLogicData;
import com.tencent.cloud.tuikit.roomkit.model.data.TRTCCallInfo;
import com.tencent.cloud.tuikit.roomkit.model.manager.ConferenceController;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import testutil.Screens;

/** The confide call screen, in the activity that the room kit hosts it in (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class ConfideTrtcFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Becomes true when the fragment reports onInternalHangUpClicked; JUnit makes a new test
     * instance per test, so each test starts with false.
     */
    private final boolean[] hungUp = new boolean[1];

    /**
     * calleeSide goes into CustomLogicData and picks the role: true shows the add-note button and
     * asks before hanging up.
     */
    private ConfideTrtcFragment open(boolean calleeSide) {
        V2TIMManager.getInstance().login("1001", "sig-1001", null);
        // Only callId, userName and orderTimeRespDto.totalTime are given; totalTime 150 counts
        // seconds and is the base of the countdown checked below.
        TRTCCallInfo info = new Gson().fromJson("{\"callId\":\"r-5\",\"userName\":\"小明\",\"orderTimeRespDto\":{\"totalTime\":150}}", TRTCCallInfo.class);
        ConfideTrtcFragment fragment = new ConfideTrtcFragment(new CustomLogicData(calleeSide, info));
        fragment.setConfideTrtcCallback(new Callbacks() {
            @Override public void onInternalHangUpClicked() { hungUp[0] = true; }
        });
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        // commitNow attaches the fragment at once, so its view exists before joinConference is
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.joinConference("r-5");
        // Idling runs the work the join queued on the main looper, so the room and the clock are
        // set when open() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * requireView throws if the fragment has no view, so a detached fragment fails here rather
     * than with a null.
     */
    private static String text(ConfideTrtcFragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void joinsCountsTheOrderDownAndSwitchesTheMicrophone() {
        ConfideTrtcFragment f = open(false);
        assertTrue(ConferenceController.sharedInstance().getRoomUsers("r-5").contains("1001"));
        assertEquals("小明", text(f, R.id.tv_user_name));
        // 150 s bought: the tip shows whole minutes, the clock counts the seconds down
        assertEquals("本次倾诉共2分钟", text(f, R.id.tv_totalDuration));
        assertEquals("02:30", text(f, R.id.tv_time));
        // 5500 ms of looper time take five whole seconds off: 150 − 5 = 145 s, shown as 02:25; the
        // extra 500 ms stays below the next tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("02:25", text(f, R.id.tv_time));
        // The caller side shows no add-note button.
        assertEquals(View.GONE, f.requireView().findViewById(R.id.tv_add_note).getVisibility());

        f.requireView().findViewById(R.id.iv_mute_on_off).performClick();
        assertEquals("麦克风已关", text(f, R.id.tv_mic_on_off));
        // the caller side hangs up at once
        f.requireView().findViewById(R.id.tv_hang_up).performClick();
        assertTrue(hungUp[0]);
        // Hanging up also leaves the room, so user 1001 is no longer among the room users of r-5.
        assertTrue(!ConferenceController.sharedInstance().getRoomUsers("r-5").contains("1001"));
    }

    @Test
    public void calleeConfirmsBeforeHangingUp() {
        ConfideTrtcFragment f = open(true);
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.tv_add_note).getVisibility());
        f.requireView().findViewById(R.id.iv_hang_up).performClick();
        // The first tap on the callee side only opens the confirmation; the callback has not
        // fired.
        assertTrue(!hungUp[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The negative button cancels, so no hang-up is reported and the next tap has to open a
        // new dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 点错了
        assertTrue(!hungUp[0]);
        f.requireView().findViewById(R.id.iv_hang_up).performClick();
        // The positive button confirms; the looper is idled before the check so the hang-up that
        // follows can run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 挂断
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hungUp[0]);
    }

    /**
     * No-op versions of the callbacks the tests ignore, so the anonymous class in open() only
     * overrides the hang-up.
     */
    private abstract static class Callbacks implements ConfideTrtcFragment.ConfideTrtcCallback {
        @Override public void onCallConnected(int code) { }
        @Override public void onLocalMicStateChanged(boolean isOn) { }
        @Override public void onRemoteMicStateChanged(boolean isOn) { }
        @Override public void onLocalSpeakerStateChanged(boolean isOn) { }
        @Override public void onRemoteUserEntered(java.util.Map<String, Object> userInfo) { }
        @Override public void onRemoteUserLeaved(java.util.Map<String, Object> userInfo) { }
        @Override public void onUserNetworkQualityChanged(java.util.Map<String, Object> networkQuality) { }
        @Override public void onCustomerServiceClicked() { }
    }
}

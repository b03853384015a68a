/*
 * Checks that an invitation cancelled through the IM signalling manager reaches the app as exactly
 * one cancel event on the default EventBus. The test looks up the audio service by its ARouter
 * route, has it add its signalling listener, logs in, and registers a Ringing subscriber before
 * the invitation arrives. The finally block unregisters the subscriber so the shared bus keeps
 * nothing from this test.
 */
package com.obtenia.audioim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.audioim.api.IAudioImService;
import com.obtenia.trtc.bean.TRTCCallStatus;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import conferencebean.TrtcCallEvent;
import de.greenrobot.event.EventBus;

/** Conference invitations reach the app once the audio service (by its route) adds its signalling listener. */
@RunWith(RobolectricTestRunner.class)
public class SignalingTest {
    /**
     * Collects every TrtcCallEvent posted on the default EventBus while registered; EventBus finds
     * onEvent by its name and parameter type, so both must stay as they are.
     */
    public static class Ringing {
        final List<TrtcCallEvent> events = new ArrayList<>();

        public void onEvent(TrtcCallEvent event) {
            events.add(event);
        }
    }

    @Test
    public void cancelledInvitationReachesTheRingingPage() {
        // The route lookup below needs ARouter initialised with the application first.
        ARouter.init(RuntimeEnvironment.getApplication());
        IAudioImService service = (IAudioImService) ARouter.getInstance().build("/audioim/AudioImService").navigation();
        assertNotNull(service);
        // Without this listener no signalling turns into events, and the count checked below would
        // be zero.
        service.addTRTCSignalingListener();
        V2TIMManager.getInstance().login("1001", "sig-1001", null);
        Ringing ringing = new Ringing();
        EventBus.getDefault().register(ringing);
        try {
            V2TIMSignalingManager signaling = V2TIMManager.getSignalingManager();
            // The third argument is the invitation's JSON payload; the returned id is the one the
            // cancel event must carry.
            String inviteId = signaling.receiveInvitation("2002",
                    "", "{\"callId\":\"c-7\",\"orderServiceId\":\"o-7\",\"userName\":\"林老师\"}");
            assertTrue(signaling.isOpen(inviteId));
            signaling.cancelInvitation(inviteId, "");
            // One event only: the receive itself must post nothing here, only the cancel does.
            assertEquals(1, ringing.events.size());
            assertEquals(TRTCCallStatus.CALLING_CANCEL, ringing.events.get(0).getCallStatus());
            assertEquals(inviteId, ringing.events.get(0).getInviteID());
        } finally {
            EventBus.getDefault().unregister(ringing);
        }
    }
}

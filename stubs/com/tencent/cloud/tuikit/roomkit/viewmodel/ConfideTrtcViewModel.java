// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit), which Maven Central does
// not serve: drives the confide call screen from the rooms of ConferenceController: joins, switches
// the microphone and speaker, counts the order's time down, and hands the far side's events to the
// screen.
package com.tencent.cloud.tuikit.roomkit.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.roomkit.ConferenceError;
import com.tencent.cloud.tuikit.roomkit.ConferenceObserver;
import com.tencent.cloud.tuikit.roomkit.ConferenceParams;
import com.tencent.cloud.tuikit.roomkit.ConfideTrtcFragment;
import com.tencent.cloud.tuikit.roomkit.model.data.CustomLogicData;
import com.tencent.cloud.tuikit.roomkit.model.data.OrderTimeInfo;
import com.tencent.cloud.tuikit.roomkit.model.manager.ConferenceController;

import java.util.HashMap;
import java.util.Map;

public class ConfideTrtcViewModel implements ConferenceController.RoomListener {
    private final ConfideTrtcFragment fragment;
    private final ConferenceController controller = ConferenceController.sharedInstance();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private ConferenceObserver observer;
    private long joinedAt;

    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            int elapsed = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            int total = totalTime();
            fragment.updateCountDownTime(total > 0 ? Math.max(total - elapsed, 0) : elapsed);
            if (total <= 0 || elapsed < total) handler.postDelayed(this, 1000);
        }
    };

    public ConfideTrtcViewModel(ConfideTrtcFragment fragment) {
        this.fragment = fragment;
    }

    public void cacheCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    public void cacheConferenceObserver(ConferenceObserver observer) {
        this.observer = observer;
    }

    public void init() {
        controller.addRoomListener(this);
        fragment.updateMicState(controller.isMicOpen());
        fragment.updateSpeakerState(controller.isSpeakerOpen());
        fragment.updateSmallWindowVisible(true);
        fragment.updateRemoteMicVisible(false);
    }

    public void toggleMicrophone() {
        controller.setMicOpen(!controller.isMicOpen());
        fragment.updateMicState(controller.isMicOpen());
    }

    public void toggleSpeaker() {
        controller.setSpeakerOpen(!controller.isSpeakerOpen());
        fragment.updateSpeakerState(controller.isSpeakerOpen());
    }

    public void joinConference(String roomId, ConferenceParams params) {
        controller.setMicOpen(!params.isMuteMicrophone());
        controller.setSpeakerOpen(params.isSoundOnSpeaker());
        controller.joinConference(roomId, new ConferenceObserver() {
            @Override
            public void onConferenceJoined(String id, ConferenceError error) {
                if (error == ConferenceError.SUCCESS) {
                    joinedAt = SystemClock.elapsedRealtime();
                    fragment.updateMicState(controller.isMicOpen());
                    fragment.updateSpeakerState(controller.isSpeakerOpen());
                    clock.run();
                }
                if (observer != null) observer.onConferenceJoined(id, error);
            }
        });
    }

    public void hangUp() {
        handler.removeCallbacks(clock);
        controller.leaveConference();
    }

    /** Leaves the call screen for the float window: the call goes on behind. */
    public void enterFloatWindow(Context context) {
        if (activity != null) activity.moveTaskToBack(true);
    }

    public void release() {
        controller.removeRoomListener(this);
        hangUp();
        activity = null;
    }

    private int totalTime() {
        CustomLogicData data = controller.getConferenceState().getCustomLogicData();
        OrderTimeInfo info = data == null || data.getTrtcCallInfo() == null ? null : data.getTrtcCallInfo().getOrderTimeRespDto();
        return info == null ? 0 : info.getTotalTime();
    }

    private static Map<String, Object> user(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    @Override
    public void onRemoteUserEntered(String userId) {
        fragment.updateRemoteMicVisible(true);
        fragment.remoteUserEnterRoom(user(userId));
    }

    @Override
    public void onRemoteUserLeft(String userId) {
        fragment.updateRemoteMicVisible(false);
        fragment.remoteUserLeaveRoom(user(userId));
    }

    @Override
    public void onRemoteMicStateChanged(String userId, boolean open) {
        fragment.updateRemoteMicState(open);
        fragment.remoteMicStateChanged(open);
    }

    @Override
    public void onNetworkQualityChanged(Map<String, TUICommonDefine.NetworkInfo> networkMap) {
        Map<String, Object> params = new HashMap<>();
        params.put("networkMap", networkMap);
        fragment.userNetworkQualityChanged(params);
    }
}

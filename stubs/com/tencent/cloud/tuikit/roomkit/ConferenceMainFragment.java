// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit), which Maven Central does
// not serve: the conference screen. It joins the room of ConferenceController, shows the time in
// the room and buttons to invite, switch the microphone and the speaker, and hang up, and hands
// the room's events to the host's callback.
package com.tencent.cloud.tuikit.roomkit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.roomkit.model.data.CustomLogicData;
import com.tencent.cloud.tuikit.roomkit.model.manager.ConferenceController;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A bare conference screen: it shows a running clock and four buttons and carries no audio or
 * video, unlike the kit's screen, which shows the participants' video.
 */
public class ConferenceMainFragment extends Fragment implements ConferenceController.RoomListener {

    public interface ConferenceMainCallback {
        void onLocalMicStateChanged(boolean isOpenMic);

        void onLocalSpeakerStateChanged(boolean isOpen);

        void onRemoteMicStateChanged(String userId, boolean isOpenMic);

        void onUserNetworkQualityChanged(Map<String, Object> params);

        void onInviteClicked();
    }

    private final ConferenceController controller = ConferenceController.sharedInstance();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConferenceMainCallback callback;
    private ConferenceObserver observer;
    private long joinTime = SystemClock.elapsedRealtime();
    private TextView timeView;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (timeView == null) return;
            timeView.setText(DateTimeUtil.formatSecondsTo00((int) ((SystemClock.elapsedRealtime() - joinTime) / 1000)));
            handler.postDelayed(this, 1000);
        }
    };

    public ConferenceMainFragment(CustomLogicData customLogicData) {
        controller.getConferenceState().setCustomLogicData(customLogicData);
    }

    public void setConferenceMainCallback(ConferenceMainCallback callback) {
        this.callback = callback;
    }

    public void setConferenceObserver(ConferenceObserver observer) {
        this.observer = observer;
    }

    public void joinConference(String roomId) {
        controller.addRoomListener(this);
        controller.joinConference(roomId, new ConferenceObserver() {
            @Override
            public void onConferenceJoined(String id, ConferenceError error) {
                if (error == ConferenceError.SUCCESS) joinTime = SystemClock.elapsedRealtime();
                if (observer != null) observer.onConferenceJoined(id, error);
            }
        });
    }

    /** The time the server says the conference has run, in seconds: the clock counts on from it. */
    public void updateServerJoinTime(long duration) {
        joinTime = SystemClock.elapsedRealtime() - duration * 1000;
        ticker.run();
    }

    /** The time shown, e.g. "01:05". */
    public CharSequence getShownTime() {
        return timeView == null ? "" : timeView.getText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        timeView = new TextView(inflater.getContext());
        root.addView(timeView);
        root.addView(button(root, "邀请", v -> {
            if (callback != null) callback.onInviteClicked();
        }));
        root.addView(button(root, "麦克风", v -> {
            controller.setMicOpen(!controller.isMicOpen());
            if (callback != null) callback.onLocalMicStateChanged(controller.isMicOpen());
        }));
        root.addView(button(root, "扬声器", v -> {
            controller.setSpeakerOpen(!controller.isSpeakerOpen());
            if (callback != null) callback.onLocalSpeakerStateChanged(controller.isSpeakerOpen());
        }));
        root.addView(button(root, "挂断", v -> {
            controller.leaveConference();
            requireActivity().finish();
        }));
        ticker.run();
        return root;
    }

    private static Button button(ViewGroup root, String text, View.OnClickListener listener) {
        Button button = new Button(root.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(ticker);
        timeView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        controller.removeRoomListener(this);
        controller.leaveConference();
        super.onDestroy();
    }

    @Override
    public void onRemoteUserEntered(String userId) {
    }

    @Override
    public void onRemoteUserLeft(String userId) {
    }

    @Override
    public void onRemoteMicStateChanged(String userId, boolean open) {
        if (callback != null) callback.onRemoteMicStateChanged(userId, open);
    }

    @Override
    public void onNetworkQualityChanged(Map<String, TUICommonDefine.NetworkInfo> networkMap) {
        Map<String, Object> params = new HashMap<>();
        params.put("networkMap", networkMap);
        if (callback != null) callback.onUserNetworkQualityChanged(params);
    }
}

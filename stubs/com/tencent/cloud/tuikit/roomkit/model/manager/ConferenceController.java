// Stand-in for Tencent's TUIRoomKit and TRTC (com.tencent.cloud.tuikit.roomkit), which Maven
// Central does not serve: rooms in this process. The user signed in to the Tencent IM joins a room
// by its id; the far side (what a test calls) enters, leaves, switches its microphone and reports
// network quality, and the screens in the room hear of it. No audio or video flows.
package com.tencent.cloud.tuikit.roomkit.model.manager;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.roomkit.ConferenceError;
import com.tencent.cloud.tuikit.roomkit.ConferenceObserver;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConferenceController {

    /** What a screen in the room hears of the others. */
    public interface RoomListener {
        void onRemoteUserEntered(String userId);

        void onRemoteUserLeft(String userId);

        void onRemoteMicStateChanged(String userId, boolean open);

        void onNetworkQualityChanged(Map<String, TUICommonDefine.NetworkInfo> networkMap);
    }

    private static final ConferenceController INSTANCE = new ConferenceController();

    private final ConferenceState state = new ConferenceState();
    private final Map<String, Set<String>> rooms = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<RoomListener> listeners = new CopyOnWriteArrayList<>();
    private boolean micOpen = true;
    private boolean speakerOpen = true;

    /** The main thread's handler, looked up at each use (the main looper may be replaced, e.g. between tests). */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static ConferenceController sharedInstance() {
        return INSTANCE;
    }

    public ConferenceState getConferenceState() {
        return state;
    }

    public void addRoomListener(RoomListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeRoomListener(RoomListener listener) {
        listeners.remove(listener);
    }

    /** Joins the room as the IM user; the observer hears the outcome on the main thread. */
    public void joinConference(String roomId, ConferenceObserver observer) {
        String user = V2TIMManager.getInstance().getLoginUser();
        ConferenceError error;
        if (roomId == null || roomId.trim().isEmpty()) {
            error = ConferenceError.ROOM_ID_INVALID;
        } else if (user == null) {
            error = ConferenceError.FAILED;
        } else {
            synchronized (rooms) {
                Set<String> members = rooms.get(roomId);
                if (members == null) rooms.put(roomId, members = new LinkedHashSet<>());
                members.add(user);
            }
            state.userModel.userId = user;
            state.roomId = roomId;
            error = ConferenceError.SUCCESS;
        }
        ConferenceError result = error;
        main().post(() -> {
            if (observer != null) observer.onConferenceJoined(roomId, result);
            if (result == ConferenceError.SUCCESS && others(roomId) > 0) connected();
        });
    }

    public void leaveConference() {
        String roomId = state.roomId;
        if (roomId == null) return;
        synchronized (rooms) {
            Set<String> members = rooms.get(roomId);
            if (members != null) members.remove(state.userModel.userId);
        }
        state.roomId = null;
    }

    /** The users in a room, the signed-in one included. */
    public Set<String> getRoomUsers(String roomId) {
        synchronized (rooms) {
            Set<String> members = rooms.get(roomId);
            return members == null ? new LinkedHashSet<>() : new LinkedHashSet<>(members);
        }
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    public void setMicOpen(boolean open) {
        micOpen = open;
    }

    public boolean isSpeakerOpen() {
        return speakerOpen;
    }

    public void setSpeakerOpen(boolean open) {
        speakerOpen = open;
    }

    /** The far side enters a room. */
    public void remoteEnter(String roomId, String userId) {
        synchronized (rooms) {
            Set<String> members = rooms.get(roomId);
            if (members == null) rooms.put(roomId, members = new LinkedHashSet<>());
            members.add(userId);
        }
        if (roomId.equals(state.roomId)) {
            main().post(() -> {
                for (RoomListener l : listeners) l.onRemoteUserEntered(userId);
                connected();
            });
        }
    }

    /** The far side leaves a room. */
    public void remoteLeave(String roomId, String userId) {
        synchronized (rooms) {
            Set<String> members = rooms.get(roomId);
            if (members == null || !members.remove(userId)) return;
        }
        if (roomId.equals(state.roomId)) main().post(() -> {
            for (RoomListener l : listeners) l.onRemoteUserLeft(userId);
        });
    }

    /** The far side switches its microphone. */
    public void remoteMicState(String userId, boolean open) {
        main().post(() -> {
            for (RoomListener l : listeners) l.onRemoteMicStateChanged(userId, open);
        });
    }

    /** The network quality of the users in the room, as the room reports it. */
    public void reportNetworkQuality(Map<String, TUICommonDefine.NetworkInfo> networkMap) {
        main().post(() -> {
            for (RoomListener l : listeners) l.onNetworkQualityChanged(networkMap);
        });
    }

    private int others(String roomId) {
        Set<String> members = getRoomUsers(roomId);
        members.remove(state.userModel.userId);
        return members.size();
    }

    private void connected() {
        ConferenceState.CallConnectedCallback callback = state.getCallConnectedCallback();
        if (callback != null) callback.onCallConnected(0);
    }
}

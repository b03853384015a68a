/*
 * Stand-in for the Agora RTC SDK's event handler (io.agora.rtc): the callbacks the app overrides,
 * all empty here.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** The statistics of a call, handed to onLeaveChannel and onRtcStats. */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onRtcStats(RtcStats stats) {
    }
}

/*
 * Stand-in for the Agora RTC engine (io.agora.rtc): no audio or video goes anywhere; it keeps the
 * settings it is given and tells its handler that joining and leaving a channel succeeded.
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {

    private final IRtcEngineEventHandler handler;
    private String channel;
    private long joinedAt;
    private boolean speakerphone;
    private boolean localAudio = true;
    private boolean localVideo;
    private boolean video;
    private boolean preview;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Calls onJoinChannelSuccess at once on the caller's thread with elapsed 0 and the uid passed
     * in, even 0, unlike the Agora SDK, which joins asynchronously and reports from its own
     * callback thread with a uid it assigns for 0.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        joinedAt = System.currentTimeMillis();
        if (handler != null) handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        // The user count is fixed at 1 here, whoever joined.
        stats.users = 1;
        channel = null;
        if (handler != null) handler.onLeaveChannel(stats);
        return 0;
    }

    /** The far side leaving the channel (reason 0: it hung up, 1: its connection dropped). */
    public void remoteUserOffline(int uid, int reason) {
        if (channel != null && handler != null) handler.onUserOffline(uid, reason);
    }

    public String getChannel() {
        return channel;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        return 0;
    }

    public boolean isLocalAudioEnabled() {
        return localAudio;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideo = enabled;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int enableVideo() {
        video = true;
        return 0;
    }

    public int disableVideo() {
        video = false;
        localVideo = false;
        return 0;
    }

    public boolean isVideoEnabled() {
        return video;
    }

    public int startPreview() {
        preview = true;
        return 0;
    }

    public int stopPreview() {
        preview = false;
        return 0;
    }
}

/*
 * Adds engine-level callbacks to the in-channel EventApi and gives all of its own methods and
 * EventApi's an empty default body, so a page overrides only what it handles. RtcEngineHolder
 * calls each of the twelve engine-level methods declared here, always after the same event has
 * gone to its EngineEventHandler. The EventApi methods are not called from that holder.
 */
package rtccallback

import io.agora.rtc.IRtcEngineEventHandler
import rtcevent.EventApi

/**
 * 通话页接收的声网事件：引擎事件与频道内音视频事件，页面只覆写关心的
 */
interface RtcEventCallback : EventApi {
    fun onConnectionStateChanged(state: Int, reason: Int) {}
    fun onError(err: Int) {}
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    /**
     * stats can be null; the holder passes on whatever the engine gives.
     */
    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}
    fun onUserJoined(uid: Int, elapsed: Int) {}
    /**
     * RtcEngineHolder passes the engine's uid, txQuality and rxQuality into window, threads and
     * latency, in that order.
     */
    fun onNetworkQuality(window: Int, threads: Int, latency: Int) {}
    fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    fun onUserOffline(uid: Int, reason: Int) {}
    /**
     * Receives the engine's uid and muted flag as track_id and ready.
     */
    fun onUserMuteAudio(track_id: Int, ready: Boolean) {}
    fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {}
    fun onWarning(warn: Int) {}
    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}

    /**
     * Empty overrides satisfy every EventApi method, so implementers need write none of them.
     */
    override fun onAudioRouteChanged(state: Int) {}
    override fun onUserMuteVideo(elapsed: Int, success: Boolean) {}
    override fun onFirstLocalVideoFrame(connectionId: Int, totalDemuxCount: Int, contentInspectResult: Int) {}
    override fun onFirstRemoteVideoDecoded(connectionId: Int, receivedBytes: Int, sentBytes: Int, role: Int) {}
    override fun onFirstRemoteVideoFrame(connectionId: Int, currUploadSpeed: Int, currDownloadSpeed: Int, activeSuppliers: Int) {}
    override fun onUserEnableVideo(connectionId: Int, isPreloadSuccess: Boolean) {}
    override fun onVideoPublishStateChanged(source: String?, connectionId: Int, elapsed: Int, errorCode: Int) {}
    override fun onUserEnableLocalVideo(connectionId: Int, isOpenSuccess: Boolean) {}
    override fun onVideoSizeChanged(connectionId: Int, maxDurationMs: Int, currentDurationMs: Int, playDurationMs: Int) {}
    override fun onLocalVideoStateChanged(connectionId: Int, newPlayPos: Int) {}
    override fun onVideoSubscribeStateChanged(url: String?, width: Int, height: Int, length: Int, connection_id: Int) {}
    override fun onRemoteVideoStateChanged(connectionId: Int, state: Int, elapsed: Int, player_state: Int) {}
}

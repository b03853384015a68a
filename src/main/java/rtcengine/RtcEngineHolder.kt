/*
 * Holds one Agora RtcEngine, built on the first getRtcEngine call from AudioImInitHolder's context
 * and AgoraRtcHelper.appId, so both must be ready by then. The engine's anonymous handler forwards
 * twelve callbacks, each first to the EngineEventHandler and then to the RtcEventCallback
 * listener. It reads both fields when each event arrives, so they can be swapped or cleared at any
 * time. A successful join also stores the channel through AgoraRtcHelper before either one is
 * told.
 */
package rtcengine

import com.obtenia.audioim.AudioImInitHolder
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import rtc.AgoraRtcHelper
import rtccallback.RtcEventCallback
import rtcevent.EngineEventHandler
import rtcevent.EventApi

/**
 * 持有一个声网引擎，把引擎事件转给当前设置的处理者与监听（为空时丢弃）。
 * 频道内音视频事件（EventApi）引擎的回调里没有，eventApi 收不到
 */
class RtcEngineHolder {

    /**
     * Null drops this share of every event, while the listener still gets its share.
     */
    private var engineEventHandler: EngineEventHandler? = null
    private var eventApi: EventApi? = null
    private var listener: RtcEventCallback? = null

    /**
     * by lazy is synchronized by default, so concurrent first calls build one engine. If
     * RtcEngine.create throws, the next access tries again.
     */
    private val engine: RtcEngine by lazy {
        RtcEngine.create(AudioImInitHolder.context, AgoraRtcHelper.appId, object : IRtcEngineEventHandler() {
            override fun onConnectionStateChanged(state: Int, reason: Int) {
                engineEventHandler?.onConnectionStateChanged(state, reason)
                listener?.onConnectionStateChanged(state, reason)
            }

            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                // Stored before the handler and the listener are called.
                AgoraRtcHelper.channelId = channel
                engineEventHandler?.onJoinChannelSuccess(channel, uid, elapsed)
                listener?.onJoinChannelSuccess(channel, uid, elapsed)
            }

            // A rejoin does not update the stored channel id.
            override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                engineEventHandler?.onRejoinChannelSuccess(channel, uid, elapsed)
                listener?.onRejoinChannelSuccess(channel, uid, elapsed)
            }

            override fun onLeaveChannel(stats: RtcStats?) {
                engineEventHandler?.onLeaveChannel(stats)
                listener?.onLeaveChannel(stats)
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                engineEventHandler?.onUserJoined(uid, elapsed)
                listener?.onUserJoined(uid, elapsed)
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                engineEventHandler?.onUserOffline(uid, reason)
                listener?.onUserOffline(uid, reason)
            }

            override fun onError(err: Int) {
                engineEventHandler?.onError(err)
                listener?.onError(err)
            }

            override fun onWarning(warn: Int) {
                engineEventHandler?.onWarning(warn)
                listener?.onWarning(warn)
            }

            // The engine's uid, txQuality and rxQuality are passed on unchanged and in the same
            // order.
            override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                engineEventHandler?.onNetworkQuality(uid, txQuality, rxQuality)
                listener?.onNetworkQuality(uid, txQuality, rxQuality)
            }

            override fun onUserMuteAudio(uid: Int, muted: Boolean) {
                engineEventHandler?.onUserMuteAudio(uid, muted)
                listener?.onUserMuteAudio(uid, muted)
            }

            override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
                engineEventHandler?.onFirstRemoteAudioFrame(uid, elapsed)
                listener?.onFirstRemoteAudioFrame(uid, elapsed)
            }

            override fun onRtcStats(stats: RtcStats?) {
                engineEventHandler?.onRtcStats(stats)
                listener?.onRtcStats(stats)
            }
        })
    }

    /**
     * The first call builds the engine; later calls return that same instance.
     */
    fun getRtcEngine(): RtcEngine? = engine

    fun setEngineEventHandler(handler: EngineEventHandler?) {
        engineEventHandler = handler
    }

    fun setEventApi(api: EventApi?) {
        eventApi = api
    }

    /**
     * Replaces any earlier listener, so only one listener receives events at a time.
     */
    fun setListener(listener: RtcEventCallback?) {
        this.listener = listener
    }
}

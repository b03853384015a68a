package rtcengine

import com.obtenia.audioim.AudioImInitHolder
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import rtc.AgoraRtcHelper
import rtccallback.RtcEventCallback
import rtcevent.EngineEventHandler
import rtcevent.EventApi

/**
 * 持有一个声网引擎，把引擎事件转给当前设置的处理者（为空时丢弃）
 */
class RtcEngineHolder {

    private var engineEventHandler: EngineEventHandler? = null
    private var eventApi: EventApi? = null
    private var listener: RtcEventCallback? = null

    private val engine: RtcEngine by lazy {
        RtcEngine.create(AudioImInitHolder.context, AgoraRtcHelper.appId, object : IRtcEngineEventHandler() {
            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                AgoraRtcHelper.channelId = channel
                engineEventHandler?.onJoinChannelSuccess(channel, uid, elapsed)
            }

            override fun onLeaveChannel(stats: RtcStats?) {
                engineEventHandler?.onLeaveChannel(stats)
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                engineEventHandler?.onUserJoined(uid, elapsed)
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                engineEventHandler?.onUserOffline(uid, reason)
            }

            override fun onError(err: Int) {
                engineEventHandler?.onError(err)
            }
        })
    }

    fun getRtcEngine(): RtcEngine? = engine

    fun setEngineEventHandler(handler: EngineEventHandler?) {
        engineEventHandler = handler
    }

    fun setEventApi(api: EventApi?) {
        eventApi = api
    }

    fun setListener(listener: RtcEventCallback?) {
        this.listener = listener
    }
}

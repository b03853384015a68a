/*
 * Process-wide settings for Agora. init must run before RtcEngineHolder first builds its engine,
 * because the engine reads appId at that point.
 */
package rtc

import android.content.Context
import channel.CallChannel
import com.obtenia.audioim.AudioImInitHolder
import com.obtenia.audioim.modular.NetQualityConfig

/**
 * 声网 RTC 的初始化参数与上网质量检测设置；频道号即当前通话的频道
 */
object AgoraRtcHelper {

    var appId: String = ""
        private set

    var netQualityEnabled = false
        private set

    private var qualityConfig: NetQualityConfig? = null

    /**
     * Read-only view of the config. It is null until setNetQualityConfig runs.
     */
    val netQualityConfig: NetQualityConfig?
        get() = qualityConfig

    /**
     * Stores nothing here: reads go to CallChannel.currentChannelId and writes go to
     * CallChannel.channelId.
     */
    var channelId: String?
        get() = CallChannel.currentChannelId()
        set(value) {
            CallChannel.channelId = value
        }

    fun init(context: Context, appId: String) {
        // Initialises the audio IM holder with the context, then records the app id.
        AudioImInitHolder.init(context)
        this.appId = appId
    }

    fun enableNetQuality(enable: Boolean) {
        netQualityEnabled = enable
    }

    fun setNetQualityConfig(config: NetQualityConfig) {
        qualityConfig = config
    }
}

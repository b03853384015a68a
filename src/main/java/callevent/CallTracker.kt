package callevent

import android.content.Context
import android.widget.FrameLayout
import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * 通话埋点：每个事件带上频道号上报；另记下本次通话的音视频模式与摄像头状态，release 时清空
 */
object CallTracker {

    var videoMode = false
        private set
    var cameraOn = false
        private set

    fun track(params: MutableMap<String, String>, channelId: String?) {
        params["channelId"] = channelId ?: ""
        params["mode"] = if (videoMode) "video" else "audio"
        EventTracker.onEvent("call_event", params)
    }

    fun switchToVideo(context: Context, layout: FrameLayout) {
        videoMode = true
        cameraOn = true
    }

    fun switchToAudio() {
        videoMode = false
        cameraOn = false
    }

    fun setCameraOn(on: Boolean) {
        cameraOn = on
    }

    fun release() {
        videoMode = false
        cameraOn = false
    }
}

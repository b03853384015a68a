/*
 * Trims the event name and records the arguments as a list under "args", or null when there are
 * none.
 */
package com.obtenia.ydlcommon.utils.tracking

import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * 页面访问等埋点，事件名形如 "页面|事件"
 */
object TrackingUtils {

    @JvmStatic
    fun track(event: String, args: Array<String>) {
        EventTracker.onEvent(event.trim(), if (args.isEmpty()) null else mapOf("args" to args.toList()))
    }
}

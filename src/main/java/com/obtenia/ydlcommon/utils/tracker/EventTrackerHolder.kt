/*
 * Records an event with its arguments as a list under "args", or with no properties when there are
 * none; the companion's track delegates to the nested object.
 */
package com.obtenia.ydlcommon.utils.tracker

/**
 * 埋点入口，事件名形如 "页面|事件"，参数按顺序记下
 */
class EventTrackerHolder {

    object EventTracker {
        @JvmStatic
        fun track(event: String, vararg args: String) {
            com.obtenia.ydlcommon.data.http.api.EventTracker.onEvent(event, if (args.isEmpty()) null else mapOf("args" to args.toList()))
        }
    }

    companion object {
        @JvmStatic
        fun track(event: String, vararg args: String) {
            EventTracker.track(event, *args)
        }
    }
}

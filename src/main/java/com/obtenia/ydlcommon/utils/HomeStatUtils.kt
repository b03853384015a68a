/*
 * Home-page statistics, recorded through EventTracker as a single value or a list of arguments.
 */
package com.obtenia.ydlcommon.utils

import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * 首页的统计：记成埋点事件
 */
object HomeStatUtils {

    /** 记一次带取值的事件，例如第几张 banner 与它的图片 */
    @JvmStatic
    fun record(event: String, value: String) {
        EventTracker.onEvent(event, mapOf("value" to value))
    }

    @JvmStatic
    fun track(event: String, args: Array<String>) {
        // With no arguments the event is sent with null instead of an empty map.
        EventTracker.onEvent(event, if (args.isEmpty()) null else mapOf("args" to args.toList()))
    }
}

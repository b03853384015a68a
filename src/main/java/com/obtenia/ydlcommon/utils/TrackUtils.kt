/*
 * Copies each top-level key of a JSONObject into an insertion-ordered map and records it as the
 * event's properties.
 */
package com.obtenia.ydlcommon.utils

import com.obtenia.ydlcommon.data.http.api.EventTracker
import org.json.JSONObject

/**
 * 带属性的埋点：属性逐项记入事件
 */
object TrackUtils {

    @JvmStatic
    fun track(event: String, props: JSONObject) {
        val params = LinkedHashMap<String, Any?>()
        props.keys().forEach { params[it] = props.opt(it) }
        EventTracker.onEvent(event, params)
    }
}

package com.obtenia.ydl_router.manager

import org.json.JSONObject

/**
 * The extras of a route, handed to the target screen as one JSON string.
 */
open class RouterParams {
    private val extras = LinkedHashMap<String, Any?>()

    fun putExtra(key: String, value: Any?): RouterParams {
        extras[key] = value
        return this
    }

    fun getExtras(): Map<String, Any?> = extras

    fun toJson(): String = JSONObject(extras).toString()
}

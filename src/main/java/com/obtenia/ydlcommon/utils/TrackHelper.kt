/*
 * A shared instance hands out fresh builders. Each builder collects properties into its own map,
 * where a later value overwrites an earlier one under the same key, and track passes that map with
 * the event name to EventTracker.onEvent.
 */
package com.obtenia.ydlcommon.utils

import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * Builds one tracking event property by property and records it with EventTracker.
 */
class TrackHelper private constructor() {

    fun newBuilder(): Builder = Builder()

    class Builder internal constructor() {
        private val properties = HashMap<String, Any?>()

        fun putString(key: String, value: String?): Builder {
            properties[key] = value
            return this
        }

        fun putBoolean(key: String, value: Boolean): Builder {
            properties[key] = value
            return this
        }

        fun track(event: String) = EventTracker.onEvent(event, properties)
    }

    companion object {
        private val INSTANCE = TrackHelper()

        @JvmStatic
        fun getInstance(): TrackHelper = INSTANCE
    }
}

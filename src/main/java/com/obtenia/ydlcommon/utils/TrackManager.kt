package com.obtenia.ydlcommon.utils

import android.app.Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * Tracking entry of the main screen: events built property by property, page visits, and the user
 * that later events belong to.
 */
class TrackManager private constructor() {

    fun builder(): Builder = Builder()

    /** Records a visit of a page: its title and the class that shows it. */
    fun trackPage(activity: Activity, title: String, page: String) {
        EventTracker.onEvent("page_visit", mapOf("title" to title, "page" to page, "user_id" to userId, "activity" to activity.javaClass.name))
    }

    class Builder internal constructor() {
        private val properties = HashMap<String, Any?>()

        fun put(key: String, value: Any?): Builder {
            properties[key] = value
            return this
        }

        fun track(event: String) {
            properties["user_id"] = userId
            EventTracker.onEvent(event, properties)
        }
    }

    companion object {
        private val INSTANCE = TrackManager()
        private var userId: String? = null

        @JvmStatic
        fun getInstance(): TrackManager = INSTANCE

        @JvmStatic
        fun setUserId(id: String?) {
            userId = id
        }
    }
}

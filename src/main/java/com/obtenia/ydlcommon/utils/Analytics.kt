package com.obtenia.ydlcommon.utils

import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * The app's tracking calls. An event is its name (a page and an action, as "page|action" or as
 * two values) and the values that go with it; each one is recorded with EventTracker.
 */
object Analytics {

    @JvmStatic
    fun getInstance(): Analytics = this

    /** An event whose values are given by name */
    fun newEvent(): Event = Event()

    class Event {
        private val params = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?): Event {
            params[key] = value
            return this
        }

        fun track(event: String) {
            EventTracker.onEvent(event, params)
        }
    }

    @JvmStatic
    fun track(event: String, vararg values: String?) {
        val params = LinkedHashMap<String, Any?>()
        values.forEachIndexed { i, v -> params["value${i + 1}"] = v }
        EventTracker.onEvent(event, params)
    }

    @JvmStatic
    fun trackEvent(event: String, vararg values: String?) = track(event, *values)

    @JvmStatic
    fun logEvent(event: String, vararg values: String?) = track(event, *values)

    @JvmStatic
    fun reportEvent(event: String, vararg values: String?) = track(event, *values)

    /** A click given as its page and its action, then the values */
    @JvmStatic
    fun reportClick(page: String, action: String, vararg values: String?) = track("$page|$action", *values)

    @JvmStatic
    fun trackClick(event: String, vararg values: String?) = track(event, *values)

    @JvmStatic
    fun trackClickEvent(event: String, vararg values: String?) = track(event, *values)

    @JvmStatic
    fun trackPageEvent(event: String, vararg values: String?) = track(event, *values)

    @JvmStatic
    fun trackPageVisit(event: String, vararg values: String?) = track(event, *values)

    /** Events given as a page and an action, or as one "page|action" name, with their values */
    object ListenEventLogger {
        @JvmStatic
        fun logEvent(page: String, event: String, vararg values: String?) = track("$page|$event", *values)

        @JvmStatic
        fun logAction(event: String, vararg values: String?) = track(event, *values)
    }
}

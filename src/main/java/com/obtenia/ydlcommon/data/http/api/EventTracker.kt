package com.obtenia.ydlcommon.data.http.api

import tracking.BeforeEvent
import java.util.LinkedList

/**
 * Records the app's tracking events. Each recorded event becomes beforeEvent, the event that an
 * H5 page asks for as the one before it. The most recent events stay in memory, oldest dropped
 * first.
 */
object EventTracker {
    private const val MAX_EVENTS = 100

    private val events = LinkedList<BeforeEvent>()

    @JvmStatic
    var beforeEvent: BeforeEvent? = null

    @JvmStatic
    fun onEvent(event: String, params: Map<String, *>?) {
        val record = BeforeEvent(event, params?.let { HashMap<String, Any?>(it) })
        synchronized(events) {
            events.addLast(record)
            if (events.size > MAX_EVENTS) events.removeFirst()
        }
        beforeEvent = record
    }

    /** One event for each map of params (a list page reports each of its rows so). */
    @JvmStatic
    fun onEvent(event: String, vararg params: Map<String, *>) {
        for (p in params) onEvent(event, p as Map<String, *>?)
    }

    /** The recorded events, oldest first. */
    @JvmStatic
    fun recorded(): List<BeforeEvent> = synchronized(events) { ArrayList(events) }
}

package analytics

import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * Tracks the listener's actions on the meditation player: page and event name, the media title,
 * its buried-point tag and an extra value.
 */
object ListenEventLogger {
    @JvmStatic
    fun track(page: String, event: String, title: String, buried: String, extra: String) {
        EventTracker.onEvent("$page|$event", mapOf("title" to title, "buried" to buried, "extra" to extra))
    }
}

/*
 * Sends one call_error tracking event with module, type and message as its properties.
 */
package report

import com.obtenia.ydlcommon.data.http.api.EventTracker

/**
 * 通话错误上报
 */
object ErrorReporter {
    fun report(module: String, type: String, message: String) {
        EventTracker.onEvent("call_error", mapOf("module" to module, "type" to type, "message" to message))
    }
}

package logger

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * The log of calls and pages that support staff read: each line is kept with its time and tag
 * (the newest 500) and also goes to logcat.
 */
class CallLogger private constructor() {
    private val lines = LinkedList<String>()
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)

    fun log(tag: String?, msg: String?) {
        val line = "${format.format(Date())} [$tag] $msg"
        synchronized(lines) {
            lines.addLast(line)
            if (lines.size > MAX_LINES) lines.removeFirst()
        }
        Log.i("CallLogger", line)
    }

    fun writeLog(tag: String?, msg: String?) = log(tag, msg)

    fun write(tag: String?, msg: String?) = log(tag, msg)

    fun record(tag: String?, msg: String?) = log(tag, msg)

    fun report(tag: String?, msg: String?) = log(tag, msg)

    /** The kept lines, oldest first. */
    fun lines(): List<String> = synchronized(lines) { ArrayList(lines) }

    companion object {
        private const val MAX_LINES = 500

        @get:JvmName("instance")
        val instance: CallLogger by lazy { CallLogger() }

        @JvmStatic
        fun getInstance(): CallLogger = instance
    }
}

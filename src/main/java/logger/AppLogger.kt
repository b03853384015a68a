/*
 * Keeps one shared logger that writes verbose messages to the system log under the AppLogger tag.
 */
package logger

import android.util.Log

/**
 * 应用的运行日志，写到系统日志里
 */
class AppLogger private constructor() {

    fun v(msg: String) {
        Log.v(TAG, msg)
    }

    companion object {
        private const val TAG = "AppLogger"
        private val instance = AppLogger()

        fun getInstance(): AppLogger = instance
    }
}

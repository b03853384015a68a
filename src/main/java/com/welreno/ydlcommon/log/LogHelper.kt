package com.welreno.ydlcommon.log

import com.welreno.ydlcommon.app.YdlCommonApp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The app's own log file (files/log/app.log), one dated line per entry, which the log upload
 * sends when something went wrong.
 */
class LogHelper private constructor() {

    private val writer = Executors.newSingleThreadExecutor()

    val logFile: File
        get() = File(YdlCommonApp.getApp().filesDir, "log/app.log")

    /** Writes the line before returning. */
    @Synchronized
    fun writeLogSync(msg: String) {
        val file = logFile
        file.parentFile?.mkdirs()
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        file.appendText("$time $msg\n")
    }

    /** Writes the line on the log thread. */
    fun writeLog(tag: String, msg: String) {
        writer.execute { writeLogSync("$tag: $msg") }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: LogHelper by lazy { LogHelper() }

        @JvmStatic
        fun getInstance(): LogHelper = instance
    }
}

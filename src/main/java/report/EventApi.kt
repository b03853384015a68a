/*
 * Describes one call event by its category, name, description and report level. It also provides
 * static helpers to write log files and format timestamps.
 */
package report

import com.welreno.ydlcommon.app.YdlCommonApp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 通话事件：类型、名称、描述与上报等级；另写通话日志文件
 */
open class EventApi(
    val type: EventType,
    val name: String,
    val desc: String,
    val reportLevel: Int
) {
    enum class EventType { IM, RTC, DEVICE, LOGIN }

    companion object {
        /**
         * 追加一行到应用 files 目录下的日志文件；[clear] 为 true 时先清空
         */
        @JvmStatic
        @JvmOverloads
        fun writeLog(text: String, fileName: String, clear: Boolean = false) {
            // Every exception from opening or writing the file is caught here, so callers never
            // see it.
            try {
                val file = File(YdlCommonApp.getApp().filesDir, fileName)
                // Clearing first means the file holds only this line afterwards.
                if (clear) file.writeText("")
                file.appendText(text + "\n")
            } catch (e: Exception) {
                // 日志写不进也不影响通话
            }
        }

        /**
         * Returns a new instance on each call, since SimpleDateFormat is not thread-safe.
         */
        @JvmStatic
        fun dateFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }
}

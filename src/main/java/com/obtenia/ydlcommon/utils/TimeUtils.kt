/*
 * Formats millisecond durations the same way TimeUtil formats seconds, and formats send times
 * relative to the current day.
 */
package com.obtenia.ydlcommon.utils

import java.util.Locale

/**
 * 时长显示
 */
object TimeUtils {

    /** 毫秒时长显示为 "分:秒"，满一小时为 "时:分:秒"，如 90000 为 "01:30" */
    @JvmStatic
    fun format(millis: Long): String {
        // Integer division drops the remainder: 90999 ms shows as "01:30".
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /** 发送时间显示：今天的为 "HH:mm"，更早的为 "MM-dd HH:mm"；withYear 时更早的带年份 */
    @JvmStatic
    fun formatTime(millis: Long, withYear: Boolean): String {
        val date = java.util.Date(millis)
        val day = java.text.SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val pattern = when {
            // Days are compared as yyyyMMdd strings in the default time zone, so a message from
            // late yesterday shows its date.
            day.format(date) == day.format(java.util.Date()) -> "HH:mm"
            withYear -> "yyyy-MM-dd HH:mm"
            else -> "MM-dd HH:mm"
        }
        return java.text.SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }
}

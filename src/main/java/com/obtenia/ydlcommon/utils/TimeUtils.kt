package com.obtenia.ydlcommon.utils

import java.util.Locale

/**
 * 时长显示
 */
object TimeUtils {

    /** 毫秒时长显示为 "分:秒"，满一小时为 "时:分:秒"，如 90000 为 "01:30" */
    @JvmStatic
    fun format(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}

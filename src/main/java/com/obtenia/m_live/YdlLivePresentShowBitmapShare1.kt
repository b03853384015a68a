/*
 * Formats a Date with the full Chinese weekday between day and time, such as 星期三.
 */
package com.obtenia.m_live

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object YdlLivePresentShowBitmapShare1 : (Date) -> String {
    /**
     * A new formatter is built per call, in the default time zone.
     */
    override fun invoke(it: Date): String =
        SimpleDateFormat("MM月dd日 EEEE HH:mm", Locale.CHINA).format(it)
}

/*
 * Formats a Date as month, day, hour and minute, for example 03月05日 14:07.
 */
package com.obtenia.m_live

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object YdlLivePresentShareLive1 : (Date) -> String {
    /**
     * A new formatter is built per call, in the default time zone.
     */
    override fun invoke(it: Date): String =
        SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(it)
}

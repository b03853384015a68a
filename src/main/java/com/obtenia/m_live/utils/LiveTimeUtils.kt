/*
 * Converts server time strings to a Date or to epoch milliseconds, falling back to the epoch or 0
 * when the text is null or fails to parse.
 */
package com.obtenia.m_live.utils

import ul.ToastUtil2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LiveTimeUtils {
    const val TAG="LiveTimeUtils"
    //分享卡片上的开播时间，如 "12月15日 20:00"
    const val FORMAT_DATE3 = "MM月dd日 HH:mm"
    /**
     * Builds a new English-locale formatter on each call, since SimpleDateFormat is not
     * thread-safe. Null input becomes "0", which fails to parse, so the callback gets defaultDate.
     */
    fun <T> parseDateOrDefault(
        time: String?,
        defaultDate: Date = Date(0),
        callback: (Date) -> T
    ): T {
        val dateFormat = SimpleDateFormat("MMM d, yyyy hh:mm:ss a", Locale.ENGLISH)
        try {
            val date = (time?:"0").let { dateFormat.parse(it) }
            return callback.invoke(date?:defaultDate)
        } catch (ignored: ParseException) {
        }
        return callback.invoke(defaultDate)
    }

    /**
     * Expects the numeric "yyyy-MM-dd HH:mm:ss" layout, unlike the month-name format above; null
     * or unparsable input returns 0.
     */
    fun getTimeLong(time: String?): Long{
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            return  (time?:"0").let { dateFormat.parse(it)?.time }?:0L
        }catch (ignored: ParseException) {}
        return 0

    }

    /** A server time as the callback formats it (the epoch when it does not parse). */
    fun <T> getTimeFromServerString(serverTimeString: String?, callback: (Date) -> T): T =
        parseDateOrDefault(time = serverTimeString, callback = callback)

    fun getTimeLongFromServerString(serverTimeString: String?):Long{
       // Yields epoch milliseconds and logs input and result; unparsable input gives 0 from the
       // Date(0) default.
       return parseDateOrDefault(time = serverTimeString){
            it.time.apply {
                ToastUtil2.debug(TAG, "getTime: serverTimeString: $serverTimeString  timeLong ${this}")
            }
        }

    }


    }

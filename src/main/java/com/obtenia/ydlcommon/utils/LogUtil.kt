/*
 * Thin wrappers over android.util.Log. A null tag falls back to "ydl", and a null msg is logged as
 * the text "null". log, d and debug write at debug level, info at info, error at error, and print
 * and trace at verbose.
 */
package com.obtenia.ydlcommon.utils

import android.util.Log

/**
 * The module's log, written to logcat under the tag "ydl" unless a tag is given.
 */
object LogUtil {
    private const val TAG = "ydl"

    @JvmStatic
    fun log(msg: String?) = Log.d(TAG, msg.toString())

    @JvmStatic
    fun log(tag: String?, msg: String?) = Log.d(tag ?: TAG, msg.toString())

    @JvmStatic
    fun logWithTag(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = Log.d(tag ?: TAG, msg.toString())

    @JvmStatic
    fun debug(msg: String?) = Log.d(TAG, msg.toString())

    @JvmStatic
    fun debug(tag: String?, msg: String?) = Log.d(tag ?: TAG, msg.toString())

    @JvmStatic
    fun info(msg: String?) = Log.i(TAG, msg.toString())

    @JvmStatic
    fun info(tag: String?, msg: String?) = Log.i(tag ?: TAG, msg.toString())

    @JvmStatic
    fun error(msg: String?) = Log.e(TAG, msg.toString())

    @JvmStatic
    fun error(tag: String?, msg: String?) = Log.e(tag ?: TAG, msg.toString())

    @JvmStatic
    fun print(msg: String?) = Log.v(TAG, msg.toString())

    @JvmStatic
    fun trace(msg: String?) = Log.v(TAG, msg.toString())
}

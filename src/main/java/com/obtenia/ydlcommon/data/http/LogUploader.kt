/*
 * Writes an error's tag, code and message to the system log at error level, as one line "code
 * msg".
 */
package com.obtenia.ydlcommon.data.http

import android.util.Log

/**
 * 出错时留下的日志：标签、错误码与说明，写到系统日志里
 */
object LogUploader {

    fun upLoadLog(tag: String, code: Int, msg: String) {
        Log.e(tag, "$code $msg")
    }
}

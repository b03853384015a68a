/*
 * Logs long messages at info level by splitting them into consecutive pieces under one tag.
 */
package com.welreno.home.log

import android.util.Log

class LogUtils {
    companion object Logger {
        fun printLong(tag: String, msg: String) {
            val maxLogSize = 2001

            var msgNew = msg

            // The piece length shrinks as the tag grows: a one-character tag gives 2000, so a
            // 4500-character message is logged as 2000, 2000 and 500 characters.
            val structCount = maxLogSize - tag.length
            while (msgNew.length > structCount) {
                val logContent = msgNew.substring(0, structCount)
                msgNew = msgNew.substring(structCount)

                Log.i(tag, logContent)
            }

            Log.i(tag, msgNew)

        }
    }

}

/*
 * startNetSpeed records the uid's received bytes and the clock. Each later getNetSpeed divides the
 * bytes gained since then by the time passed, giving an average rather than the current rate.
 */
package com.welreno.ydlcommon.utils

import android.content.Context
import android.net.TrafficStats
import android.os.SystemClock

/**
 * The app's download speed since startNetSpeed, from the bytes its uid received ("12.5kb/s").
 */
class NetWorkSpeedUtils(private val context: Context) {
    private var startBytes = 0L
    private var startTime = 0L

    fun startNetSpeed() {
        startBytes = receivedBytes()
        startTime = SystemClock.elapsedRealtime()
    }

    fun getNetSpeed(): String {
        val millis = SystemClock.elapsedRealtime() - startTime
        val bytes = receivedBytes() - startBytes
        // KB per second: 51200 bytes over 4000 ms gives 51200*1000/1024/4000 = 12.5, shown as
        // "12.5kb/s"; zero time or no new bytes shows 0.0.
        val speed = if (millis <= 0 || bytes <= 0) 0.0 else bytes * 1000.0 / 1024 / millis
        return String.format("%.1fkb/s", speed)
    }

    private fun receivedBytes(): Long {
        val bytes = TrafficStats.getUidRxBytes(context.applicationInfo.uid)
        return if (bytes == TrafficStats.UNSUPPORTED.toLong()) 0L else bytes
    }
}

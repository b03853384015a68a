package com.jalvitra.welreno.data

/**
 * App-wide values kept on the device between runs.
 */
interface AppLocal {
    /**
     * 上次领取红包的时间
     */
    val redPocketTime: Long

    fun putRedPocketTime(time: Long)

    /**
     * 是否有新版本
     */
    fun hasUpdate(): Boolean

    fun putUpdate(update: Boolean)
}

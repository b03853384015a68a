/*
 * Contract for platform data kept in memory: the global config from the server and the channel
 * name used in reports.
 */
package com.obtenia.ydlcommon.data

import com.welreno.ydlcommon.GlobalInfo

/**
 * 进程内保存的平台数据：后台下发的全局配置与渠道名
 */
interface PlatformRam {

    fun getGlobalInfo(): GlobalInfo?

    fun setGlobalInfo(globalInfo: GlobalInfo)

    /** 上报用的渠道名 */
    val channelName: String
}

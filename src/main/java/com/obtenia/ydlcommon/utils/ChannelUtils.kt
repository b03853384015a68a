package com.obtenia.ydlcommon.utils

import com.obtenia.ydlcommon.data.DeviceData

/**
 * 安装包的渠道
 */
object ChannelUtils {

    /** 上报给服务端的渠道名 */
    @JvmStatic
    fun getChannelId(): String = DeviceData.ram.channelName
}

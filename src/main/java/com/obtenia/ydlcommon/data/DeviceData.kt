/*
 * Shortcut to the process-wide platform data; each read returns PlatformRamImpl.instance.
 */
package com.obtenia.ydlcommon.data

/**
 * 设备与渠道数据，ram 为进程内保存的那一份
 */
object DeviceData {

    @JvmStatic
    val ram: PlatformRamImpl
        get() = PlatformRamImpl.instance
}

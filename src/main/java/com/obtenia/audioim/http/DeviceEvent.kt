/*
 * Wraps one device lifecycle event constant into a DEVICE report, passing its name, description
 * and report level to EventApi.
 */
package com.obtenia.audioim.http

import report.EventApi

class DeviceEvent(event: Event) : EventApi(EventType.DEVICE, event.name, event.desc, event.reportLevel) {
    enum class Event(val desc: String, val reportLevel: Int) {
        beForeground("回到前台", 1),
        beBackground("进入后台", 2),
        onTrimMemory("内存使用等级", 2),
        onLowMemory("内存低", 2),
        enableMicro("开启麦克风", 2),
        disableMicro("关闭麦克风",2)
        ;
    }
}

/*
 * Maps one login or logout event constant onto a LOGIN report, sending its name, description and
 * level to EventApi.
 */
package com.obtenia.audioim.http

import report.EventApi

/**
 * desc   : 事件: 登录事件
 */
class LoginEvent(
    event: Event
) : EventApi(
    type = EventType.LOGIN,
    name = event.name,
    desc = event.desc,
    reportLevel = event.reportLevel
) {
    enum class Event(val desc: String, val reportLevel: Int) {
        userLogin("用户登录", 1),
        userLogout("用户登出", 1),
        userLoginSuccess("登录成功", 1),
        userLoginFail("登录失败", 3)
        ;
    }
}

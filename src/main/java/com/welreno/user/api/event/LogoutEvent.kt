package com.welreno.user.api.event

/**
 * 退出登录后发出的事件
 */
class LogoutEvent

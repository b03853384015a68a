package com.welreno.im.api.event

/**
 * 切换首页tab的事件，unread 是要选中的 tab 下标
 */
class ImMessageEvent(val unread: Int)

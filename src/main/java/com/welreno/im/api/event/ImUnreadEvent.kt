package com.welreno.im.api.event

/**
 * 消息未读数变化，count 为私聊未读总数
 */
class ImUnreadEvent(val count: Int)

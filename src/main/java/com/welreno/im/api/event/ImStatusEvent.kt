package com.welreno.im.api.event

/**
 * IM 登录状态事件 1: 在已登录时被踢下线；2: 已登录时延迟重新登录 IM
 */
class ImStatusEvent(val type: Int)

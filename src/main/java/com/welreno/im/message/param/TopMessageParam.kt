package com.welreno.im.message.param

/**
 * 置顶 / 取消置顶会话 is_top: 1 置顶 0 取消
 */
class TopMessageParam(val uid: String, val to_uid: String, val is_top: Int)

package com.welreno.im.message.param

/**
 * 标记一条消息已读
 */
class ReadParam(val uid: String, val id: String)

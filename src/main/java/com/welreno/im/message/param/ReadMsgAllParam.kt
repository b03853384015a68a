package com.welreno.im.message.param

/**
 * 把某一类消息全部标记已读
 */
class ReadMsgAllParam(val uid: String, val type: String)

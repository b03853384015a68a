package com.welreno.im.message.param

/**
 * 从会话列表移除与 to_uid 的会话
 */
class RmTalkParam(val uid: String, val to_uid: String)

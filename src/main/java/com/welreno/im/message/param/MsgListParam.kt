package com.welreno.im.message.param

/**
 * 消息列表 type: chat 私聊会话, sys 系统通知, 其余为互动消息的分类（all/answer/comment/xinsheng）
 */
class MsgListParam(val uid: String, val type: String, val page: Int = 1, val size: Int = 20)

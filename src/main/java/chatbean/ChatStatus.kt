package chatbean

/**
 * 当前的聊天状态
 */
class ChatStatus

package chatbean

/**
 * 发给新用户的一条消息
 */
class NewUserMessage

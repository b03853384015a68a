package chat

/**
 * 查询新用户消息的条件（以 JSON 发送）
 */
class NewUserMessageBean

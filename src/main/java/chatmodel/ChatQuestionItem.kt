package chatmodel

/**
 * 聊天页的一条常问问题
 */
class ChatQuestionItem(var content: String? = null)

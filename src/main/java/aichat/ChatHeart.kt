package aichat

/**
 * The AI chat's time heartbeat answer: the minutes left and used.
 */
data class ChatHeart(
        var allCanChatTime: Int? = null,
        var allChatTime: Int? = null,
        var canChat: Boolean? = null
)

package aichat

/**
 * One past exchange of an AI chat: what the user wrote, the reply and the user's like of it.
 */
data class ChatHistory(
        var id: Int = 0,
        var userSide: String = "",
        var aiSide: String = "",
        var favourite: Int = 0
)

package model

/**
 * One message of an AI chat, or one piece of a streamed reply ("[DONE]" ends it). position is the
 * row that a like answer belongs to.
 */
data class ChatMessage(
        var id: Int = 0,
        var aiSide: String = "",
        var favourite: Int = 0,
        var position: Int = -1
)

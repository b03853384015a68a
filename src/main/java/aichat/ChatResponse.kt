package aichat

import model.ChatMessage

/**
 * One event of the AI chat's reply stream: code "200" carries a piece of the reply.
 */
data class ChatResponse(
        var code: String? = null,
        var msg: String? = null,
        var data: ChatMessage? = null
)

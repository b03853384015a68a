package com.welreno.dynamic.ai.chat

/**
 * One row of the AI chat: the message, whether it is the AI's side (isFakeMsg) and whether it is
 * the placeholder waiting for a reply (isTemp).
 */
class ChatMsgWrapper<T>(
        val message: T,
        val isFakeMsg: Boolean = false,
        val isTemp: Boolean = false
)

package ti

import com.tencent.mmkv.MMKV

/**
 * Whether the AI chat is free (on) or counts the user's chat minutes (off, the countdown and the
 * buy-time entry show). Kept under "ai_chat_free"; off unless set.
 */
class ChatSwitch private constructor() {

    fun isOn(): Boolean = MMKV.defaultMMKV().decodeBool("ai_chat_free", false)

    companion object {
        val instance = ChatSwitch()
    }
}

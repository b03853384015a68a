/*
 * Keeps drafts in memory only, one per session id and shared across the process, so they are lost
 * when the process ends.
 */
package tempmsg

/**
 * 聊天草稿：按会话 id 保存输入框里未发送的文字
 */
class TempMsgManager private constructor() {
    private val drafts = HashMap<String, String>()

    fun getTempMsg(sessionId: String): String? = drafts[sessionId]

    fun saveTempMsg(sessionId: String, text: String?) {
        // Saving null or empty text removes the draft, so getTempMsg then returns null.
        if (text.isNullOrEmpty()) drafts.remove(sessionId) else drafts[sessionId] = text
    }

    companion object {
        private val INSTANCE = TempMsgManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

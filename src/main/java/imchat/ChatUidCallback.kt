package imchat

/**
 * 取到聊天对象的 uid 后回调
 */
fun interface ChatUidCallback {
    fun onChatUid(uid: String)
}

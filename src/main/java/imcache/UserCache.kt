package imcache

/**
 * 各会话的会话信息（对方身份、服务设置、点击回调），打开会话时放入
 */
object UserCache {

    private val sessionInfos = HashMap<String, UserSessionInfo>()

    @JvmStatic
    fun getSessionInfo(sessionId: String?): UserSessionInfo? = sessionInfos[sessionId]

    @JvmStatic
    fun putSessionInfo(sessionId: String, info: UserSessionInfo) {
        sessionInfos[sessionId] = info
    }
}

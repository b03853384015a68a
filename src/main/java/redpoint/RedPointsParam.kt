package redpoint

/**
 * 打开聊天时上报的红点埋点：会话 id 与当前用户 uid
 */
data class RedPointsParam(val sessionId: String?, val uid: String?)

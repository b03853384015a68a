package invitation

/**
 * 收到的呼叫邀请，content 为主叫方带来的通话参数
 */
data class RemoteInvitationInfo(
    val callerId: String?,
    val channelId: String?,
    val content: String? = null,
    var response: String? = null
)

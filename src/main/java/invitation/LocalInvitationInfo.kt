package invitation

/**
 * 本端发出的呼叫邀请
 */
data class LocalInvitationInfo(
    val calleeId: String?,
    val channelId: String?,
    val content: String? = null,
    var response: String? = null
)

package dh

/**
 * The Tencent IM sign-in the back end issues for the user: the app id, the user sig, and the name
 * and avatar the user shows in a live room's chat.
 */
class EventApi(
    val sdkAppId: Int = 0,
    val userSig: String = "",
    val avatarUrl: String? = null,
    val userName: String? = null
)

package listen

/**
 * 倾诉通话 token
 */
class ListenToken {
    var token: String? = null
}

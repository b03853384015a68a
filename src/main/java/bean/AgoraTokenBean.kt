package bean

/**
 * 声网 RTM 登录 token
 */
class AgoraTokenBean {
    var token: String? = null
}

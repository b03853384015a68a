package rtmlogin

/**
 * RTM 登录参数：用户 id 与声网 token
 */
data class RtmLoginParam(val userId: String?, val token: String?)

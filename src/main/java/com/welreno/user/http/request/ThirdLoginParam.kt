/*
 * Profile fields from a WeChat or QQ authorization, produced by UserHttp.umLogin and sent to the
 * third-party login calls.
 */
package com.welreno.user.http.request

/**
 * 第三方（微信、QQ）授权后的登录参数
 */
class ThirdLoginParam {
    var openid: String? = null
    var unionid: String? = null
    var nickname: String? = null
    var headimgurl: String? = null
    var city: String? = null
    /** 1 男，2 女 */
    var sex: String? = null
    /** weixin 或 QQ */
    var login_type: String? = null
}

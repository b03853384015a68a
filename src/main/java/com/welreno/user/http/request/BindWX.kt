/*
 * WeChat binding fields, plus uid and accessToken taken from the session at construction.
 */
package com.welreno.user.http.request

/**
 * 当前账号绑定微信
 */
class BindWX(var openid: String?, var unionid: String?) {
    var uid: String? = currentUid()
    var accessToken: String? = currentToken()
}

/*
 * type is a JvmField so Java assigns it directly; session fields are captured at construction.
 */
package com.welreno.user.http.request

/**
 * 解绑第三方账号：type 1 为微信，其他为 QQ
 */
class UnBindThirdLoginParam {
    @JvmField
    var type: Int = 0
    var uid: String? = currentUid()
    var accessToken: String? = currentToken()
}

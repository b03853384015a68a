/*
 * Phone-binding form fields; uid and accessToken come from the stored session when this object is
 * built.
 */
package com.welreno.user.http.request

/**
 * 为当前账号绑定手机号
 */
class BindPhoneParam(var userName: String, var vcode: String, var passwd: String?) {
    var uid: String? = currentUid()
    var accessToken: String? = currentToken()
}

/*
 * New phone number and code, plus uid and accessToken taken from the session at construction.
 */
package com.welreno.user.http.request

/**
 * 更换绑定的手机号
 */
class ChangePhone(var phone: String, var vcode: String) {
    var uid: String? = currentUid()
    var accessToken: String? = currentToken()
}

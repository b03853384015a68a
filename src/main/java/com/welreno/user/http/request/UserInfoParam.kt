/*
 * Each instance changes one field; uid and accessToken are read from the session when it is built.
 */
package com.welreno.user.http.request

/**
 * 修改一项用户资料：type 为字段名，value 为新值
 */
class UserInfoParam(var type: String, var value: String) {
    var uid: String? = currentUid()
    var accessToken: String? = currentToken()
}

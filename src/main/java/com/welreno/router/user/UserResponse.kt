package com.welreno.router.user

import java.io.Serializable

/**
 * The signed-in user as the back end returns him on login: the session (uid, accessToken, the
 * chat password) and his profile.
 */
class UserResponse : Serializable {
    var uid: String? = null
    var accessToken: String? = null
    var hxpwd: String? = null
    var userInfo: UserInfo? = null

    class UserInfo : Serializable {
        var uid: String? = null
        var accessToken: String? = null
        var nick_name: String? = null
        var head: String? = null
        var phone: String? = null
        var country_code: String? = null
        /** 1 male, 2 female. */
        var gender: Int = 0
        var birthday: String? = null
        var profession: Int = 0
        var marriage: Int = 0
        var home_bg: String? = null
        var description: String? = null
        var bind_qq: Int = 0
        var bind_weixin: Int = 0
        /** 1 once the user agreed to the privacy terms. */
        var privacyAgreementStatus: Int = 0
    }
}

/*
 * Session model that UserServiceImpl stores as Gson JSON under the session key. isLogin requires
 * both uid and accessToken to be non-empty, and isBindPhone reads userInfo.phone.
 */
package com.welreno.user.api.bean

import java.io.Serializable

/**
 * 登录会话：登录接口返回并保存在本地的用户信息
 */
class LoginSession : Serializable {
    var uid: String? = null
    var accessToken: String? = null
    /** 云信登录密码 */
    var hxpwd: String? = null
    var userInfo: UserInfo? = null

    class UserInfo : Serializable {
        var uid: String? = null
        var phone: String? = null
        var country_code: String? = null
        var nick_name: String? = null
        var head: String? = null
        var gender: String? = null
        var birthday: String? = null
        var description: String? = null
        var profession: String? = null
        var marriage: String? = null
        var home_bg: String? = null
        /** 1 普通用户，2 专家 */
        var user_type: Int = 1
        var available_money: String? = null
        var bind_weixin: Int = 0
        var bind_qq: Int = 0
        var union_id: String? = null
        var open_id_qqapp: String? = null
        /** 0 未同意新的隐私政策，1 已同意 */
        var privacyAgreementStatus: Int = 1
        var privacyArr: PrivacyArr? = null
    }

    class PrivacyArr : Serializable {
        var content: String? = null
        var time: String? = null
    }
}

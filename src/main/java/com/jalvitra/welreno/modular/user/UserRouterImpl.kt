/*
 * Implements the router's user interface by forwarding each call to the user service from
 * UserManager. The real work is converting between the service's LoginSession types and the
 * router's UserResponse types: reads build a new UserResponse, and writes build a new LoginSession
 * or, for updateUserInfoSp, write the router's fields onto the stored profile. Numeric fields are
 * strings on the session side and ints on the router side, so the two helpers parse and print
 * them.
 */
package com.jalvitra.welreno.modular.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.functions.UserManager
import com.welreno.router.user.IUserRouter
import com.welreno.router.user.UserResponse
import com.welreno.user.api.bean.LoginSession
import userbean.UserSetting

/**
 * The user router that the app shell, courses and home reach through RouterManager: the signed-in
 * user of the user module's service, handed out in the router's own types (UserResponse). The
 * user is copied on each read; changes go back through updateUserInfoSp.
 */
@Route(path = "/user/UserRouter")
class UserRouterImpl : IUserRouter {

    /**
     * Not stored in a field; each call asks UserManager again.
     */
    private fun service() = UserManager.getUserService()

    /**
     * Nothing to set up, since every member reaches the service only when called.
     */
    override fun init(context: Context?) {
    }

    override fun loginWayIntent(context: Context): Intent = service().loginWayIntent(context)

    override fun privacyIntent(activity: Activity): Intent = service().privacyIntent(activity)

    override fun inputPhoneIntent(activity: Activity, smsAction: String): Intent = service().inputPhoneIntent(activity, smsAction)

    override var isFirstLogin: Boolean
        get() = service().isFirstLogin
        set(value) {
            service().isFirstLogin = value
        }

    /**
     * A null session gives null, and a session without a profile gives a response whose userInfo
     * is null.
     */
    override var userResponse: UserResponse?
        get() = service().userResponse?.let { session ->
            UserResponse().apply {
                uid = session.uid
                accessToken = session.accessToken
                hxpwd = session.hxpwd
                userInfo = session.userInfo?.let { toRouter(it) }
            }
        }
        set(value) {
            // Setting null passes null on to the service; otherwise a new LoginSession is built,
            // so any session fields the router type does not carry start at LoginSession's
            // defaults instead of keeping the stored values.
            service().userResponse = value?.let { response ->
                LoginSession().apply {
                    uid = response.uid
                    accessToken = response.accessToken
                    hxpwd = response.hxpwd
                    // Here the profile is written into a fresh UserInfo, unlike updateUserInfoSp,
                    // which writes into the profile the service returns.
                    userInfo = response.userInfo?.let { toSession(it, LoginSession.UserInfo()) }
                }
            }
        }

    /**
     * Same conversion as in userResponse, but read from the service's profile directly.
     */
    override val userInfo: UserResponse.UserInfo?
        get() = service().userInfo?.let { toRouter(it) }

    override val userSetting: UserSetting?
        get() = service().getUserSetting()

    override val isSafePrivacyClicked: Boolean
        get() = service().isSafePrivacyClicked

    override val chatTeamHisShow: Boolean
        get() = service().getChatTeamHisShow()

    override fun isLogin(): Boolean = service().isLogin()

    override fun clearUserInfo() = service().clearUserInfo()

    /** null clears the stored profile; otherwise the router's fields are written over the stored ones. */
    override fun updateUserInfoSp(info: UserResponse.UserInfo?) {
        // Writing into the profile the service returns keeps any of its fields that toSession
        // leaves alone; with no stored profile a fresh one is filled.
        service().updateUserInfoSp(info?.let { toSession(it, service().userInfo ?: LoginSession.UserInfo()) })
    }

    override fun updateUserSetingSp(setting: UserSetting?) = service().updateUserSetingSp(setting)

    override fun isFirstStart(): Boolean = service().isFirstStart

    override fun setTrendsSafeTip(_isFirstLogin: Boolean) = service().setTrendsSafeTip(_isFirstLogin)

    override fun safeTipViewGone(): Boolean = service().safeTipViewGone()

    override fun putSafePrivacyClicked(isFirstLogin: Boolean) = service().putSafePrivacyClicked(isFirstLogin)

    override fun isBindPhone(): Boolean = service().isBindPhone()

    override fun setChatTeamHisShowed(isShowed: Boolean) = service().setChatTeamHisShowed(isShowed)

    override fun errorAgainTime(): Long = service().errorAgainTime()

    override fun putUnlockCheckSuccessTime(time: Long) = service().putUnlockCheckSuccessTime(time)

    /**
     * Session to router: gender, profession and marriage are parsed from strings into ints.
     */
    private fun toRouter(info: LoginSession.UserInfo) = UserResponse.UserInfo().apply {
        uid = info.uid
        nick_name = info.nick_name
        head = info.head
        phone = info.phone
        country_code = info.country_code
        // A null or non-numeric string becomes 0, e.g. "2" gives 2, but "" or "male" gives 0.
        gender = info.gender?.toIntOrNull() ?: 0
        birthday = info.birthday
        profession = info.profession?.toIntOrNull() ?: 0
        marriage = info.marriage?.toIntOrNull() ?: 0
        home_bg = info.home_bg
        description = info.description
        bind_qq = info.bind_qq
        bind_weixin = info.bind_weixin
        privacyAgreementStatus = info.privacyAgreementStatus
    }

    /**
     * Router to session, filling the given object and returning it; the ints are printed back as
     * strings.
     */
    private fun toSession(info: UserResponse.UserInfo, into: LoginSession.UserInfo) = into.apply {
        uid = info.uid
        nick_name = info.nick_name
        head = info.head
        phone = info.phone
        country_code = info.country_code
        // An int always prints as digits, so a 0 from a failed parse comes back as "0"; e.g. a
        // stored "" read through the router and written back becomes "0".
        gender = info.gender.toString()
        birthday = info.birthday
        profession = info.profession.toString()
        marriage = info.marriage.toString()
        home_bg = info.home_bg
        description = info.description
        bind_qq = info.bind_qq
        bind_weixin = info.bind_weixin
        privacyAgreementStatus = info.privacyAgreementStatus
    }
}

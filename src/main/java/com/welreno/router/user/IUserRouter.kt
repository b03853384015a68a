/*
 * Routing contract that exposes the user's cached state: login flags, the stored response, its
 * user info and settings, plus writers that update or clear them. The readers userInfo and
 * userSetting are nullable, so callers must handle a missing or logged-out user. The Intent
 * builders cover the login-way, privacy and phone-input screens, and the caller starts the
 * returned Intent.
 */
package com.welreno.router.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import routerbase.IRouterBase

import userbean.UserSetting

interface IUserRouter : IRouterBase {

    fun loginWayIntent(context: Context): Intent

    fun privacyIntent(activity: Activity): Intent

    fun inputPhoneIntent(activity: Activity, smsAction: String): Intent

    var isFirstLogin: Boolean

    /**
     * This is writable, while userInfo and userSetting are read-only, so changing those goes
     * through updateUserInfoSp and updateUserSetingSp.
     */
    var userResponse: UserResponse?

    val userInfo: UserResponse.UserInfo?

    val userSetting: UserSetting?

    val isSafePrivacyClicked: Boolean

    val chatTeamHisShow: Boolean

    /**
     * 用户是否登陆
     */
    fun isLogin(): Boolean

    /**
     * 清除用户 SP 数据
     */
    fun clearUserInfo()

    /**
     * 更新 UserInfo
     */
    fun updateUserInfoSp(info: UserResponse.UserInfo?)

    /**
     * 更新 UserSetting
     */
    fun updateUserSetingSp(setting: UserSetting?)

    /**
     * 用户是否第一次启动app
     */
    fun isFirstStart(): Boolean

    /**
     * 第一次点击跳转隐私与安全
     */
    fun setTrendsSafeTip(_isFirstLogin: Boolean)

    /**
     *是否显示隐私与安全提示符号
     */
    fun safeTipViewGone(): Boolean

    /**
     * 点击进入了隐私设置页面
     */
    fun putSafePrivacyClicked(isFirstLogin: Boolean)

    /**
     * 判断绑定状态
     */
    fun isBindPhone(): Boolean

    /**
     * Chat Team
     */
    fun setChatTeamHisShowed(isShowed: Boolean)
    /**
     * 验证码发送次数过多，请稍后再试
     */
    fun errorAgainTime(): Long
    /**
     * 保存解锁校验成功的时间
     */
    fun putUnlockCheckSuccessTime(time: Long)

}

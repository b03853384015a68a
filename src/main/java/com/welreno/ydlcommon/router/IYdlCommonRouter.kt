package com.welreno.ydlcommon.router

import android.app.Activity
import android.content.Context

/**
 * What the common module asks of the app: its screens, and the signed-in user.
 */
interface IYdlCommonRouter {

    fun publishArticleToTrend(activity: Activity, url: String, cover: String, title: String)

    fun startMain(activity: Activity, isSplashActivity: Boolean)

    fun isHasUnread(): Boolean

    fun startMain(context: Context, selectTab: Int, trend_tap: String?)

    fun setMoreService(context: Context)

    fun safeTipViewGone(): Boolean

    fun setTrendsSafeTip(status: Boolean)

    fun startPrivacy(context: Context)

    fun errorAgainTime(): Long

    fun getUserInfo(): YdlUserInfo?

    fun startP2PXiaoYi(context: Context)

    fun isLogin(): Boolean

    fun getUid(): Int

    fun getAccessToken(): String?

    fun cleanUnReadNum()
}

/*
 * Exposes the app's login state from UserManager through the shared IAppBridge interface. It also
 * starts the main screen or a chat session for other modules.
 */
package com.jalvitra.welreno.modular.user

import android.app.Activity
import android.content.Context
import com.jalvitra.welreno.activity.MainActivity
import com.jalvitra.welreno.functions.UserManager
import com.obtenia.ydlcommon.bridge.AppUserInfo
import com.obtenia.ydlcommon.bridge.IAppBridge
import com.welreno.im.bean.ChatUserInfo
import com.welreno.im.session.SessionHelper

class UserServiceImpl : IAppBridge {

    /**
     * Returns null when there is no login response, and any missing string field becomes empty.
     */
    override fun getUserInfo(): AppUserInfo? {
        val response = UserManager.userResponse2


        if (response != null) {
            val uid = response.uid ?: ""
            val token = response.accessToken ?: ""
            val hxpwd = response.hxpwd ?: ""
            // Requires userInfo to be present whenever a response exists, otherwise the !! throws.
            val nick_name = response.userInfo!!.nick_name ?: ""
            val head = response.userInfo!!.head ?: ""
            return AppUserInfo(uid, token, hxpwd, nick_name, head)
        }

        return null
    }

    override fun getUid(): Int {
        val uid = UserManager.userInfo2?.uid
        // The stored uid is a string: null gives 0, and non-numeric text throws
        // NumberFormatException.
        return if (uid == null) 0 else Integer.parseInt(uid)

    }

    override fun setMoreService(context: Context) {
        // The session opens only when the one-key login check returns true.
        if (UserManager.loginByOneKeyLogin2(context, true))
            SessionHelper.startSession(context, -1, "", null, ChatUserInfo("14", "", "http://static.app.example/mobile/images/avatar_girl_app.png"))
    }

    override fun startMain(activity: Activity, isSplashActivity: Boolean) {
        // The flag is set before launching, so MainActivity can read it when it starts.
        MainActivity.loginChecked = isSplashActivity
        MainActivity.start(activity)
    }

    override fun startMain(context: Context, selectTab: Int, trend_tap: String?) {
        MainActivity.startWithTab(context, selectTab, trend_tap)
    }
}

package com.jalvitra.welreno.router

import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.router.YdlCommonOut

/**
 * What the app shell reads from the other modules: the user (through the user router), the global
 * settings that the splash screen fetched, and the notification settings.
 */
object AppIn {
    fun isLogin(): Boolean {
        // False when no user router is registered.
        return RouterManager.getUserRouter()?.isLogin() ?: false
    }

    fun getUserInfo(): UserResponse.UserInfo? {
        return RouterManager.getUserRouter()?.userInfo
    }

    /**
     * null clears the stored user.
     */
    fun setUserInfo(info: UserResponse.UserInfo?) {
        RouterManager.getUserRouter()?.updateUserInfoSp(info)
    }

    fun isBindPhone(): Boolean {
        return RouterManager.getUserRouter()?.isBindPhone() ?: false
    }

    fun isFirstStart(): Boolean {
        return RouterManager.getUserRouter()?.isFirstStart() ?: true
    }

    fun getGlobalInfo(): GlobalInfo? {
        return YdlCommonOut.globalInfo
    }

    fun isShake(): Boolean {
        return YdlDataManager.getLocal().isShake()
    }

    fun isVoice(): Boolean {
        return YdlDataManager.getLocal().isVoice()
    }
}

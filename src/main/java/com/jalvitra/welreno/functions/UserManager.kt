/*
 * Forwards user and login state to the user service, which the service locator supplies on each
 * call. Voice, shake and global info are kept in the data manager's local and ram stores instead.
 */
package com.jalvitra.welreno.functions

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.data.YdlDataManager as DataManager
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IUserService
import com.jalvitra.welreno.modular.utils.ModularUtil

object UserManager {

    /**
     * The service is looked up anew on every call rather than cached, so each wrapper uses
     * whatever instance the locator returns at that moment.
     */
    fun getUserService() = ServiceLocator.instance.getService(IUserService::class.java)

    fun setSafePrivacyClicked(clicked: Boolean) = getUserService().putSafePrivacyClicked(clicked)
    fun isSafePrivacyClicked() = getUserService().isSafePrivacyClicked
    fun isLogin() = getUserService().isLogin()
    fun isFirstLogin() = getUserService().isFirstLogin
    fun setFirstLogin(firstLogin: Boolean) {
        getUserService().isFirstLogin = firstLogin
    }
    fun isBindPhone() = getUserService().isBindPhone()
    fun setUnlockCheckSuccessTime(time: Long) = getUserService().putUnlockCheckSuccessTime(time)
    fun setUserResponse(ls: LoginSession?) {
        getUserService().userResponse = ls
    }
    fun getUserInfo(): LoginSession.UserInfo? = getUserService().userInfo
    fun getUserResponse(): LoginSession? = getUserService().userResponse
    /**
     * Voice and shake use the local store, unlike the login flags above, which go through the user
     * service.
     */
    fun isVoice() = DataManager.local.isVoice()
    fun setVoice(voice: Boolean) {
        DataManager.local.putVoice(voice)

    }

    fun setShake(shake: Boolean) {
        DataManager.local.putShake(shake)
    }

    fun isShake() = DataManager.local.isShake()

    /**
     * The original is written first and then overwritten by the converted copy, so a read between
     * the two writes sees the unconverted instance.
     */
    fun setGlobalInfo(globalInfo: GlobalInfo) {
        DataManager.ram.globalInfo = globalInfo
        // store a converted instance in place of the original
        val newGlobalInfo = ModularUtil.convert(globalInfo, GlobalInfo::class.java)
        DataManager.ram.globalInfo = newGlobalInfo
    }

    fun getGlobalInfo() = DataManager.ram.globalInfo

    fun isFirstStart() = getUserService().isFirstStart

    fun clearUserInfo() = getUserService().clearUserInfo()

    fun loginByOneKeyLogin(context: Context, isCheckPlatformStrategy: Boolean): Boolean {
        return getUserService().loginByOneKeyLogin(context, isCheckPlatformStrategy)
    }

    /**
     * Passes through the service's result unchanged, so callers must handle null.
     */
    fun getPrivacyIntent(activity: Activity): Intent? {
        return getUserService().privacyIntent(activity)
    }
}

package com.welreno.user.ui.login

import android.app.Activity
import android.content.Context
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.service.IUserService
import login.LoginCallback

/**
 * 需要登录时的入口：已登录直接回调成功，否则打开登录页，登录成功后回调
 */
object LoginManager {

    /** 已登录返回 true；否则打开登录页并返回 false */
    @JvmStatic
    fun showLoginPage(activity: Activity?, isOpenDialog: Boolean): Boolean {
        activity ?: return false
        return ServiceLocator.getService(IUserService::class.java).loginByOneKeyLogin(activity, isOpenDialog)
    }

    @JvmStatic
    fun showLoginDialog(activity: Activity, isOpenDialog: Boolean, callback: LoginCallback?) {
        requestLogin(activity, isOpenDialog, callback)
    }

    @JvmStatic
    fun requestLogin(context: Context, isOpenDialog: Boolean, callback: LoginCallback?) {
        if (ServiceLocator.getService(IUserService::class.java).loginByOneKeyLoginCallBack(context, isOpenDialog, callback)) {
            callback?.onSuccess()
        }
    }
}

/*
 * Static entry points for asking the user to log in and for reading the current session. Each one
 * delegates to the IUserService from ServiceLocator or, for IM, to ImManager.
 */
package com.welreno.user.ui.login

import android.app.Activity
import android.content.Context
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.manager.ImManager
import com.welreno.user.api.bean.LoginSession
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
        // Returns false without opening anything when the activity is null; otherwise it returns
        // the service's answer unchanged.
        return ServiceLocator.getService(IUserService::class.java).loginByOneKeyLogin(activity, isOpenDialog)
    }

    @JvmStatic
    fun showLoginDialog(activity: Activity, isOpenDialog: Boolean, callback: LoginCallback?) {
        // Same as requestLogin, with the activity passed as its context.
        requestLogin(activity, isOpenDialog, callback)
    }

    @JvmStatic
    fun requestLogin(context: Context, isOpenDialog: Boolean, callback: LoginCallback?) {
        // The callback is invoked here only when the service returns true; otherwise this method
        // calls nothing on it.
        if (ServiceLocator.getService(IUserService::class.java).loginByOneKeyLoginCallBack(context, isOpenDialog, callback)) {
            callback?.onSuccess()
        }
    }

    /** 当前用户的资料，未登录时为空的资料 */
    @JvmStatic
    fun getUserInfo(): LoginSession.UserInfo = ServiceLocator.getService(IUserService::class.java).userInfo ?: LoginSession.UserInfo()

    /** 登录时服务端返回的会话（uid、IM 密码），未登录时为 null */
    @JvmStatic
    fun getUserResponse(): LoginSession? = ServiceLocator.getService(IUserService::class.java).userResponse

    /** 用 uid 与 IM 密码登录云信 */
    @JvmStatic
    fun loginIm(uid: String, pwd: String, callback: RequestCallback<LoginInfo>?) {
        ImManager.loginIm(uid, pwd, callback)
    }
}

/*
 * Looks up the user module's IUserService through ServiceLocator on every call and builds display
 * data for chat accounts. getInstance returns the object itself, so Java callers can reach
 * getUser, which is not static.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.service.IUserService

/**
 * 用户服务的入口，每次都向 ServiceLocator 取用户模块的服务
 */
object UserManager {

    @JvmStatic
    fun getUserImpl(): IUserService = ServiceLocator.getService(IUserService::class.java)

    @JvmStatic
    fun isLogin(): Boolean = getUserImpl().isLogin()

    @JvmStatic
    fun getInstance(): UserManager = this

    /** 云信账号对应的用户：自己的账号取登录资料；其他账号没有资料，以账号作昵称（同云信的默认显示） */
    fun getUser(account: String?): ImUser {
        val me = getUserImpl().userInfo
        // Only an account equal to the logged-in uid gets profile data; a missing nickname falls
        // back to the account.
        if (me != null && account != null && account == me.uid) {
            return ImUser(me.nick_name ?: account, me.head ?: "")
        }
        return ImUser(account ?: "", "")
    }

    class ImUser(val nickName: String, val avatar: String)

    @JvmStatic
    fun loginByOneKeyLogin(context: Context, isOpenDialog: Boolean): Boolean =
        getUserImpl().loginByOneKeyLogin(context, isOpenDialog)
}

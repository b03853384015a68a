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
    fun loginByOneKeyLogin(context: Context, isOpenDialog: Boolean): Boolean =
        getUserImpl().loginByOneKeyLogin(context, isOpenDialog)
}

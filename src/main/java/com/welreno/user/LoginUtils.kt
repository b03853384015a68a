/*
 * Logs out by clearing the stored login, then the in-memory user info, then posting LogoutEvent,
 * so subscribers already see the cleared state.
 */
package com.welreno.user

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.event.LogoutEvent
import com.welreno.user.api.service.IUserService
import de.greenrobot.event.EventBus

/**
 * 退出登录
 */
object LoginUtils {

    /** 清除本地登录数据并通知各页面 */
    @JvmStatic
    fun logout() {
        ServiceLocator.getService(IUserService::class.java).logoutlearLocal()
        UserCache.getInstance().userInfo = null
        EventBus.getDefault().post(LogoutEvent())
    }
}

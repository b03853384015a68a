/*
 * Static shortcuts over IUserService, looked up through ServiceLocator on every call rather than
 * held. getUser never returns null, and getUserInfo returns a session only while isLogin is true.
 */
package com.welreno.user

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IUserService
import com.welreno.im.api.service.IImService

/**
 * 当前登录用户的读写入口，数据由 IUserService 保存
 */
class UserHelper {
    companion object {

        private fun service() = ServiceLocator.getService(IUserService::class.java)

        @JvmStatic
        fun getUserService(): IUserService = service()

        /** 聊天（IM）服务 */
        @JvmStatic
        fun getChatService(): IImService = ServiceLocator.getService(IImService::class.java)

        /** 已登录时为登录会话，未登录时为 null */
        @JvmStatic
        fun getUserInfo(): LoginSession? = if (service().isLogin()) service().userResponse else null

        /** 当前会话，未登录时为一个空会话 */
        @JvmStatic
        fun getUser(): LoginSession = service().userResponse ?: LoginSession()

        /**
         * Storing null makes getUser return a fresh empty session and getUserInfo return null.
         */
        @JvmStatic
        fun setUserinfo(session: LoginSession?) {
            service().userResponse = session
        }

        /** 退出登录，清除本地保存的用户数据 */
        @JvmStatic
        fun logout() {
            // Goes through LoginUtils, which also clears UserCache and posts LogoutEvent.
            LoginUtils.logout()
        }
    }
}

package com.welreno.im.router

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.api.service.IImService
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IUserService

/**
 * What the app's pages read from and hand to the chat module: the signed-in user, the earpiece
 * mode and the avatar shown in chats.
 */
object ImIn {
    private fun imService() = ServiceLocator.instance.getService(IImService::class.java)

    /**
     * Null while nobody is signed in.
     */
    fun getUserInfo(): LoginSession.UserInfo? {
        return ServiceLocator.instance.getService(IUserService::class.java).userInfo
    }

    fun getEarModeIsOpen(): Boolean = imService().getEarModeIsOpen()

    fun updateEarMode(open: Boolean) {
        imService().updateEarMode(open)
    }

    fun updateUserHead(head: String?) {
        imService().updateUserHead(head)
    }
}

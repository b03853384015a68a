package com.welreno.dynamic.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IUserService

/**
 * What the community pages read from the user module: the signed-in user and the phone-binding
 * screen.
 */
object DynamicIn {
    private fun userService() = ServiceLocator.instance.getService(IUserService::class.java)

    /**
     * Null while nobody is signed in.
     */
    fun getUserInfo(): LoginSession.UserInfo? {
        return userService().userInfo
    }

    /**
     * The phone input screen in the given sms action, e.g. "wxbind" to bind a phone.
     */
    fun inputPhoneIntent(context: Context, smsAction: String): Intent {
        return userService().inputPhoneIntent(context as Activity, smsAction)
    }
}

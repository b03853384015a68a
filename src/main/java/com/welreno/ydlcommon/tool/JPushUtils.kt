/*
 * Exposes the push registration ID as a read-only property that JPushInterface reads with the
 * application context on every access, unless changeQuickRedirect redirects the getter.
 */
package com.welreno.ydlcommon.tool

import cn.jpush.android.api.JPushInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.app.YdlCommonApp

object JPushUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val registrationID: String
        get() = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12091, arrayOf<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12091, arrayOf<Class<*>>(), String::class.java) as String
        } else {
            JPushInterface.getRegistrationID(YdlCommonApp.getApp())
        }
}

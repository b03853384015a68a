/*
 * Keeps two app-wide values, a red-pocket timestamp and an update flag, in the private
 * SharedPreferences file named by APP. Every read and write goes through getAppSP, which fetches
 * that file from YdlCommonApp on each call instead of caching a handle here. A single instance is
 * created lazily through Holder and reached via instance. Each member first lets PatchProxy divert
 * the call and runs its own body only when the proxy declines.
 */
package com.jalvitra.welreno.data

import android.content.Context
import android.content.SharedPreferences
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.app.YdlCommonApp

class AppLocalImpl private constructor() : AppLocal {

    /**
     * Yields 0 when no time has been stored yet.
     */
    override val redPocketTime: Long
        get() = if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 975, arrayOf<Class<*>>(), java.lang.Long.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 975, arrayOf<Class<*>>(), java.lang.Long.TYPE) as Long
        } else getAppSP().getLong(RED_POCKET_TIME, 0)

    /**
     * Stays false until putUpdate(true) has been written.
     */
    override fun hasUpdate(): Boolean =
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 977, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 977, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean
        } else getAppSP().getBoolean(UPDATE, false)

    /**
     * MODE_PRIVATE limits the file to the calling app, and Android hands back the same
     * SharedPreferences object for the same name within a process.
     */
    private fun getAppSP(): SharedPreferences =
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 979, arrayOf<Class<*>>(), SharedPreferences::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 979, arrayOf<Class<*>>(), SharedPreferences::class.java) as SharedPreferences
        } else YdlCommonApp.getApp().getSharedPreferences(APP, Context.MODE_PRIVATE)

    /**
     * The JVM runs this initializer once, on first access to Holder, so the singleton is created
     * lazily without explicit locking.
     */
    private object Holder {
        internal val INSTANCE: AppLocalImpl

        init {
            INSTANCE = AppLocalImpl()
        }
    }

    override fun putRedPocketTime(time: Long) {
        if (PatchProxy.isSupport(arrayOf<Any>(time), this, changeQuickRedirect, false, 976, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(time), this, changeQuickRedirect, false, 976, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE)
            return
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate read of redPocketTime already sees the new value.
        getAppSP().edit().putLong(RED_POCKET_TIME, time).apply()
    }

    override fun putUpdate(update: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(update), this, changeQuickRedirect, false, 978, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(update), this, changeQuickRedirect, false, 978, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        getAppSP().edit().putBoolean(UPDATE, update).apply()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val APP = "app"
        private val RED_POCKET_TIME = "red_pocket_time"
        private val UPDATE = "update"

        val instance: AppLocalImpl
            get() = if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 971, arrayOf<Class<*>>(), AppLocalImpl::class.java)) {
                PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 971, arrayOf<Class<*>>(), AppLocalImpl::class.java) as AppLocalImpl
            } else Holder.INSTANCE
    }
}

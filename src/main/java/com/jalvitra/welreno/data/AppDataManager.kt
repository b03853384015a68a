/*
 * Gives one access point to the app's local-storage and HTTP objects: each getter returns its
 * implementation's shared singleton, unless PatchProxy reports it supports that getter, in which
 * case the proxy's dispatched result is returned instead.
 */
package com.jalvitra.welreno.data

import com.jalvitra.welreno.http.AppHttp
import com.jalvitra.welreno.http.AppHttpImpl
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AppDataManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val local: AppLocal
        get() = if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 973, arrayOf<Class<*>>(), AppLocal::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 973, arrayOf<Class<*>>(), AppLocal::class.java) as AppLocal
        } else AppLocalImpl.instance

    val http: AppHttp
        get() = if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 974, arrayOf<Class<*>>(), AppHttp::class.java)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 974, arrayOf<Class<*>>(), AppHttp::class.java) as AppHttp
        } else AppHttpImpl.instance
}

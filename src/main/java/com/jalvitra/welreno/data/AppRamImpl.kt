/*
 * Supplies a lazily created singleton implementing AppRam, reached through instance. It declares
 * no state or behavior of its own, and instance returns the PatchProxy result when the proxy
 * supports that call.
 */
package com.jalvitra.welreno.data

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AppRamImpl private constructor() : AppRam {

    private object Holder {
        val INSTANCE: AppRamImpl

        init {
            INSTANCE = AppRamImpl()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        val instance: AppRamImpl
            get() = if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 972, arrayOf<Class<*>>(), AppRamImpl::class.java)) {
                PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 972, arrayOf<Class<*>>(), AppRamImpl::class.java) as AppRamImpl
            } else Holder.INSTANCE
    }
}

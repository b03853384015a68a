/*
 * Gives callers the IExpertSearchHttp entry point by returning the ExpertSearchHttpImpl singleton,
 * unless PatchProxy routes the call to a redirect.
 */
package com.welreno.consultant.http

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ExpertSearchDataManager {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getHttp(): IExpertSearchHttp {
        // If the redirect takes over, its result is cast to IExpertSearchHttp instead.
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2413, arrayOf(), IExpertSearchHttp::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2413, arrayOf(), IExpertSearchHttp::class.java) as IExpertSearchHttp
        } else {
            return ExpertSearchHttpImpl.getInstance()
        }
    }
}

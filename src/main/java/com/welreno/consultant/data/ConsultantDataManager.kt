/*
 * Supplies the shared ConsultantRam store by returning the ConsultantRamImpl singleton, unless
 * PatchProxy hands the call to a registered redirect.
 */
package com.welreno.consultant.data

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ConsultantDataManager {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getRam(): ConsultantRam {
        // If changeQuickRedirect takes this call, its dispatched result is cast to ConsultantRam
        // and returned in place of the singleton.
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2410, arrayOf(), ConsultantRam::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2410, arrayOf(), ConsultantRam::class.java) as ConsultantRam
        } else {
            return ConsultantRamImpl.getInstance()
        }
    }
}

/*
 * Keeps the hot-search keyword list in memory in one process-wide instance, which the Holder
 * object creates on first access. setHotSearch replaces the stored list reference, and
 * getHotSearch returns that same reference, so every caller shares it until the next set.
 */
package com.welreno.consultant.data

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.consultant.bean.Keyworks

class ConsultantRamImpl private constructor() : ConsultantRam {

    /**
     * A redirect in changeQuickRedirect can take over this call, in which case the stored list is
     * left unchanged.
     */
    override fun setHotSearch(hotSearch: List<Keyworks>) {
        if (PatchProxy.isSupport(arrayOf(hotSearch), this, changeQuickRedirect, false, 2412, arrayOf(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(hotSearch), this, changeQuickRedirect, false, 2412, arrayOf(List::class.java), Void.TYPE)
        } else {
            this.hotSearch = hotSearch
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun getInstance(): ConsultantRamImpl {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2411, arrayOf(), ConsultantRamImpl::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2411, arrayOf(), ConsultantRamImpl::class.java) as ConsultantRamImpl
            } else {
                return Holder.INSTANCE
            }
        }
    }

    override fun getHotSearch(): List<Keyworks> {
        return hotSearch
    }

    /**
     * Starts as an empty ArrayList, so getHotSearch returns an empty list rather than null before
     * any set.
     */
    private var hotSearch: List<Keyworks> = ArrayList()

    /**
     * INSTANCE is created when Holder is first used, so the JVM's class initialization makes
     * creation lazy.
     */
    private object Holder {
        val INSTANCE: ConsultantRamImpl = ConsultantRamImpl()
    }

}

/*
 * Immutable pair of foc_id and os_type, plus a static patch-redirect hook field.
 */
package com.jalvitra.welreno.home

data class FocusClickCounterParam(val foc_id: Int, val os_type: Int) {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}

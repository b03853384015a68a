/*
 * Shared click listener that reports a fixed analytics event through UMEventUtils and ignores the
 * clicked view.
 */
package com.welreno.phonecall.order

import android.view.View

import com.welreno.ydlcommon.utils.UMEventUtils

object NameInputClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        UMEventUtils.umEvent("姓名点击","姓名点击","姓名点击")
    }
}

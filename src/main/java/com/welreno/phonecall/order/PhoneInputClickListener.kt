/*
 * Singleton click listener that logs one constant event through UMEventUtils, passing the same
 * label three times.
 */
package com.welreno.phonecall.order

import android.view.View

import com.welreno.ydlcommon.utils.UMEventUtils

object PhoneInputClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        UMEventUtils.umEvent("手机点击","手机点击","手机点击")
    }
}

/*
 * Routing contract for phone calls: it builds an Intent or a DialogFragment from head and callId,
 * closes a player and opens the confide home.
 */
package com.welreno.router.phoneCall

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import routerbase.IRouterBase

interface IPhoneCallRouter : IRouterBase {

    fun phoneCallIntent(activity: Activity): Intent
    /**
     * 获取拨打电话页面 弹窗
     */
    fun phoneCallFragment(head: String,callId:String): DialogFragment

    fun closePlayer()

    fun openConfideHome(context: Context)
}

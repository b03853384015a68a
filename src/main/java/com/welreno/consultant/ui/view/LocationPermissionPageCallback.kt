/*
 * Handles the return from the system permission page: a grant stores the auth flag and refreshes
 * the popup's location, while a denial shows a toast.
 */
package com.welreno.consultant.ui.view

import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionPageCallback
import com.tencent.mmkv.MMKV

/**
 * 从系统权限设置页返回后的回调
 */
class LocationPermissionPageCallback(private val window: AreaPopupWindow) : OnPermissionPageCallback {
    override fun onGranted() {
        MMKV.defaultMMKV().encode("whether_location_auth", true)
        window.updateLocation(true)
    }

    override fun onDenied() {
        ToastUtils.showShort("请到应用设置中开启定位权限以保证应用功能正常")
    }
}

/*
 * Reacts to the outcome of a location-permission request, branching on whether the area picker
 * started it. A denial stores a refusal flag and time in the default MMKV store and shows a toast.
 * The flow then continues without location; a grant either opens the area popup with location
 * enabled or asks the fragment for the user's location.
 */
package com.welreno.consultant

import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionPageCallback
import com.tencent.mmkv.MMKV

internal class LocationPermissionCallback(
    private val isFromAreaClick: Boolean,
    private val fragment: ExpertListFragment
) : OnPermissionPageCallback {
    override fun onDenied() {
        // Both keys are written before the toast, so they are stored even if the fragment calls
        // below fail.
        MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSED", true)
        MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSE_TIME", System.currentTimeMillis())
        ToastUtils.showShort("请到应用设置中开启定位权限以保证应用功能正常")
        if (isFromAreaClick) {
            fragment.showAreaPopupWindow(false)
        } else {
            fragment.refresh(false)
        }
    }

    override fun onGranted() {
        if (isFromAreaClick) {
            MMKV.defaultMMKV().encode("whether_location_auth", true)
            fragment.showAreaPopupWindow(true)
        } else {
            fragment.getUserLocation()
        }
    }
}

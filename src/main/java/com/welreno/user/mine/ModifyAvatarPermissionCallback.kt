/*
 * Relays the result of ModifyAvatarActivity's camera permission request. The stored action runs
 * only when every permission was granted, and a partial grant or a denial shows the same
 * missing-permission toast.
 */
package com.welreno.user.mine

import com.hjq.permissions.OnPermissionCallback
import toast.ToastUtil3

class ModifyAvatarPermissionCallback(
    private val callback: () -> Unit,
    private val activity: ModifyAvatarActivity
) : OnPermissionCallback {

    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        if (allGranted) {
            callback.invoke()
        } else {
            ToastUtil3.show(activity,"缺少使用相机和读取存储权限，无法获取图片")
        }
    }

    override fun onDenied(
        permissions: MutableList<String>,
        neverAskAgain: Boolean
    ) {
        ToastUtil3.show(activity,"缺少使用相机和读取存储权限，无法获取图片")
    }
}

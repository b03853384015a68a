/*
 * Builds runtime permission lists and requests them through the XXPermissions library, turning its
 * OnPermissionCallback results into plain Kotlin callbacks. The notification path reads the system
 * notification switch and asks for POST_NOTIFICATIONS only when needed. requestPermissions is the
 * general path: it answers at once when everything is granted, and otherwise hands the request to
 * the library.
 */
package com.obtenia.ydlcommon.utils

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import logger.CallLogger
import toast.ToastUtil3

object PermissionUtils {
     const val TAG = "PermissionUtils"

    fun getCameraPermissions(): List<String> {
        return buildPermissionList(Manifest.permission.CAMERA)
    }

    fun getDefaultPermissions(): List<String> {
        return buildPermissionList()
    }

    /**
     * 判断通知是否打开，如果未打开，去申请
     */
    fun checkNotificationPermission(context: Context?,
                                             refuse: (String) -> Unit,
                                             showNotification: () -> Any) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
        // versions the callback runs without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val manager = context?.getSystemService(
                    NotificationManager::class.java)
            if (manager == null) {
                // 理论上不会走到这里
                refuse.invoke("manager is null")
                return
            }
            val isNotificationEnable = manager.areNotificationsEnabled()
            CallLogger.getInstance().writeLog("Other", "通知开关已开启：$isNotificationEnable")
            if (!isNotificationEnable) {
                val permissionList =
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                // The permission is requested only when the system switch is off and the
                // permission is not yet granted; if it is already granted, the notification is
                // shown without a prompt.
                if (XXPermissions.isGranted(context, permissionList)) {
                    showNotification.invoke()
                } else {
                    // A non-Activity context is only logged, and the request still goes ahead with
                    // it.
                    if (context !is Activity) {
                        LogUtil.log(TAG, "this context $context is not activity")
                    }
                    XXPermissions.with(context)
                            .permission(permissionList)
                            .request(ShowNotificationCallback(showNotification, refuse))
                }
            } else {
                showNotification.invoke()
            }
        } else {
            showNotification.invoke()
        }
    }

    /**
     * 根据版本去申请不同权限，和额外需要增加的权限
     *
     */
    fun buildPermissionList(vararg others: String): List<String> {
        // Version entries come first, then the extras in the order given, with duplicates kept: on
        // API 33, buildPermissionList(CAMERA) gives READ_MEDIA_IMAGES, READ_MEDIA_VIDEO,
        // READ_MEDIA_AUDIO, CAMERA.
        val permissionList = mutableListOf<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // API 28 and below
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO)
        }
        for (item in others) {
            permissionList.add(item)
        }
        return permissionList
    }

    /**
     * 申请权限的通用方法
     */
    fun requestPermissions(topActivity: Activity,
                            permissions: List<String>,
                            hasPermission: (Boolean) -> Any,
                            hasNoPermission: (Boolean) -> Any) {
        try {
            if (XXPermissions.isGranted(topActivity, permissions)) {
                hasPermission.invoke(true)
            } else {
                XXPermissions.with(topActivity).permission(permissions)
                        .request(PermissionResultCallback(hasPermission,
                                hasNoPermission))
            }
        } catch (e: Exception) {
            hasNoPermission.invoke(false)
        }
    }

    fun checkRequestShowNotificationPermission(context: Context?,refuseMsg:String = "",
                                                showNotification: () -> Any) {
        // The message from checkNotificationPermission is ignored; a denial shows refuseMsg as a
        // toast only when it is non-empty, so the default empty string denies silently.
        checkNotificationPermission(context, {msg -> if (!TextUtils.isEmpty(refuseMsg)) {
            ToastUtil3.show(context, refuseMsg)
        }
        }, showNotification)
    }


    /**
     * Forwards the library's flags: hasNoPermission gets doNotAskAgain, and hasPermission gets
     * all, which is false when only some of the permissions were granted.
     */
    class PermissionResultCallback(
            private val hasPermission: (Boolean) -> Any,
            private val hasNoPermission: (Boolean) -> Any) : OnPermissionCallback {
        override fun onDenied(
                permissions: MutableList<String>,
                doNotAskAgain: Boolean) {
            hasNoPermission.invoke(doNotAskAgain)
        }

        override fun onGranted(
                permissions: MutableList<String>,
                all: Boolean) {
            hasPermission.invoke(all)
        }
    }

    /**
     * Adapts a notification request: a denial runs the library's default onDenied and then refuse
     * with a fixed message, and any grant shows the notification.
     */
    class ShowNotificationCallback(
            private val showNotification: () -> Any,
            private val refuse: (String) -> Unit) :
            OnPermissionCallback {
        override fun onDenied(
                permissions: MutableList<String>,
                doNotAskAgain: Boolean) {
            super.onDenied(permissions, doNotAskAgain)
            refuse.invoke("onDenied") }
        override fun onGranted(
                permissions: MutableList<String>,
                all: Boolean) {
            showNotification.invoke()
        }
    }
}

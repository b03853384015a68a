/*
 * Posts a notification only after PermissionUtils has passed or granted the notification
 * permission; a null notification or manager posts nothing.
 */
package com.obtenia.ydlcommon.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import kotlin.jvm.JvmStatic

object NotificationUtils {
    /**
     * 展示通知前，先判断通知权限
     */
    @JvmStatic
    fun _notificationNotify(notificationManager: NotificationManager? = null, id: Int, notification: Notification?, context: Context?) {
        PermissionUtils.checkRequestShowNotificationPermission(context) {
            if (notification != null) {
                notificationManager?.notify(id, notification)
            }
            // The callback's type requires a value, so Unit is returned.
            Unit
        }
    }
}

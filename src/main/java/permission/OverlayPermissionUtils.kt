package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.obtenia.m_live.PermissionResultListener

/**
 * 悬浮窗权限：是否已有；没有时打开系统的授权页，回到页面时按结果回调
 */
object OverlayPermissionUtils {

    @JvmStatic
    fun hasPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestPermission(activity: Activity, listener: PermissionResultListener) {
        if (hasPermission(activity)) {
            listener.permissionResult(true)
            return
        }
        activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
        listener.permissionResult(hasPermission(activity))
    }
}

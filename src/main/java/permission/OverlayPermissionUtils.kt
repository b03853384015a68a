/*
 * Checks the draw-over-other-apps permission and, when it is missing, opens the system settings
 * page for this package, then reports the result once the requesting activity resumes.
 */
package permission

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
        // Already granted: answer at once and open no settings page.
        if (hasPermission(activity)) {
            listener.permissionResult(true)
            return
        }
        activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
        // 用户在授权页操作完、回到本页时才回调；本页先销毁则不再回调
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(resumed: Activity) {
                // Other activities resuming are ignored; only the requester coming back reads the
                // permission again.
                if (resumed !== activity) return
                // Unregistering first makes the listener fire once per request, not on every later
                // resume.
                activity.application.unregisterActivityLifecycleCallbacks(this)
                listener.permissionResult(hasPermission(activity))
            }

            override fun onActivityDestroyed(destroyed: Activity) {
                // Dropping the callback when the requester is destroyed stops the application from
                // holding on to it.
                if (destroyed === activity) activity.application.unregisterActivityLifecycleCallbacks(this)
            }

            override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityPaused(paused: Activity) {}
            override fun onActivityStopped(stopped: Activity) {}
            override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
        })
    }
}

package com.obtenia.ydlcommon.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.common.tools.ToastUtils
import com.welreno.user.UserHelper
import com.welreno.user.api.service.IUserService

/**
 * The app's open activities, oldest first; the Application registers it so that every activity is
 * added when created and removed when destroyed, here and in ActivityManager.
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()

    /** The activity on top, or null when none is open. */
    fun currentActivity(): Activity? = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        ActivityManager.getInstance().addActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        ActivityManager.getInstance().removeActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance

        fun finishAllActivity() {
            ArrayList(instance.activities).forEach { it.finish() }
            instance.activities.clear()
        }

        /**
         * The account signed in elsewhere: the user is signed out here, every screen closes and
         * the login screen opens.
         */
        fun kickOut(context: Context) {
            ToastUtils.show("你的账号已在其他设备登录")
            UserHelper.logout()
            finishAllActivity()
            val login = ServiceLocator.getService(IUserService::class.java).loginWayIntent(context)
            context.startActivity(login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun exitApp() {
            finishAllActivity()
            Process.killProcess(Process.myPid())
        }
    }
}

/*
 * Thin access to the user and app routers for the course module: each call looks the router up
 * through RouterManager again and returns false or null when that router is not available.
 */
package com.welreno.course.router

import android.app.Activity
import android.content.Intent

import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse

object CourseIn {
    fun isLogin(): Boolean {
        return RouterManager.getUserRouter()?.isLogin() ?: false
    }

    fun getUserInfo(): UserResponse.UserInfo? {
        return RouterManager.getUserRouter()?.userInfo
    }

    fun loginWayIntent(activity: Activity): Intent? {
        return RouterManager.getUserRouter()?.loginWayIntent(activity)
    }

    fun mainIntent(activity: Activity): Intent? {
        return RouterManager.getAppRouter()?.mainIntent(activity)
    }

}

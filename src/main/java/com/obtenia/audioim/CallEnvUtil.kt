/*
 * Builds one line describing the device model, the Android release, the app version and the active
 * network type.
 */
package com.obtenia.audioim

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

/**
 * 通话环境信息：机型、系统版本、应用版本与网络，随被叫收到邀请的事件上报
 */
object CallEnvUtil {
    fun getEnvInfo(context: Context): String {
        // If the package lookup throws, the version is left empty.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        val network = cm?.activeNetworkInfo?.typeName ?: "none"
        return "model:${Build.MODEL},android:${Build.VERSION.RELEASE},app:$version,net:$network"
    }
}

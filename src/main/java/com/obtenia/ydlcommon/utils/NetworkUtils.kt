/*
 * Reads the app's version name and classifies the active network as 0 (none), 1 (WiFi), 2
 * (cellular) or 3 (other); networkType, isConnected and isWifi all derive their answer from
 * getNetworkType.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 网络与版本信息
 */
object NetworkUtils {

    /** 应用的版本名，取不到时为空 */
    @JvmStatic
    fun version(context: Context?): String {
        if (context == null) return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** 当前网络：0 无网络，1 WiFi，2 移动网络，3 其他 */
    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        // A null context or a missing connectivity service counts as no network, as does a null
        // active network on the next line.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 0
        // WiFi is tested first, so a network that reports both WiFi and cellular transports
        // returns 1.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }

    @JvmStatic
    fun networkType(context: Context?): Int = getNetworkType(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = getNetworkType(context) != 0

    @JvmStatic
    fun isWifi(context: Context?): Boolean = getNetworkType(context) == 1
}

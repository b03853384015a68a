/*
 * Checks whether the app already holds the RECORD_AUDIO permission, using the application context
 * from YdlCommonApp. It never asks the user for the permission.
 */
package ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * 麦克风权限是否已授予
 */
object MicPermission {
    fun hasPermission(): Boolean = ContextCompat.checkSelfPermission(
        YdlCommonApp.getApp(), Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED
}

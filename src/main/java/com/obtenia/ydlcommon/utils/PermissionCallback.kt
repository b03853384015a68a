package com.obtenia.ydlcommon.utils

/**
 * The answer to a PermissionHelper request.
 */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()
}

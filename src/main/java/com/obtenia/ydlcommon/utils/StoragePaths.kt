/*
 * Gives the app-specific external files and cache directories, falling back to internal storage
 * when the external one is null.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import java.io.File

/**
 * 应用自己的存储目录：外部存储可用时在应用的外部目录下，否则在内部目录下
 */
object StoragePaths {

    @JvmStatic
    fun getRootDir(context: Context): String =
            (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath

    @JvmStatic
    fun getCacheDir(context: Context): File? = context.externalCacheDir ?: context.cacheDir
}

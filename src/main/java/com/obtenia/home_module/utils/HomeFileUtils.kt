/*
 * Reads a whole file from the app's bundled assets into a byte array through one static helper,
 * returning null when the asset cannot be opened or read.
 */
package com.obtenia.home_module.utils

import android.content.Context
import android.content.res.AssetManager
import java.io.BufferedInputStream
import java.io.IOException

class HomeFileUtils {
    companion object{
        fun getAssertsFile(context: Context, fileName:String):ByteArray?{
            var bytes:ByteArray? = null
            val assets: AssetManager = context.assets
            try {
                val `is` = assets.open(fileName)
                if (`is` != null) {
                    val bis = BufferedInputStream(`is`)
                    try {
                        // The array is sized from available() and filled by a single read() call.
                        val length = bis.available()
                        val data = ByteArray(length)
                        bis.read(data)
                        bytes = data
                    } catch (e: IOException) {
                        // a failed read yields null
                    } finally {
                        try {
                            // Close errors are ignored, so data that was already read is still
                            // returned.
                            bis.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            } catch (e: IOException) {
                // An open failure is logged, and null is returned because bytes was never
                // assigned.
                e.printStackTrace()
            }
            return bytes
        }
    }
}

/*
 * Loads a named asset into a byte array in one pass, returning null when opening or reading it
 * throws an IOException.
 */
package com.welreno.home.log

import android.content.Context
import java.io.BufferedInputStream
import java.io.IOException

class AssetReaderHolder {
    companion object {
        fun readAssetBytes(context: Context, fileName: String): ByteArray? {
            val assetManager = context.assets

            try {
                val inputStream = assetManager.open(fileName)
                        ?: return null

                var `is`: BufferedInputStream? = null

                try {
                    `is` = BufferedInputStream(inputStream)
                    // The array length is taken from available() on the buffered stream, and a
                    // single read call fills it.
                    val bytes = ByteArray(`is`.available())
                    `is`.read(bytes)
                    return bytes
                } catch (e: IOException) {

                    return null
                } finally {
                    // Closing the buffered wrapper also closes the asset stream, and close errors
                    // are dropped so the chosen return value stands.
                    try {
                        `is`?.close()
                    } catch (ignored: Exception) {
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }
}

/*
 * A chain a caller follows: getPathFromUri finds the file behind a Uri, scaleBitmap limits the
 * long side, and saveBitmap writes JPEG at quality 90. save wraps saveBitmap and hands the result,
 * or an IOException's message, to the callback.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * 图片文件：由 Uri 找到文件路径，按边长缩放，存成 JPEG
 */
object BitmapFileSaver {

    /** file:// 直接取路径；content:// 到媒体库里查 */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if ("file" == uri.scheme) return uri.path
        // The cursor is closed by use; a null cursor or an empty one gives null.
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }

    /** 等比缩放到长边不超过 maxSide；本来就小的原样返回 */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, maxSide: Double): Bitmap? {
        if (bitmap == null) return null
        val longSide = maxOf(bitmap.width, bitmap.height)
        // Returns the same instance, so a caller must not recycle the input while still using the
        // result.
        if (longSide <= maxSide) return bitmap
        // For example, 4000x3000 with maxSide 1080 gives a scale of 0.27 and a result of 1080x810.
        val scale = maxSide / longSide
        // coerceAtLeast(1) stops a very thin image from scaling to a zero-pixel side.
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }

    /** 以 JPEG 写到 path（覆盖原文件） */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String?): File {
        // A null path throws NullPointerException, which save does not catch.
        val file = File(path!!)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    interface SaveCallback {
        fun saveSuccessfully(saveFile: File)
        fun saveFail(message: String?)
    }

    /** 以 JPEG 存到 dir 下的 fileName，结果交给 callback */
    @JvmStatic
    fun save(bitmap: Bitmap, dir: String, fileName: String, callback: SaveCallback) {
        try {
            // dir and fileName are joined as they are, so dir must end with a separator.
            callback.saveSuccessfully(saveBitmap(bitmap, dir + fileName))
        } catch (e: java.io.IOException) {
            callback.saveFail(e.message)
        }
    }
}

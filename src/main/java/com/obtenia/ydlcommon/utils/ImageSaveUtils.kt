package com.obtenia.ydlcommon.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Toast

/**
 * Saves pictures to the device's gallery.
 */
object ImageSaveUtils {

    /** Saves the bitmap as a JPEG in the gallery and tells the user; a null bitmap saves nothing. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            return false
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val saved = uri != null && resolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        } == true
        Toast.makeText(context, if (saved) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
        return saved
    }
}

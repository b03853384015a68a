/*
 * Inserts a gallery entry and writes the JPEG on the io scheduler, then shows the result as a
 * toast on the main thread. Disposing the returned Disposable before it finishes skips the toast.
 */
package com.obtenia.ydlcommon.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 图片工具
 */
object ImageUtils {

    /**
     * 把图片存进系统相册（在后台线程写入），完成后提示是否保存成功；没有图片时直接提示失败
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?): Disposable {
        // The application context keeps the background work from holding the Activity, and the
        // toast still works after the Activity closes.
        val appContext = context.applicationContext
        return Observable.fromCallable {
            if (bitmap == null) return@fromCallable false
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val uri = appContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return@fromCallable false
            // A null stream gives false; otherwise the result of compress decides.
            appContext.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saved ->
                Toast.makeText(appContext, if (saved) "图片已保存到相册" else "图片保存失败", Toast.LENGTH_SHORT).show()
            }, {
                // Exceptions thrown while inserting or writing end up here rather than crashing.
                Toast.makeText(appContext, "图片保存失败", Toast.LENGTH_SHORT).show()
            })
    }
}

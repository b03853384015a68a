/*
 * Renders a view into a bitmap, inserts it into the shared images collection as a PNG, and shows a
 * toast saying whether the write worked.
 */
package mq

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

/**
 * Saves what a view shows as a picture in the device's gallery.
 */
object ImageSaver {
    @JvmStatic
    fun save(view: View) {
        // A view not yet laid out has size 0, which createBitmap rejects, so each side is at least
        // 1 pixel.
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val resolver = view.context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "meditation_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // Counts as saved only if the insert returned a row, the stream opened and compress
        // reported success.
        val saved = uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
        Toast.makeText(view.context, if (saved) "图片已保存" else "保存失败", Toast.LENGTH_SHORT).show()
    }
}

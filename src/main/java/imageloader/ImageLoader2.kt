package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads pictures off the screen (a notification's or media session's cover) as bitmaps, and
 * pictures into views (with).
 */
object ImageLoader2 {

    /** Glide's loads for the context's page. */
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    interface BitmapCallback {
        fun onComplete(bitmap: Bitmap)
    }

    /** The callback hears of the bitmap once it is loaded; a failed load calls nothing. */
    @JvmStatic
    fun loadBitmap(url: String, callback: BitmapCallback) {
        Glide.with(Utils.getApp()).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onComplete(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}

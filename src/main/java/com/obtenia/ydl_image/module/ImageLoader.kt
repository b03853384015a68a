/*
 * Loads pictures into ImageViews through Glide. Every load overload ends in the six-argument load,
 * which builds one request from the address, applies the ImageOptions and an optional fixed size,
 * and then starts it into the view. The with methods hand out Glide's RequestManager for a context
 * or fragment.
 */
package com.obtenia.ydl_image.module

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.obtenia.ydl_image.config.ImageOptions

/**
 * 图片加载（Glide）
 */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    @JvmStatic
    @JvmOverloads
    fun load(context: Context?, url: String?, imageView: ImageView, options: ImageOptions? = null) {
        // A width and height of 0 mean the size is not fixed.
        load(context, url, imageView, 0, 0, options)
    }

    /** width、height 大于 0 时按这个尺寸加载 */
    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView, width: Int, height: Int, options: ImageOptions?) {
        // A null context loads nothing.
        if (context == null) {
            return
        }
        var request = Glide.with(context).load(url)
        if (options != null) {
            if (options.placeholderRes != 0) request = request.placeholder(options.placeholderRes)
            if (options.errorRes != 0) request = request.error(options.errorRes)
            if (options.cornerRadius > 0) request = request.transform(RoundedCorners(options.cornerRadius))
            if (options.isFadeIn) request = request.transition(DrawableTransitionOptions.withCrossFade())
        }
        // Both sides must be positive: 200 by 0, for example, sets no size, and the load keeps
        // Glide's default sizing.
        if (width > 0 && height > 0) request = request.override(width, height)
        request.into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView, options: ImageOptions?) {
        // The same as the four-argument load, except that this one takes a non-null context.
        load(context, url, imageView, options)
    }
}

/*
 * Loads a picture into an ImageView, either through ImageLoader's plain load or with a
 * SimpleImageOpConfiger's loading picture, error picture and shape applied to a Glide request.
 */
package com.obtenia.ydl_image.manager

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.module.ImageLoader

/**
 * Shows a picture from its address in an ImageView, cached by Glide.
 */
object YDLImageCacheManager {

    @JvmStatic
    fun showImage(context: Context?, url: String?, imageView: ImageView) {
        ImageLoader.load(context, url, imageView)
    }

    @JvmStatic
    fun showImage(context: Context?, url: String?, imageView: ImageView, configer: SimpleImageOpConfiger) {
        // A null context loads nothing and leaves the view as it is.
        if (context == null) return
        var request = Glide.with(context).load(url)
        // The loading picture also becomes the error picture, so a failed load keeps showing it
        // unless errorPic replaces it next.
        if (configer.loadingPic != 0) request = request.placeholder(configer.loadingPic).error(configer.loadingPic)
        if (configer.errorPic != 0) request = request.error(configer.errorPic)
        // The circle wins over the radius: with transform 1 the radius is ignored, and a radius of
        // 0 or less leaves the shape as is.
        if (configer.transform == 1) request = request.transform(CircleCrop())
        else if (configer.radius > 0) request = request.transform(RoundedCorners(configer.radius))
        request.into(imageView)
    }
}

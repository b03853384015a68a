/*
 * Loads path into imageView with Glide, centre-cropped, showing defaultRes while loading and when
 * loading fails.
 */
package com.obtenia.ydlcommon.view.banner

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * banner 的图片加载，defaultRes 为加载中与失败时显示的图
 */
class GlideImageLoader(private val defaultRes: Int) {

    fun displayImage(context: Context, path: String?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(path).placeholder(defaultRes).error(defaultRes).into(imageView)
    }
}

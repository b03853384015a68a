/*
 * ImageLoader.load skips each option left at zero or false.
 */
package com.obtenia.ydl_image.config

/**
 * 加载图片的选项：占位图、失败图、圆角（像素）与淡入
 */
class ImageOptions {
    var placeholderRes: Int = 0
    var errorRes: Int = 0
    var cornerRadius: Int = 0
    var isFadeIn: Boolean = false
}

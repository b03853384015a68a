package com.obtenia.ydl_image.config

/**
 * Options of one image load: the picture shown while loading and the one shown when loading fails
 * (0 none; without an error picture the loading one stays), the shape (0 as is, 1 circle) and the
 * corner radius in pixels.
 */
class SimpleImageOpConfiger {
    @JvmField
    var loadingPic: Int = 0
    @JvmField
    var errorPic: Int = 0
    @JvmField
    var transform: Int = 0
    @JvmField
    var radius: Int = 0
}

package com.obtenia.ydl_image.config

/**
 * Options of one image load: the picture shown while loading (0 none), the shape (0 as is, 1
 * circle) and the corner radius in pixels.
 */
class SimpleImageOpConfiger {
    @JvmField
    var loadingPic: Int = 0
    @JvmField
    var transform: Int = 0
    @JvmField
    var radius: Int = 0
}

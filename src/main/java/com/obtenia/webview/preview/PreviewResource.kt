/*
 * Names the two kinds of preview resource: an image or a video.
 */
package com.obtenia.webview.preview

/**
 * 预览资源
 */
object PreviewResource {
    enum class PreviewType { IMAGE, VIDEO }
}

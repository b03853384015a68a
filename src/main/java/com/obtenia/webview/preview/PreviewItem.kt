package com.obtenia.webview.preview

import java.io.Serializable

/**
 * 预览的一项：url 大图（或视频），cover 封面，sourcesType 1 图片 2 视频
 */
open class PreviewItem : Serializable {
    var url: String? = null
    var cover: String? = null
    var sourcesType: Int = 1
}

/*
 * Adds one query parameter to a link, handing back null or empty links, and links given an empty
 * value, unchanged.
 */
package com.obtenia.ydlcommon.utils

import android.net.Uri

/**
 * 链接处理
 */
object UrlUtils {

    /** 给链接加上一个查询参数；链接或取值为空时原样返回 */
    @JvmStatic
    fun appendQueryParam(url: String?, key: String, value: String?): String? {
        if (url.isNullOrEmpty() || value.isNullOrEmpty()) {
            return url
        }
        // The builder encodes key and value and appends rather than replaces, so an existing key
        // repeats.
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString()
    }
}

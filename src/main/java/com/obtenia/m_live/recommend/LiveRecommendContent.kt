/*
 * A recommend-list row holding text, time, progress, media type and course id; every instance
 * reports item type 1.
 */
package com.obtenia.m_live.recommend

import v8.RecommendItem

class LiveRecommendContent(val order:Int = 0,
                                val content: String,
                                val time: String,
                                val process: Int,
                                val type: LiveRecommendContent.Type,
                                val courseId: String): RecommendItem {
    enum class Type {
        Audio,Video,Live,Text
    }

    /**
     * The constant ignores type, so Audio, Video, Live and Text rows all report the same value.
     */
    override fun getItemType(): Int {
       return 1
    }
}

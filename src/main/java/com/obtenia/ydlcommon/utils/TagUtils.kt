package com.obtenia.ydlcommon.utils

/**
 * 标签处理
 */
object TagUtils {

    /** 去掉空白标签 */
    @JvmStatic
    fun toTagList(tags: List<String>?): List<String> = tags?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
}

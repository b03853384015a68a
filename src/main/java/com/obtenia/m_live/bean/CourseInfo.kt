package com.obtenia.m_live.bean

/**
 * 是否有课程并且是否是上课状态
 */
data class CourseInfo(
    val chapterId: Long,
    val courseId: Long,
    val performance: Boolean,
    val salesPrice: Double?,
    val unlock: Boolean,
)

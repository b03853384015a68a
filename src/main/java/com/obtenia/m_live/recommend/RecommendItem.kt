package com.obtenia.m_live.recommend

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the recommend tab: a recommended live or course, or (with none) the header of its
 * section. The adapter picks the view type itself.
 */
sealed class RecommendItem : MultiItemEntity {
    override fun getItemType(): Int = 0
}

class LiveRecommendItem(val live: com.obtenia.m_live.bean.LiveSimpleInfo? = null) : RecommendItem()

class RecommendCourseItem(val course: com.obtenia.m_live.bean.LiveRecommendCourseBean? = null) : RecommendItem() {
    val courseBean get() = course
}

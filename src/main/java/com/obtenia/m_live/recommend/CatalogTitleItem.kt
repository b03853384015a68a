package com.obtenia.m_live.recommend

import v8.RecommendItem

/**
 * The head row of a course catalogue.
 */
class CatalogTitleItem(val title: String) : RecommendItem {
    override fun getItemType(): Int = LiveCourseInfoAdapter.TYPE_RECOMMEND_COURSE_ITEM_HEAD
}

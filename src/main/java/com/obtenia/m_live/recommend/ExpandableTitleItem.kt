package com.obtenia.m_live.recommend

import com.chad.library.adapter.base.entity.IExpandable
import v8.RecommendItem

/**
 * A chapter of a course catalogue; its sections show below it while it is expanded.
 */
class ExpandableTitleItem(val title: String) : RecommendItem, IExpandable<LiveRecommendContent> {
    private val sections = ArrayList<LiveRecommendContent>()
    private var expanded = false

    fun addSubItem(section: LiveRecommendContent) {
        sections.add(section)
    }

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): List<LiveRecommendContent> = sections

    override fun getItemType(): Int = LiveCourseInfoAdapter.TYPE_RECOMMEND_COURSE_ITEM_TITLE
}

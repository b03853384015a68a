/*
 * Shows each category as one row in section 2, with no head; a null name becomes empty text.
 */
package com.welreno.course.courseNew.sections

import com.welreno.course.model.CatogoryBean

/** 分类入口：每个分类一行 */
class CategorySection(private val categories: List<CatogoryBean>) : RowsSection(2, null) {
    override fun rows() = categories.map { Row(it.name.orEmpty(), it.linkUrl) }
}

/*
 * One row of text in section 7, with no head and a null link.
 */
package com.welreno.course.courseNew.sections

/** 列表结尾的一行提示 */
class ListEndSection(private val title: String?) : RowsSection(7, null) {
    override fun rows() = listOf(Row(title.orEmpty(), null))
}

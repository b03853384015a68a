/*
 * Lists a topic's courses as rows in section 5 through courseRow, under the bean's head title when
 * that title is non-empty.
 */
package com.welreno.course.courseNew.sections

import android.content.Context
import com.welreno.course.model.NormalCourseBean

/** 专题课程 */
class TopicsCoursesSection(context: Context?, private val bean: NormalCourseBean) : RowsSection(5, bean.head?.title) {
    override fun rows() = bean.body.map { courseRow(it) }
}

/*
 * Lists one category's courses as rows in section 4 through courseRow, headed by the bean's head
 * title when that title is non-empty.
 */
package com.welreno.course.courseNew.sections

import android.app.Activity
import com.welreno.course.model.NormalCourseBean

/** 一个分类下的课程 */
class ClassifiedCourseSection(activity: Activity?, private val bean: NormalCourseBean) : RowsSection(4, bean.head?.title) {
    override fun rows() = bean.body.map { courseRow(it) }
}

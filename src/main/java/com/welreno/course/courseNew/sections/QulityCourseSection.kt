/*
 * Flattens the lines of courses in order, so a body of [[a, b], [c]] shows a, b and c as rows in
 * section 3 under the optional head.
 */
package com.welreno.course.courseNew.sections

import android.app.Activity
import com.welreno.course.model.QulityCourseBean
import com.welreno.ydlcommon.adapter.section.SectionAdapter

/** 精品课：段头，然后逐行列出每一排的课 */
class QulityCourseSection(activity: Activity?, private val bean: QulityCourseBean, adapter: SectionAdapter) :
    RowsSection(3, bean.head?.title) {
    override fun rows() = bean.body.flatten().map { courseRow(it) }
}

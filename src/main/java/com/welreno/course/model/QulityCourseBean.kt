/*
 * Nested like the lines on screen; QulityCourseSection flattens body, so an empty body or empty
 * inner lists give no rows.
 */
package com.welreno.course.model

import com.welreno.course.courseNew.home.ResultBean

/** 精品课一段：body 的每一项是一行课 */
class QulityCourseBean {
    var head: ResultBean.Head? = null
    var footer: ResultBean.Footer? = null
    var diviLine: Int = 0
    var body: List<List<CourseBean>> = emptyList()
}

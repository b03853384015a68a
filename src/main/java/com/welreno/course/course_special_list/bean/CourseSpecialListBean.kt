package com.welreno.course.course_special_list.bean

/**
 * 一页课程专题
 */
data class CourseSpecialListBean(val list: List<CourseSpecialItemBean>?)

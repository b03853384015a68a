package com.welreno.course.coursePlay.http

/**
 * As a data class, two instances with equal params compare equal.
 */
data class CourseListParams constructor(val params: String)

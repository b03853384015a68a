package com.welreno.course.courseSearch

/**
 * 一页课程搜索结果
 */
class CourseSearchBean

package com.obtenia.course.event

/**
 * Tells the main screen whether its pages may be swiped while a course page shows.
 */
class CourseEvent(@JvmField val scanScroll: Boolean)

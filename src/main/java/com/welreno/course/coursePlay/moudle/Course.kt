package com.welreno.course.coursePlay.moudle

/**
 * One course of the course list.
 */
class Course

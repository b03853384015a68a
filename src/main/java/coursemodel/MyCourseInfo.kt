package coursemodel

/**
 * 我的课程的统计
 */
class MyCourseInfo

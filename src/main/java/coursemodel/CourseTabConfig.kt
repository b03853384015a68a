package coursemodel

/**
 * 课程首页的配置
 */
class CourseTabConfig

package coursemodel

/**
 * 课程的音视频播放数据
 */
class CoursePlayData

package fu

/**
 * 推荐咨询师消息（116）里的一位咨询师
 */
class DoctorInfo

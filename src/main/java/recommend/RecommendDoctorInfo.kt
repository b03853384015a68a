package recommend

/**
 * 评估后推荐的一位医生
 */
class RecommendDoctorInfo

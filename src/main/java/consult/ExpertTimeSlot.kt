package consult

/**
 * 咨询师可约的一个时间段：period 1 上午、2 下午、3 晚上，blockTime 为显示的时间（如 "09:00-10:00"）
 */
class ExpertTimeSlot(var period: Int = 0, var blockTime: String? = null)

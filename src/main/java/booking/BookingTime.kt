package booking

/**
 * 测评预约消息（115）里 booking_times 的一项
 */
class BookingTime

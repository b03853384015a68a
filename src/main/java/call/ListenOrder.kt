package call

/**
 * 开始倾诉时后台建立的订单
 */
class ListenOrder {
    var listenOrderId: Long = 0
    var callId: String? = null
}

package model

/**
 * 待支付的咨询订单提醒；toPayTime 为订单失效的时刻（毫秒），为 0 时没有要提醒的订单
 */
data class PromptPaymentBean(
    var toPayTime: Long = 0,
    var orderId: String? = null,
    var doctorName: String? = null,
    var doctorHead: String? = null,
    var productName: String? = null,
    var price: String? = null,
    var payUrl: String? = null
)

package confide

/**
 * 倾诉订单的支付信息：标题、订单价、优惠券抵扣、可用余额、支付单号；confideUrl 非空时支付后打开该页面
 */
class ConfidePay(
    val title: String?,
    val orderPrice: Double?,
    val couponMoney: Double,
    val availableMoney: Double,
    val payId: String,
    val confideUrl: String?,
    val merchantType: String?
) {
    /** 还需支付的金额（订单价减优惠券，不小于 0） */
    fun needPay(): Double = maxOf(0.0, (orderPrice ?: 0.0) - couponMoney)
}

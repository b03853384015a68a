package viewholder

/**
 * 退款失败提示：与 MsgViewHolderPayRefund 同样的布局与绑定
 */
class MsgViewHolderPayRefundFail : MsgViewHolderPayRefund()

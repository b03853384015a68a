package viewholder

/**
 * 退款成功提示：与 MsgViewHolderPayRefund 同样的布局与绑定
 */
class MsgViewHolderPayRefundSuccess : MsgViewHolderPayRefund()

package viewholder

/**
 * 支付超时提示（灰条）：与 MsgViewHolderPaySuccessTip 同样的布局与绑定
 */
class MsgViewHolderPayTimeOutTip : MsgViewHolderPaySuccessTip()

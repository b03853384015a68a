package viewholder

/**
 * 助理收款：与 MsgViewHolderReceivedMoney 同样的布局与绑定
 */
class MsgViewHolderAssistantReceivedMoney : MsgViewHolderReceivedMoney()

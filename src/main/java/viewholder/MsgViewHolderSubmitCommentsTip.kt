package viewholder

/**
 * 提交评论提示（灰条）：与 MsgViewHolderPaySuccessTip 同样的布局与绑定
 */
class MsgViewHolderSubmitCommentsTip : MsgViewHolderPaySuccessTip()

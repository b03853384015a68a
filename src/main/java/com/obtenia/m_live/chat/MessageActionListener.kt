/*
 * Handles the delete, report and quote actions of the message popup for one message; each action
 * first toggles the popup, then works from the item or from the message sequence and content held
 * in shared refs.
 */
package com.obtenia.m_live.chat

import com.obtenia.m_live.view.MsgPopWindow
import dialog.DialogBuilder
import kotlin.jvm.internal.Ref

class MessageActionListener(
    private val fragment: LiveChatFragment,
    private val item: ChatListItem,
    private val msgSeq: Ref.LongRef,
    private val content: Ref.ObjectRef<String>
) : MsgPopWindow.MsgPopClickListener {
    override fun onDelete() {
        fragment.mMsgPop?.toggle()
        // Deletion waits for confirmation and reads msgSeq only when "delete" is pressed, so it
        // uses the ref's value at that moment.
        DialogBuilder(fragment.requireActivity())
            .setTitle("").setMessage("确认删除消息？").setNegativeButton("取消") {}
            .setPositiveButton("删除") {
                fragment.viewModel.deleteLiveChatMessage(fragment.viewModel.liveId, msgSeq.element)
            }
            .show()
    }

    override fun onReport() {
        fragment.mMsgPop?.toggle()
        fragment.viewModel.reportData(fragment.requireActivity(), content.element?:"")
    }

    override fun onRefer() {
        fragment.mMsgPop?.toggle()
        fragment.quoteMessage(item.referenced())
    }

}

/*
 * Handles a tap in the forbid-chat dialog: a user who is already muted gets a confirmation before
 * unmuting, otherwise the user is muted at once with the nickname from the held info.
 */
package com.obtenia.m_live.chat

import com.obtenia.m_live.bean.UserChatForbiddenInfo
import com.obtenia.m_live.dialog.ForbidChatDialog
import dialog.DialogBuilder

class ForbidChatListener(
    private val fragment: LiveChatFragment,
    private val info: UserChatForbiddenInfo
) : ForbidChatDialog.OnForbidChatClickListener {
    override fun onForbidChatClick(
        liveId: String,
        userId: String,
        isForbidChat: Boolean
    ) {
        if (isForbidChat) {
            DialogBuilder(fragment.requireActivity()).setTitle("").setMessage("确定解除禁言？")
                .setNegativeButton("取消") {}
                .setPositiveButton("确定") {
                    // Unmuting runs only from the positive button; cancelling leaves the mute in
                    // place.
                    fragment.viewModel.unForbidChat(liveId, userId)
                }.show()
        } else {
            fragment.viewModel.forbidChat(liveId, userId, info.nickName)
        }
    }
}

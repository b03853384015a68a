/*
 * Reacts to a failed chat send by its error code. A muted user gets a dialog whose appeal button
 * loads mini info, and any other code shows a toast asking the user to leave the room and retry.
 */
package com.obtenia.m_live.chat

import com.blankj.utilcode.util.ToastUtils
import dialog.DialogBuilder

class SendFailureListener(private val fragment: LiveChatFragment) :
    ChatInputPanel.SendCallback {
    override fun onSendFailed(code: Int, desc: String?) {
        when(code) {
            // 10017: the user has been muted
            10017 -> {
                DialogBuilder(fragment.requireActivity()).setTitle("").setMessage("您已被禁言")
                    .setNegativeButton("取消") {}
                    .setPositiveButton("我要申诉") { fragment.viewModel.getMiniInfo(fragment.requireActivity()) }
                    .show()
            }
            else -> {
                ToastUtils.showShort("发送失败，请退出直播间重试")
            }
        }

    }

}

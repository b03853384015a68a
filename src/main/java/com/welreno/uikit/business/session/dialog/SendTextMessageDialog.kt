/*
 * Non-cancelable dialog, anchored at the bottom, for typing a text message. It is prefilled with
 * message and shows referMessage above the input only when that text is not blank. Results go back
 * only through SendMessageListener: the send button reports the trimmed text with true, and the
 * toggle reports it with false. Both buttons then hide the keyboard and dismiss the dialog.
 * onStart stretches the dialog window to match the parent in both directions.
 */
package com.welreno.uikit.business.session.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.welreno.im.databinding.ImDialogSendTextMessageBinding
import ext.hide
import ext.show

/**
 * 发送文本消息弹窗，可展示引用文本
 */
class SendTextMessageDialog(
    private var message: String = "",
    private var referMessage: String = "",
    private var onSendMessageClickedListener: SendMessageListener = object : SendMessageListener {
        /**
         * The default listener ignores every callback, so a dialog built without one simply closes
         * when either button is tapped.
         */
        override fun onSendMessageClicked(message: String, isSendTextOrAudioMsg: Boolean) {}
    }
) : BaseDialogFragmentWithViewBinding<ImDialogSendTextMessageBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ImDialogSendTextMessageBinding {
        return ImDialogSendTextMessageBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        //设置尺寸
        dialogWindow?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no text or listener from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        isCancelable = false
        binding.etMessage.setText(message)
        // Puts the cursor after the prefilled text; for a message of 5 characters the selection is
        // 5.
        binding.etMessage.setSelection(message.length)
        // Posted on the input's own queue with a 100 ms delay, so the keyboard request runs after
        // onViewCreated has returned.
        binding.etMessage.postDelayed({
            KeyboardUtils.showSoftInput(binding.etMessage)
        }, 100)
        //发送文本消息
        binding.btnSendMessage.setOnClickListener {
            // Whitespace-only input such as "   " is ignored, and the dialog stays open.
            if (binding.etMessage.text.toString().trim().isBlank()) {
                return@setOnClickListener
            }
            onSendMessageClickedListener.onSendMessageClicked(
                binding.etMessage.text.toString().trim(), true
            )
            KeyboardUtils.hideSoftInput(binding.etMessage)
            dismissAllowingStateLoss()
        }
        //切换输入方式
        binding.ivTextToggle.setOnClickListener {
            // The toggle passes the current trimmed text with false even when it is empty, because
            // no blank check applies here.
            onSendMessageClickedListener.onSendMessageClicked(
                binding.etMessage.text.toString().trim(), false
            )
            KeyboardUtils.hideSoftInput(binding.etMessage)
            dismissAllowingStateLoss()
        }
        //展示引用文本
        if (referMessage.isNotBlank()) {
            binding.tvReferContent.text = referMessage
            binding.tvReferContent.show()
        } else
            binding.tvReferContent.hide()
    }

    /**
     * 发送文本消息回调
     */
    interface SendMessageListener {
        /**
         * isSendTextOrAudioMsg is true from the send button and false from the input toggle.
         */
        fun onSendMessageClicked(message: String, isSendTextOrAudioMsg: Boolean)
    }

    /**
     * dialog从底部出来
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}

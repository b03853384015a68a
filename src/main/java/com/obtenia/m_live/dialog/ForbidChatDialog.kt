/*
 * Presents a bottom sheet for one live-chat participant, showing their name, a user or expert tag,
 * and a mute or unmute button. The participant data and the click listener come only through the
 * constructor. Pressing the button does not change any state here. It hands liveId, userId and the
 * unchanged isForbidden flag to the listener, which decides what to do, and then closes the sheet.
 */
package com.obtenia.m_live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obtenia.m_live.R
import com.obtenia.m_live.databinding.DialogForbidChatBinding
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding

/**
 * Every parameter has a default, so the class can be built with no arguments. The default listener
 * ignores clicks.
 */
class ForbidChatDialog(
    private val liveId: String = "",
    private val userId: String = "",
    private val name: String = "",
    private val userType: String = "user",
    private val isForbidden: Boolean = false,
    private val forbidChatClickListener: OnForbidChatClickListener = object : OnForbidChatClickListener {
        override fun onForbidChatClick(liveId: String, userId: String, isForbidden: Boolean) {}
    }
) : BaseDialogFragmentWithViewBinding<DialogForbidChatBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogForbidChatBinding {
        // Ignores both the supplied inflater and the container, and inflates from the fragment's
        // context without a parent.
        return DialogForbidChatBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, so the untitled bottom-up style
        // applies to it.
        setStyle(STYLE_NO_TITLE, R.style.bottomUpDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no participant or listener from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.tvName.text = name
        // The match ignores case, so "User" also counts as a user. Any other value, including an
        // empty string, gets the expert tag.
        if (userType.equals("user", true)) {
            binding.tvTag.text = "用户"
            binding.tvTag.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.bg_forbid_chat_user_tag)
        } else {
            binding.tvTag.text = "专家"
            binding.tvTag.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.bg_forbid_chat_teacher_tag)
        }
        // An already muted participant gets the blue unmute button. Everyone else gets the red
        // mute button.
        if (isForbidden) {
            binding.btnForbidChat.text = "解除禁言"
            binding.btnForbidChat.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_1698ff
                )
            )
            binding.btnForbidChat.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_btn_unforbid_live_chat
                )
        } else {
            binding.btnForbidChat.text = "禁言"
            binding.btnForbidChat.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_EA3C3C
                )
            )
            binding.btnForbidChat.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_btn_forbid_live_chat
                )
        }
        binding.btnForbidChat.setOnClickListener {
            //是否被禁言
            forbidChatClickListener.onForbidChatClick(liveId, userId, isForbidden)
            // Dismisses with state loss allowed, so a click that arrives after the host has saved
            // its state still closes the sheet.
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    // Bottom gravity pairs with the bottom-up style set in onCreate.
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    interface OnForbidChatClickListener {
        fun onForbidChatClick(liveId: String, userId: String, isForbidden: Boolean)
    }
}

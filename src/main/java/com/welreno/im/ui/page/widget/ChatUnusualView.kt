/*
 * A layout that sits over a list to show a message, optionally with one button. show makes the
 * view visible and sets the text. The button appears only when a label is given. hide removes the
 * whole view from the layout.
 */
package com.welreno.im.ui.page.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welreno.im.databinding.ImChatUnusualViewBinding

/**
 * 消息列表的异常状态：未登录、无网络、空列表时的提示与按钮
 */
class ChatUnusualView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the inflated children become children of this
     * LinearLayout.
     */
    private val binding = ImChatUnusualViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 显示提示文字；btnText 为空时不显示按钮
     */
    fun show(text: String, btnText: String? = null, onClick: (() -> Unit)? = null) {
        visibility = View.VISIBLE
        binding.unusualTxt.text = text
        if (btnText.isNullOrEmpty()) {
            binding.unusualBtn.visibility = View.GONE
        } else {
            binding.unusualBtn.visibility = View.VISIBLE
            binding.unusualBtn.text = btnText
            // Each call replaces the previous listener. A null onClick leaves a visible button
            // that does nothing.
            binding.unusualBtn.setOnClickListener { onClick?.invoke() }
        }
    }

    fun hide() {
        visibility = View.GONE
    }
}

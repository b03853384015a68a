/*
 * Shows a quoted message's text on its own screen: start() puts the content into an Intent under
 * the REFER_CONTENT key, and initViewAndData reads it back into tvContent, with a close button
 * that finishes the activity.
 */
package com.obtenia.m_live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obtenia.m_live.databinding.ActivityPreviewReferMsgBinding
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding

/**
 *  预览引用消息的内容
 */
class PreviewReferMsgActivity : BaseActivityWithViewBinding<ActivityPreviewReferMsgBinding>() {

    private var referContent: String = ""

    override fun initViewAndData(savedInstanceState: Bundle?) {
        // A missing or null extra, including start() called with content = null, falls back to an
        // empty string, so the text view is simply blank.
        referContent = intent.getStringExtra(REFER_CONTENT) ?: ""

        binding.ibClose.setOnClickListener { this.finish() }
        binding.tvContent.text = referContent
    }

    override fun getViewBinding(): ActivityPreviewReferMsgBinding {
        return ActivityPreviewReferMsgBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        private val REFER_CONTENT = "REFER_CONTENT"

        fun start(context: Context, content: String? = "") {
            context.startActivity(Intent(context, PreviewReferMsgActivity::class.java).apply {
                // Writes under the same constant that initViewAndData reads, so sender and reader
                // always agree on the key.
                putExtra(getReferContentKey(), content)
            })
        }

        /**
         *  获取发送内容动作准备要携带的key
         */
        fun getReferContentKey() = REFER_CONTENT
    }
}

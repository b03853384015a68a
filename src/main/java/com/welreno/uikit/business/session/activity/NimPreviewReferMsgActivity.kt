/*
 * Shows the full text of a quoted message. start builds an Intent that carries the text under the
 * REFER_CONTENT key. initViewAndData reads that extra back into tvContent, and the close button
 * finishes the activity.
 */
package com.welreno.uikit.business.session.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.welreno.im.databinding.ImActivityMessageTextPreviewReferMsgBinding

// 引用消息预览界面
class NimPreviewReferMsgActivity : BaseActivityWithViewBinding<ImActivityMessageTextPreviewReferMsgBinding>() {

    override fun getViewBinding(): ImActivityMessageTextPreviewReferMsgBinding {
        return ImActivityMessageTextPreviewReferMsgBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        binding.tvContent.text = intent.getStringExtra(REFER_CONTENT)
        binding.ibClose.setOnClickListener {
            finish()
        }
    }

    companion object {
        private val REFER_CONTENT = "REFER_CONTENT"

        /**
         * content defaults to an empty string. An explicit null is stored as a null extra, so
         * getStringExtra returns null and tvContent shows no text.
         */
        fun start(context: Context, content: String? = "") {
            val intent = Intent(context, NimPreviewReferMsgActivity::class.java)
            intent.putExtra(getReferContentKey(), content)
            context.startActivity(intent)
        }

        fun getReferContentKey(): String {
            return REFER_CONTENT
        }
    }
}

/*
 * Binds an assessment-complete attachment. The title and the link word are shown as text, and the
 * bottom button opens the evaluate url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageAssessmentCompleteBinding
import com.welreno.im.session.extension.CustomAttachAssessmentComplete

/**
 * 评测完成：标题，点底部打开评价页
 */
class MsgViewHolderAssessmentComplete : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageAssessmentCompleteBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageAssessmentCompleteBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachAssessmentComplete
        // A null title or link word shows as empty text.
        b.tvTitleNew.text = attachment.title ?: ""
        b.subscribeBottom.text = attachment.linkWord ?: ""
        // Only the bottom button is clickable, and it opens evaluateUrl rather than any other
        // address on the attachment.
        b.subscribeBottom.setOnClickListener { openUrl(attachment.evaluateUrl) }
    }
}

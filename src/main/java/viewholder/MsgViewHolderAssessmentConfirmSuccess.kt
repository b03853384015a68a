/*
 * Binds an assessment-confirmed attachment. The title and the link word are shown as text, and a
 * tap on the card opens the order detail url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomRouterBinding
import com.welreno.im.session.extension.CustomAttachAssessmentConfirmSuccess

/**
 * 评测确认成功：标题与可点的一段，点击打开订单
 */
class MsgViewHolderAssessmentConfirmSuccess : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomRouterBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomRouterBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachAssessmentConfirmSuccess
        b.tvTitle.text = attachment.title ?: ""
        // linkword is written in lowercase on this attachment type, unlike linkWord in the
        // complete message.
        b.tvAction.text = attachment.linkword ?: ""
        // The listener is on the root layout, so a tap anywhere on the card opens orderDetailUrl.
        b.llRoot.setOnClickListener { openUrl(attachment.orderDetailUrl) }
    }
}

/*
 * Binds an assessment that is waiting for confirmation. It shows the title, the old and new
 * booking times and a button that opens the order detail url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageAssessmentWaitingForConfirmBinding
import com.welreno.im.session.extension.CustomAttachAssessmentWaitingForConfirm

/**
 * 评测待确认：标题与原、新预约时间，点底部打开订单
 */
class MsgViewHolderAssessmentWaitingForConfirm : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageAssessmentWaitingForConfirmBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageAssessmentWaitingForConfirmBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachAssessmentWaitingForConfirm
        b.tvTitleNew.text = attachment.title ?: ""
        // The old and new booking times are shown as the attachment gives them, and either one is
        // empty when it is null.
        b.king2OldTimeNew.text = attachment.oldBookingTime ?: ""
        b.king2NewTimeNew.text = attachment.newBookingTime ?: ""
        b.subscribeBottom.text = attachment.linkword ?: ""
        // Only the bottom button opens the order. openUrl ignores a missing orderDetailUrl, so the
        // button then does nothing.
        b.subscribeBottom.setOnClickListener { openUrl(attachment.orderDetailUrl) }
    }
}

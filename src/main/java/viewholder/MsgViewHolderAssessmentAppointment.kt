/*
 * Binds an assessment appointment attachment. Its title goes into the card, and its url is opened
 * when the layout is tapped.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomAssessmentAppointmentBinding
import com.welreno.im.session.extension.CustomAttachAssessmentAppointment

/**
 * 评测预约：标题，点击打开预约页
 */
class MsgViewHolderAssessmentAppointment : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomAssessmentAppointmentBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomAssessmentAppointmentBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // This unchecked cast throws ClassCastException if the message carries any other
        // attachment type.
        val attachment = message.attachment as CustomAttachAssessmentAppointment
        b.title.text = attachment.title ?: ""
        // openUrl ignores a null or empty url, so a card without an address does nothing when
        // tapped.
        b.layout.setOnClickListener { openUrl(attachment.url) }
    }
}

/*
 * Binds a confide-appointment-success attachment: the other user's title, the product name and the
 * booking time. Only the see-detail button opens the user detail url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomConfideOrderMessageBinding
import com.welreno.im.session.extension.CustomAttachConfideAppointmentSuccess

/**
 * 倾诉预约成功：对方、商品与预约时间，点击打开对方的页面
 */
class MsgViewHolderConfideAppointmentSuccess : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomConfideOrderMessageBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomConfideOrderMessageBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachConfideAppointmentSuccess
        // The three rows reuse the shared confide order layout, and each null value becomes empty
        // text.
        b.tvTitle.text = attachment.getUserTitle() ?: ""
        b.tvContent1.text = attachment.getProductName() ?: ""
        b.tvContent2.text = attachment.getBookingTime() ?: ""
        // The see-detail button keeps the label from its layout here, because no text is set on
        // it.
        b.tvSeeDetail.setOnClickListener { openUrl(attachment.getUserDetailUrl()) }
    }
}

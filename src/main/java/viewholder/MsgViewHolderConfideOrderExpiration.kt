/*
 * Binds a confide-order-expiration attachment into the shared confide order layout. It sets the
 * title, goods title and time, and the button's label comes from the attachment. A tap on the
 * button opens the attachment's url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomConfideOrderMessageBinding
import com.welreno.im.session.extension.CustomAttachConfideOrderExpiration

/**
 * 倾诉订单过期：标题、商品与时间，点按钮打开订单
 */
class MsgViewHolderConfideOrderExpiration : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomConfideOrderMessageBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomConfideOrderMessageBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachConfideOrderExpiration
        b.tvTitle.text = attachment.getTitle() ?: ""
        b.tvContent1.text = attachment.getGoodTitle() ?: ""
        b.tvContent2.text = attachment.getTime() ?: ""
        // Here the button label is taken from getButtonText, whereas the appointment-success
        // holder leaves the layout's label in place.
        b.tvSeeDetail.text = attachment.getButtonText()
        b.tvSeeDetail.setOnClickListener { openUrl(attachment.getUrl()) }
    }
}

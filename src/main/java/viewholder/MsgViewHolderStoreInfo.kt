/*
 * Shows a store's name and address from its CustomAttachmentStoreInfo attachment, reusing the
 * route card layout; this holder handles no taps.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomRouterBinding
import com.welreno.im.session.extension.CustomAttachmentStoreInfo

/**
 * 门店消息：门店名与地址
 */
class MsgViewHolderStoreInfo : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomRouterBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomRouterBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // Any other attachment type makes this cast throw ClassCastException, so this holder fits
        // only store messages.
        val attachment = message.attachment as CustomAttachmentStoreInfo
        b.tvTitle.text = attachment.title
        b.tvDesc.text = attachment.address
    }
}

/*
 * Shows a cancelled payment as one tappable line; the listener keeps this bind's attachment and
 * asks it for the url only when tapped.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessagePayTypeTipBinding
import com.welreno.im.session.extension.CustomAttachPayCancelTip

/**
 * 取消支付提示（灰条）：提示文字与可点的一段，点击打开订单
 */
class MsgViewHolderPayCancelTip : MsgViewHolderBase() {
    private lateinit var b: ImUiMessagePayTypeTipBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessagePayTypeTipBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachPayCancelTip
        // Joins title and link word, each null part taken as empty; both null gives an empty line.
        b.tvAction.text = (attachment.getTitle() ?: "") + (attachment.getLinkWord() ?: "")
        b.tvAction.setOnClickListener { openUrl(attachment.getUrl()) }
    }
}

/*
 * Shows a phone consult system notice: the attachment's text, then a separate link word view that
 * opens a url when tapped.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessagePhoneCallSystemNoticeBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 电话咨询系统通知：通知文字，点可点的一段打开页面
 */
class MsgViewHolderPhoneCallSystemNotice : MsgViewHolderBase() {
    private lateinit var b: ImUiMessagePhoneCallSystemNoticeBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessagePhoneCallSystemNoticeBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.tvMsgReceive.text = (message.attachment as CustomDataAttachment).text()
        b.tvClickMsg.text = str("linkWord")
        // Only the link word view gets a listener; the notice text above it has none.
        b.tvClickMsg.setOnClickListener { openUrl(str("url")) }
    }
}

/*
 * Shows a consult call status. The status text comes from the attachment, and the button's label
 * and url come from the message data.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomConsultCallStatusBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 咨询通话状态：通话状态文字与按钮
 */
class MsgViewHolderConsultCallStatus : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomConsultCallStatusBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomConsultCallStatusBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.messageItemAvchatState.text = (message.attachment as CustomDataAttachment).text()
        // A missing linkWord leaves the button without a label, but the button stays clickable.
        b.messageItemAvchatBtn.text = str("linkWord")
        b.messageItemAvchatBtn.setOnClickListener { openUrl(str("url")) }
    }
}

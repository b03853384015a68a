/*
 * Shows a custom tip line with the text of the message's CustomDataAttachment; the binding stored
 * by inflate must exist before bindContentView.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomTipBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 提示消息（灰条）：提示文字
 */
class MsgViewHolderTipMsg : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomTipBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomTipBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // Other attachment types throw here.
        b.messageReceiveTv.text = (message.attachment as CustomDataAttachment).text()
    }
}

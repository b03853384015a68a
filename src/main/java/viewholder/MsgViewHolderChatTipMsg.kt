/*
 * Shows a grey tip line with the text that the CustomDataAttachment provides.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageChatTipBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 聊天提示（灰条）：提示文字
 */
class MsgViewHolderChatTipMsg : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageChatTipBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageChatTipBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // The cast throws if the attachment is not a CustomDataAttachment. MsgViewHolderCustom
        // uses a safe cast instead.
        b.messageReceiveTv.text = (message.attachment as CustomDataAttachment).text()
    }
}

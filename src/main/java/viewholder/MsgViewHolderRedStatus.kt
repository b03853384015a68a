/*
 * Shows who took a red packet as one line, the text of the message's CustomDataAttachment, in the
 * binding stored by inflate.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageRedStatusBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 红包状态（灰条）：谁领取了红包
 */
class MsgViewHolderRedStatus : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageRedStatusBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageRedStatusBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // A different attachment type makes this cast throw.
        b.messageReceiveTv.text = (message.attachment as CustomDataAttachment).text()
    }
}

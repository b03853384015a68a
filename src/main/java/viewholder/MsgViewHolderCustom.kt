/*
 * Fallback view for a custom message: it shows the message's content as the title and the
 * attachment's text as the description.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImNimMessageItemUnknownBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 自定义消息里没有专门显示的一类：显示消息自带的文字
 */
class MsgViewHolderCustom : MsgViewHolderBase() {
    private lateinit var b: ImNimMessageItemUnknownBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimMessageItemUnknownBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.messageItemUnsupportTitle.text = message.content ?: ""
        // The safe cast leaves the description empty when the attachment is not a
        // CustomDataAttachment, so it does not throw.
        b.messageItemUnsupportDesc.text = (message.attachment as? CustomDataAttachment)?.text() ?: ""
    }
}

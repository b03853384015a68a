/*
 * Shows a confide entry with title and link word from its CustomAttachmentTextConfide attachment,
 * and makes the root open the attachment's url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomRouterBinding
import com.welreno.im.session.extension.CustomAttachmentTextConfide

/**
 * 倾诉文本：标题与可点的一段，点击打开倾诉页
 */
class MsgViewHolderTextConfide : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomRouterBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomRouterBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachmentTextConfide
        b.tvTitle.text = attachment.title
        b.tvAction.text = attachment.linkWord
        // The listener holds this bind's attachment and is replaced on the next bind.
        b.llRoot.setOnClickListener { openUrl(attachment.url) }
    }
}

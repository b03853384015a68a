/*
 * Shows a want-to-know card's title from its CustomAttachWantToKnow attachment and opens the
 * attachment's more url when the more view is tapped.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomWantToKnowBinding
import com.welreno.im.session.extension.CustomAttachWantToKnow

/**
 * 想了解：标题与常见问题，点“更多”打开问题页
 */
class MsgViewHolderWantToKnow : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomWantToKnowBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomWantToKnowBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachWantToKnow
        b.title.text = attachment.getTitle()
        // The url is asked for at tap time from the attachment captured in this bind.
        b.more.setOnClickListener { openUrl(attachment.getMoreUrl()) }
    }
}

/*
 * Binds a consulting guide attachment. Its title and tip are shown, and a tap on the card opens
 * its url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageConsultingGuideCardBinding
import com.welreno.im.session.extension.CustomAttachConsultingGuide

/**
 * 咨询引导卡片：标题与提示，点击打开引导页
 */
class MsgViewHolderConsultingGuide : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageConsultingGuideCardBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageConsultingGuideCardBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachConsultingGuide
        // A null title or tip shows as empty text.
        b.title.text = attachment.title ?: ""
        b.tip.text = attachment.tip ?: ""
        // The listener is on the whole layout. A null or empty url makes the tap do nothing.
        b.layout.setOnClickListener { openUrl(attachment.url) }
    }
}

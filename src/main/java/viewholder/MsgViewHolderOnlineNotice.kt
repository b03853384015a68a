/*
 * Shows an online notice: title, body and a tip whose tap opens the attachment's url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImMessageItemOnlineNoticeBinding
import com.welreno.im.session.extension.CustomAttachOnlineNotice

/**
 * 上线通知：标题、内容，点“查看”打开页面
 */
class MsgViewHolderOnlineNotice : MsgViewHolderBase() {
    private lateinit var b: ImMessageItemOnlineNoticeBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImMessageItemOnlineNoticeBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachOnlineNotice
        // A null title shows as empty text.
        b.tvTitle.text = attachment.getTitle() ?: ""
        b.tvContent.text = attachment.getText()
        b.tvSee.text = attachment.getTip()
        // Setting the listener on each bind replaces the previous one, so a recycled row opens
        // only its current message's url.
        b.tvSee.setOnClickListener { openUrl(attachment.getUrl()) }
    }
}

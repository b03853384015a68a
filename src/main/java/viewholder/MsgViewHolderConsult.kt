/*
 * Shows the consult text from the CustomDataAttachment. A tap on that text opens the url in the
 * message data.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomTipBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 咨询消息：咨询的说明文字，点击打开咨询详情
 */
class MsgViewHolderConsult : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomTipBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomTipBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.messageReceiveTv.text = (message.attachment as CustomDataAttachment).text()
        // The text comes from the attachment's text(), but the url comes from the parsed data that
        // bind stored.
        b.messageReceiveTv.setOnClickListener { openUrl(str("url")) }
    }
}

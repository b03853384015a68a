/*
 * Shows a payment tip as one line, the attachment's text followed by the link word from the data;
 * being open, other tip holders inherit it as is.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessagePayTypeTipBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 支付成功提示（灰条）：提示文字与可点的一段，点击打开订单
 */
open class MsgViewHolderPaySuccessTip : MsgViewHolderBase() {
    private lateinit var b: ImUiMessagePayTypeTipBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessagePayTypeTipBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.tvAction.text = (message.attachment as CustomDataAttachment).text() + str("linkWord")
        // The url is looked up on tap.
        b.tvAction.setOnClickListener { openUrl(str("url")) }
    }
}

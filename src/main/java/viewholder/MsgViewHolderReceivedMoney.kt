/*
 * Shows a received money card, title and content from the message data; the class is open, though
 * b stays private to it.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageReceivedMoneyBinding

/**
 * 收款：收款标题与金额说明
 */
open class MsgViewHolderReceivedMoney : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageReceivedMoneyBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageReceivedMoneyBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.packetTitle.text = str("title")
        b.textContent.text = str("content")
    }
}

/*
 * Shows an order status line using the text of the message's CustomDataAttachment; inflate stores
 * the binding, which bindContentView later fills.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageReceivedStatusBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 订单状态（灰条）：订单状态的说明
 */
class MsgViewHolderOrderStatus : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageReceivedStatusBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageReceivedStatusBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // Any other attachment type makes this cast throw ClassCastException.
        b.messageReceiveTv.text = (message.attachment as CustomDataAttachment).text()
    }
}

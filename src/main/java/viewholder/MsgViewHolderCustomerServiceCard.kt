/*
 * Shows a customer service card with the name from the message data. A tap on the card background
 * opens its url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomerSericeBinding

/**
 * 客服卡片：客服名称，点击打开客服页
 */
class MsgViewHolderCustomerServiceCard : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomerSericeBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomerSericeBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.kefuCardName.text = str("name")
        // The listener is on customerServiceCardBg, and the url is read when it is tapped.
        b.customerServiceCardBg.setOnClickListener { openUrl(str("url")) }
    }
}

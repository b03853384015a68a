/*
 * Fills an order confirmation from the message data: title, service name, type, time and price.
 * The submit button opens the data's url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomConfirmOrderBinding

/**
 * 确认订单：服务名称、类型、时长、价格，点“确认”打开订单
 */
class MsgViewHolderConfirmOrder : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomConfirmOrderBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomConfirmOrderBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // Every value comes through str, so a key missing from the data leaves its row empty.
        b.tvTitle.text = str("title")
        b.serviceName.text = str("serviceName")
        b.serviceType.text = str("serviceType")
        b.serviceTime.text = str("serviceTime")
        b.servicePrice.text = str("servicePrice")
        // Only tvSubmit is clickable. The url is read when the button is tapped.
        b.tvSubmit.setOnClickListener { openUrl(str("url")) }
    }
}

/*
 * Shows a refund card with service details from the message data; the class is open, and the
 * refund success and fail holders inherit this layout and binding unchanged.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessagePayRefundBinding

/**
 * 退款提示：服务名称、类型、时长与价格，点底部打开订单
 */
open class MsgViewHolderPayRefund : MsgViewHolderBase() {
    /**
     * Private, so subclasses cannot reach the binding and rely on this class's inflate and
     * bindContentView.
     */
    private lateinit var b: ImUiMessagePayRefundBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessagePayRefundBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.payHintTitle.text = str("title")
        b.payHintServiceName.text = str("serviceName")
        b.payHintServiceType.text = str("serviceType")
        b.payHintServiceTime.text = str("serviceTime")
        b.payHintServicePrice.text = str("servicePrice")
        b.payHintBottom.text = str("linkWord")
        b.payHintBottom.setOnClickListener { openUrl(str("url")) }
    }
}

/*
 * Shows a payment countdown card's title and service name, type, time and price, each copied from
 * the message data; nothing here counts down or handles taps.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomTimeRemainingBinding

/**
 * 支付倒计时：服务名称、类型、时长与价格
 */
class MsgViewHolderTimeRemaining : MsgViewHolderBase() {
    /**
     * Assigned in inflate, read in bindContentView.
     */
    private lateinit var b: ImUiMessageCustomTimeRemainingBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomTimeRemainingBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.title.text = str("title")
        b.serviceName.text = str("serviceName")
        b.serviceType.text = str("serviceType")
        b.serviceTime.text = str("serviceTime")
        b.servicePrice.text = str("servicePrice")
    }
}

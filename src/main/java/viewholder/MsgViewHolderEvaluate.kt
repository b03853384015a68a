/*
 * Fills an evaluation card from the message data: title, service name, type, time and price. The
 * check button opens its url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiP2pEvaluateBinding

/**
 * 测评：服务名称、类型、时长、价格，点“去评价”打开评价页
 */
class MsgViewHolderEvaluate : MsgViewHolderBase() {
    private lateinit var b: ImUiP2pEvaluateBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiP2pEvaluateBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // Each value comes through str, so a key missing from the data gives empty text.
        b.evaluateTitle.text = str("title")
        b.serviceName.text = str("serviceName")
        b.serviceType.text = str("serviceType")
        b.serviceTime.text = str("serviceTime")
        b.servicePrice.text = str("servicePrice")
        // Only the check view is clickable. The url is read when it is tapped.
        b.check.setOnClickListener { openUrl(str("url")) }
    }
}

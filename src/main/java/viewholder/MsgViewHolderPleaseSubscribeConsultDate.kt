package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomConsultSubscribeDateBinding

/**
 * 请预约咨询时间：服务名称、类型、时长、价格，点“去预约”打开预约页
 */
class MsgViewHolderPleaseSubscribeConsultDate : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomConsultSubscribeDateBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomConsultSubscribeDateBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.title.text = str("title")
        b.serviceName.text = str("serviceName")
        b.serviceType.text = str("serviceType")
        b.serviceTime.text = str("serviceTime")
        b.servicePrice.text = str("servicePrice")
        b.tvContent.text = str("content")
        b.tvAction.setOnClickListener { openUrl(str("url")) }
    }
}

/*
 * Fills a consult booking from the message data: title, service name, date and length. The bottom
 * button opens its url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomConsultSubscribeBinding

/**
 * 咨询预约：服务名称、咨询日期与时长
 */
class MsgViewHolderConsultSubScript : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomConsultSubscribeBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomConsultSubscribeBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.tvTitle.text = str("title")
        b.serviceName.text = str("serviceName")
        b.tvDate.text = str("date")
        b.tvTimeLong.text = str("timeLong")
        // Only subscribeBottom is clickable. The url is read from data when it is tapped.
        b.subscribeBottom.setOnClickListener { openUrl(str("url")) }
    }
}

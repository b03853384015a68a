/*
 * Shows a prompt to book a consultation with service details from the message data; tapping the
 * action opens ImCalendarDialog for the doctor id in that data and this conversation.
 */
package viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welreno.im.databinding.ImUiMessageCustomConsultSubscribeDateBinding
import com.welreno.im.ui.page.dialog.ImCalendarDialog

/**
 * 请预约咨询时间：服务名称、类型、时长、价格，点“去预约”打开这位咨询师的预约日历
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
        b.tvAction.setOnClickListener {
            val dialog = ImCalendarDialog()
            // Arguments are set before show, while the fragment is not yet added; toUid and
            // sessionId both get the message's sessionId.
            dialog.arguments = Bundle().apply {
                putString("doctorId", str("doctorId"))
                putString("toUid", message.sessionId)
                putString("sessionId", message.sessionId)
            }
            // The cast needs context to be a FragmentActivity itself, not a wrapper of one.
            dialog.show((context as FragmentActivity).supportFragmentManager, "ImCalendarDialog")
        }
    }
}

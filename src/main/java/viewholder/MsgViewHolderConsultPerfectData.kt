/*
 * Fills a request to complete consult information: content and title from the message data, and a
 * button that opens its url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomConsultPerfectDataBinding

/**
 * 请填写咨询资料：说明与“去填写”，点击打开资料页
 */
class MsgViewHolderConsultPerfectData : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomConsultPerfectDataBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomConsultPerfectDataBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // content and title go to tvContent and tvText, and a missing key shows as empty text.
        b.tvContent.text = str("content")
        b.tvText.text = str("title")
        b.tvBtn.setOnClickListener { openUrl(str("url")) }
    }
}

/*
 * Shows a finished report's title and opens the report url when the layout view is tapped; the url
 * is fetched from the data at tap time.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageReportCompleteBinding

/**
 * 报告完成：标题，点击打开报告
 */
class MsgViewHolderReportComplete : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageReportCompleteBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageReportCompleteBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.title.text = str("title")
        b.layout.setOnClickListener { openUrl(str("url")) }
    }
}

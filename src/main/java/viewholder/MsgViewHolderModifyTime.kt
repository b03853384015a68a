/*
 * Shows a consultation time change, old and new, with an action that opens a link; the binding
 * kept by inflate is filled in bindContentView.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.R
import com.welreno.im.databinding.ImUiMessageModifyTimeBinding

/**
 * 修改咨询时间：原时间与新时间，点击打开订单
 */
class MsgViewHolderModifyTime : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageModifyTimeBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageModifyTimeBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // An empty title from the data falls back to the string resource.
        b.titleNew.text = str("title").ifEmpty { context.getString(R.string.im_modify_time) }
        b.oldTimeNew.text = str("oldTime")
        b.newTimeNew.text = str("newTime")
        b.tvAction.setOnClickListener { openUrl(str("url")) }
    }
}

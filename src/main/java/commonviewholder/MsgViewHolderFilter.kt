/*
 * Fills the common tip layout with the message's "title" value, and with its "content" value when
 * the title is empty.
 */
package commonviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCommonTipBinding
import viewholder.MsgViewHolderBase

/**
 * 引导筛选条件：引导的文字
 */
class MsgViewHolderFilter : MsgViewHolderBase() {
    /**
     * Set by inflate; bindContentView relies on it.
     */
    private lateinit var b: ImUiMessageCommonTipBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCommonTipBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.messageReceiveTv.text = str("title").ifEmpty { str("content") }
    }
}

/*
 * Shows a system tip line with the text of the message's CustomDataAttachment.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welreno.im.databinding.ImUiMessageCustomSystemTipsBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 系统灰条提示：提示文字
 */
class MsgViewHolderSystemTips : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomSystemTipsBinding

    /**
     * Passes a new FrameLayout built on parent's context, not parent, so the inflated views are
     * not put into the list's own view group.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomSystemTipsBinding.inflate(inflater, FrameLayout(parent.context)).also { b = it }

    override fun bindContentView() {
        b.tvContent.text = (message.attachment as CustomDataAttachment).text()
    }
}

/*
 * Shows a service switch notice as the text of the message's CustomDataAttachment in the common
 * tip layout, filled after inflate stores the binding.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCommonTipBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 切换客服提示（灰条）：提示文字
 */
class MsgViewHolderSwitchKeFuTips : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCommonTipBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCommonTipBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // Throws ClassCastException for any other attachment type.
        b.messageReceiveTv.text = (message.attachment as CustomDataAttachment).text()
    }
}

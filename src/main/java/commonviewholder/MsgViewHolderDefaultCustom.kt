/*
 * Binds the unknown-message layout: a fixed unsupported-message title from resources, and the
 * message's content text underneath, shown empty when the content is null.
 */
package commonviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.R
import com.welreno.im.databinding.ImNimMessageItemUnknownBinding
import viewholder.MsgViewHolderBase

/**
 * 不认识的自定义消息：提示升级后查看
 */
class MsgViewHolderDefaultCustom : MsgViewHolderBase() {
    /**
     * Set by inflate, which must run before bindContentView.
     */
    private lateinit var b: ImNimMessageItemUnknownBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimMessageItemUnknownBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.messageItemUnsupportTitle.setText(R.string.im_msg_unsupported)
        b.messageItemUnsupportDesc.text = message.content ?: ""
    }
}

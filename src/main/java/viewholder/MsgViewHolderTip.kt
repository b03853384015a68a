/*
 * Shows a tip line with the message's plain content rather than an attachment.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welreno.im.databinding.ImNimMessageItemNotificationBinding

/**
 * 提示消息（灰条）：消息的文字
 */
class MsgViewHolderTip : MsgViewHolderBase() {
    private lateinit var b: ImNimMessageItemNotificationBinding

    /**
     * A fresh FrameLayout on parent's context is given instead of parent itself.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimMessageItemNotificationBinding.inflate(inflater, FrameLayout(parent.context)).also { b = it }

    override fun bindContentView() {
        // Null content shows empty.
        b.messageItemNotificationLabel.text = message.content ?: ""
    }
}

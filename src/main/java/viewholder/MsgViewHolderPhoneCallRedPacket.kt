/*
 * Shows a call record card with title, type, amount, tips and comment, each copied straight from
 * the message data during bindContentView; this holder handles no taps.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessagePhoneCallRedPacketBinding

/**
 * 通话记录：通话种类、金额与说明
 */
class MsgViewHolderPhoneCallRedPacket : MsgViewHolderBase() {
    private lateinit var b: ImUiMessagePhoneCallRedPacketBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessagePhoneCallRedPacketBinding.inflate(inflater, parent, false).also { b = it }

    /**
     * Called before inflate, this throws, since b is lateinit.
     */
    override fun bindContentView() {
        b.tvTitle.text = str("title")
        b.tvType.text = str("type")
        b.tvMoney.text = str("money")
        b.tvTips.text = str("tips")
        b.tvComment.text = str("comment")
    }
}

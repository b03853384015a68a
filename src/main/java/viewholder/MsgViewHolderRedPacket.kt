/*
 * Shows a red packet's greeting from the data's title; the binding comes from inflate, which must
 * run before bindContentView.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.R
import com.welreno.im.databinding.ImUiMessageRedPacketBinding

/**
 * 红包：红包的祝福语
 */
class MsgViewHolderRedPacket : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageRedPacketBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageRedPacketBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // An empty title shows the default red packet string.
        b.packetTitle.text = str("title").ifEmpty { context.getString(R.string.im_red_packet) }
    }
}

/*
 * Shows a booking request with a fixed title from a string resource and the user's words taken
 * from the data's content.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.R
import com.welreno.im.databinding.ImUiMessageSubscriptTimeBinding

/**
 * 预约时间：用户请对方开启服务时间时说的话
 */
class MsgViewHolderSubScriptTime : MsgViewHolderBase() {
    /**
     * Set only by inflate; bindContentView reads it.
     */
    private lateinit var b: ImUiMessageSubscriptTimeBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageSubscriptTimeBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.packetTitle.setText(R.string.im_subscribe_time)
        b.textContent1.text = str("content")
    }
}

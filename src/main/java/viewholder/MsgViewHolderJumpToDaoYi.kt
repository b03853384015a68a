/*
 * Shows a prompt text from the message data, with a button that opens the data's url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomJumpToDaoyiBinding

/**
 * 跳转到导医：说明，点“找导医”打开导医页
 */
class MsgViewHolderJumpToDaoYi : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomJumpToDaoyiBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomJumpToDaoyiBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.desc.text = str("content")
        // openUrl ignores a missing url, so the button then does nothing.
        b.jumpToDaoYi.setOnClickListener { openUrl(str("url")) }
    }
}

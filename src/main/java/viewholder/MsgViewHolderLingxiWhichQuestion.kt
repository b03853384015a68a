/*
 * Shows a question title in a chat row: inflate keeps the new binding in b, and bindContentView
 * then fills the title from the message data.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImNimLingxiMultipleChoiceBinding

/**
 * 灵犀选择问题：问题标题
 */
class MsgViewHolderLingxiWhichQuestion : MsgViewHolderBase() {
    private lateinit var b: ImNimLingxiMultipleChoiceBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimLingxiMultipleChoiceBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.multipleChoiceTitle.text = str("title")
    }
}

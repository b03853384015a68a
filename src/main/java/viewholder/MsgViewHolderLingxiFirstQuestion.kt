/*
 * Shows a first-question card whose content comes from its layout. A tap opens the url in the
 * message data.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImNimLingxiFirstQuestionBinding

/**
 * 灵犀首个问题：问题的图，点击打开问题页
 */
class MsgViewHolderLingxiFirstQuestion : MsgViewHolderBase() {
    private lateinit var b: ImNimLingxiFirstQuestionBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimLingxiFirstQuestionBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // Only a click listener is bound, and it reads the url at tap time.
        b.firstQuestion.setOnClickListener { openUrl(str("url")) }
    }
}

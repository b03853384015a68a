/*
 * Shows an answer whose text comes from the message's CustomDataAttachment.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImNimLingxiAnswerQuestionBinding
import com.welreno.im.session.extension.CustomDataAttachment

/**
 * 灵犀回答问题：回答的文字
 */
class MsgViewHolderLingxiAnswerQuestion : MsgViewHolderBase() {
    private lateinit var b: ImNimLingxiAnswerQuestionBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimLingxiAnswerQuestionBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // The cast throws if the attachment is any other type. No text is taken from the parsed
        // data here.
        b.answerQuestion.text = (message.attachment as CustomDataAttachment).text()
    }
}

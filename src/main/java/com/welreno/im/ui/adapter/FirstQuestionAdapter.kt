/*
 * Binds each ChatQuestionItem's content text into the tv_question_name view of one shared row
 * layout.
 */
package com.welreno.im.ui.adapter

import chatmodel.ChatQuestionItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R

/**
 * <pre>
 *     desc   : 常问问题
 * </pre>
 */
class FirstQuestionAdapter(data: MutableList<ChatQuestionItem>) : BaseQuickAdapter<ChatQuestionItem, BaseViewHolder>(R.layout.im_item_chat_first_question, data) {
    /**
     * Holder and item are declared non-null here, so no null checks are done before setting the
     * text.
     */
    override fun convert(helper: BaseViewHolder, item: ChatQuestionItem) {
        helper.setText(R.id.tv_question_name, item.content)
    }
}

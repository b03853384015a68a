/*
 * Binds topic tabs with the topic name and a styled content count.
 */
package com.welreno.dynamic.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.dynamic.R
import yi.Topic

class SelectTopicListAdapter(data: List<Topic>) :
    BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_topic_tab, data) {

    override fun convert(helper: BaseViewHolder, item: Topic) {
        val spanUtils = SpanUtils.with(helper.getView<TextView>(R.id.tv_count))
        // Both counts are forced with !!, so binding throws for a topic missing either one. For
        // example, 3 aspirations and 4 questions show as 7 followed by the label. create puts the
        // text into tv_count.
        spanUtils.append("${item.totalAspirations!! + item.totalQuestions!!}")
            .setForegroundColor(mContext.getColor(R.color.color_333333))
            .append("条内容")
            .setForegroundColor(mContext.getColor(R.color.color_999999))
            .create()
        helper.setText(R.id.tv_topic, item.name.toString())
    }
}

/*
 * Binds each tag's name and count into the consult-feel item layout through BaseQuickAdapter, one
 * row for each EvaluateTagBean in the given list.
 */
package com.welreno.consultant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import bean.EvaluateTagBean

class SearchConsultationExperienceAdapter(data: MutableList<EvaluateTagBean>)
    : BaseQuickAdapter<EvaluateTagBean, BaseViewHolder>(R.layout.consultant_search_result_item_consult_feel, data) {
    override fun convert(helper: BaseViewHolder, item: EvaluateTagBean) {
        helper.apply {
            setText(R.id.tv_content, item.name)
            setText(R.id.tv_num, item.count)
        }
    }

}

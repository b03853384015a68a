/*
 * Draws one filter option. Its look comes only from the bean's `select` flag: a selected option
 * gets the tinted text colour and the selected background, and any other option gets the normal
 * colour and background.
 */
package com.obtenia.confide.home.popwindow.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean

class ConfideHomeFilterItemAdapter : BaseQuickAdapter<ConfideHomeFilterItemBean, BaseViewHolder> (R.layout.confide_filter_child_item) {

    public override fun convert(holder: BaseViewHolder?, bean: ConfideHomeFilterItemBean?) {
        val tvGoodName = holder?.getView<TextView>(R.id.tvGoodName)
        holder?.setText(R.id.tvGoodName, bean?.name)


        // A null bean or null holder leaves the option treated as unselected.
        tvGoodName?.isSelected = bean?.select ?: false


        // Both branches set colour and background, so a reused row never keeps the look of its
        // previous option.
        if (bean?.select == true) {
            tvGoodName?.setTextColor(Color.parseColor("#54CD9F"))
            holder?.setBackgroundRes(R.id.tvGoodName, R.drawable.confide_filter_select_sel)
        }else {
            tvGoodName?.setTextColor(mContext.resources.getColor(R.color._6))
            holder?.setBackgroundRes(R.id.tvGoodName, R.drawable.confide_filter_select_nor)
        }
    }
}

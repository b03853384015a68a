/*
 * Binds each hot tag as a fixed-width text cell that shows the item's name, in the main theme
 * colour when selected and dark grey otherwise.
 */
package com.welreno.consultant.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import model.ExpertCategoryItem

/**
 * @path：com.welreno.consultant.adapter
 */
class ExpertHotTagAdapter(data: MutableList<ExpertCategoryItem>) :
        BaseQuickAdapter<ExpertCategoryItem, BaseViewHolder>(R.layout.item_expert_hot_tag,
        data) {

    override fun convert(helper: BaseViewHolder, item: ExpertCategoryItem) {
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        val layoutParams = tvContent.layoutParams
        // Width is a quarter of the screen width minus 68dp. It is reset on every bind so recycled
        // views keep the same width.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(68f)) / 4
        tvContent.layoutParams = layoutParams
        tvContent.text = item.name
        // The colour is set in both branches so a recycled cell never keeps the previous item's
        // selected colour.
        if (item.isSelected) {
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.platform_main_theme))
        } else {
            tvContent.setTextColor(
                    ContextCompat.getColor(mContext, R.color.platform_color_222222))
        }
    }
}

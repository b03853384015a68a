/*
 * Binds each visible-range option's label. When item.visible is true, the selection mark shows and
 * the label takes the platform_main_theme color. Otherwise the mark is hidden and the label uses
 * color_333333, so a recycled row never keeps another item's highlight.
 */
package com.welreno.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.dynamic.R
import model.VisibleRangeItem

class DynamicVisibleRangeAdapter(data: List<VisibleRangeItem>) :
    BaseQuickAdapter<VisibleRangeItem, BaseViewHolder>(R.layout.item_dynamic_visible_range, data) {
    override fun convert(helper: BaseViewHolder, item: VisibleRangeItem) {
        helper.setText(R.id.tv_visible_item, item.item)
        helper.setVisible(R.id.tv_visible_selected, item.visible)
        if (item.visible) {
            helper.setTextColor(R.id.tv_visible_item, mContext.getResources().getColor(R.color.platform_main_theme))
        } else {
            helper.setTextColor(R.id.tv_visible_item, mContext.getResources().getColor(R.color.color_333333))
        }
    }
}

/*
 * Draws planet category tabs. The tab whose isSelected is true gets a white background and a
 * visible pointer.
 */
package com.welreno.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.dynamic.R
import community.PlanetCategory

class SelectPlanetListAdapter(data: List<PlanetCategory>) :
    BaseQuickAdapter<PlanetCategory, BaseViewHolder>(R.layout.item_planet_tab, data) {

    override fun convert(helper: BaseViewHolder, item: PlanetCategory) {
        helper.setText(R.id.tv_tab, item.cateName)
        // A null isSelected counts as unselected, giving the grey background and a hidden pointer.
        if (item.isSelected == true) {
            helper.itemView.setBackgroundColor(mContext.resources.getColor(R.color.white))
            helper.setVisible(R.id.iv_pointer, true)
        } else {
            helper.itemView.setBackgroundColor(mContext.resources.getColor(R.color.dynamic_f5f7f9))
            helper.setVisible(R.id.iv_pointer, false)
        }


    }
}

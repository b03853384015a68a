/*
 * Draws one group's child tags as selectable chips and applies the group's selection rules when a
 * tag is toggled. toggleSelectedState changes the isSelected flags and redraws the whole grid. It
 * then reports whether the group still has anything selected, tagged with the parentPosition given
 * at construction. getItemCount shows every tag when expanded and caps the count otherwise.
 */
package com.welreno.consultant.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import model.ExpertCategoryItem
import listener.OnChildCategorySelectedStateChangeListener

class ExpertChildrenCategoryAdapter(private var parentPosition: Int,
                                    data: MutableList<ExpertCategoryItem>,
                                    private var singleSelectMode: Boolean = false,
                                    private var expanded: Boolean = false)
    : BaseQuickAdapter<ExpertCategoryItem, BaseViewHolder>(R.layout.item_expert_filter_tag_with_subtitle_icon, data) {

    private var onChildCategorySelectedStateChangeListener: OnChildCategorySelectedStateChangeListener? = null

    /**
     * Each call ends with a full refresh and one listener callback carrying the group-level
     * selected result, not just the tapped tag's own state.
     */
    fun toggleSelectedState(childPosition: Int) {
        var selected = false
        if (!singleSelectMode) {
            // an "all" tag excludes every other tag of the group
            if (data[childPosition].selectMode == "all") {
                val isSelected = data[childPosition].isSelected
                // Turning the "all" tag on first clears every tag, so it ends up the only one
                // selected; turning it off clears only itself and reports false.
                if (!isSelected) {
                    data.forEach {
                        it.isSelected = false
                    }
                }
                data[childPosition].isSelected = !isSelected
                selected = data[childPosition].isSelected
            } else {
                val isSelected = data[childPosition].isSelected
                // Turning an ordinary tag on clears the first "all" tag found; for [all on, A, B],
                // tapping A leaves A alone selected and reports true.
                if (!isSelected) {
                    for (index in 0 until data.size) {
                        if (data[index].selectMode == "all") {
                            data[index].isSelected = false
                            break
                        }
                    }
                }
                data[childPosition].isSelected = !isSelected
                // After a tag is turned off, the scan looks for any tag still selected: with [all,
                // A on, B on], tapping A leaves B, so the result stays true, while turning off the
                // last selected tag reports false.
                if (!data[childPosition].isSelected) {
                    var i = 0
                    while (i < data.size && !data[i].isSelected) {
                        i++
                    }
                    if (i < data.size) {
                        selected = true
                    }
                } else {
                    selected = true
                }
            }
        } else {
            // Single-select mode changes no flags here and always reports true for the tapped tag.
            selected = true
        }

        notifyDataSetChanged()
        onChildCategorySelectedStateChangeListener?.onChildCategorySelectedStateChanged(parentPosition, childPosition, selected)
    }

    override fun getItemCount(): Int {
        // collapsed groups show at most 9 tags
        return if (expanded) {
            super.getItemCount()
        } else {
            // A collapsed group with 12 tags shows 9, and one with 5 tags shows all 5; this branch
            // counts data.size directly.
            return if (data.size < 9) {
                data.size
            } else {
                9
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: ExpertCategoryItem?) {
        item?.let {
            helper?.setText(R.id.tv_tag_name, item.name)
            // Single-select mode ignores isSelected when drawing, and only the unselected
            // background is set.
            if (singleSelectMode) {
                helper?.setBackgroundRes(R.id.cl_root, R.drawable.consult_price_expert_unseleted)
            } else {
                // Selected tags get the highlighted background, theme-coloured text and the check
                // icon; unselected ones reset all three.
                if (item.isSelected) {
                    helper?.setBackgroundRes(R.id.cl_root, R.drawable.bg_expert_filter_tag_selected)
                    helper?.setTextColor(R.id.tv_tag_name, ContextCompat.getColor(mContext, R.color.platform_main_theme))
                    helper?.setVisible(R.id.iv_selected_tag, true)
                } else {
                    helper?.setBackgroundRes(R.id.cl_root, R.drawable.consult_price_expert_unseleted)
                    helper?.setTextColor(R.id.tv_tag_name, ContextCompat.getColor(mContext, R.color.platform_color_333333))
                    helper?.setGone(R.id.iv_selected_tag, false)
                }
            }
        }
    }

    fun setOnChildCategorySelectedStateChangeListener(onChildCategorySelectedStateChangeListener: OnChildCategorySelectedStateChangeListener) {
        this.onChildCategorySelectedStateChangeListener = onChildCategorySelectedStateChangeListener
    }
}

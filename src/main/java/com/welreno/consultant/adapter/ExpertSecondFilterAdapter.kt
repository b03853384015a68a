/*
 * Shows one category's tags as selectable cells and applies the selection rules for single and
 * multiple mode. The parent creates a new instance on each bind and fixes the expanded, level and
 * third-level flags. These flags decide how many cells getItemCount exposes and whether toggles
 * clear sibling tags. toggleSelectedState changes isSelected on the item objects and redraws the
 * whole grid. For first-level adapters, or ones with a third level, it also reports the change
 * through the listener, and convert then draws each cell from isSelected.
 */
package com.welreno.consultant.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import model.ExpertCategoryItem
import listener.OnChildFilterSelectedStateChangeListener

/**
 * @path：com.welreno.consultant.adapter
 */
class ExpertSecondFilterAdapter(data: MutableList<ExpertCategoryItem>,
                                private val expanded: Boolean = false,
                                private val isSecondLevel: Boolean,
                                private val hasThirdLevel: Boolean)
    : BaseQuickAdapter<ExpertCategoryItem, BaseViewHolder>(
        R.layout.item_expert_filter_tag_with_subtitle_icon, data) {

    /**
     * Used only by toggleSelectedState, and only for first-level adapters or ones with a third
     * level.
     */
    private var onChildFilterSelectedStateChangeListener: OnChildFilterSelectedStateChangeListener? = null

    /**
     * position indexes data directly; it comes from an item click, so it lies within the cells
     * shown.
     */
    fun toggleSelectedState(isSingleMode: Boolean, position: Int) {
        // In single mode, tapping an unselected tag clears every sibling and then selects it,
        // while tapping a selected tag just deselects it, so at most one stays selected. For a
        // second-level adapter with a third level nothing changes here, yet the listener below
        // still fires with the unchanged state.
        if (isSingleMode) {
            // 有三级标签的二级标签不做【统一/单项】互斥的操作
            if (!isSecondLevel || !hasThirdLevel) {
                if (!data[position].isSelected) {
                    for (childItem in data) {
                        // 同级的项置为未选中
                        childItem.isSelected = false
                    }
                }
                data[position].isSelected = !data[position].isSelected
            }
        } else {
            // 当前是否选中
            val currentSelected = data[position].isSelected
            // 有三级标签的二级标签不做【统一/单项】互斥的操作
            if (!currentSelected && (!isSecondLevel || !hasThirdLevel)) {
                // Only a newly selected tag clears others. Picking a regular tag deselects the
                // first item whose selectMode is "all", and picking the "all" item clears every
                // sibling. E.g. [all✓, A, B]: tap A gives [all, A✓, B]; tap all gives [all✓, A,
                // B]. Deselecting never touches siblings.
                if (data[position].selectMode != "all") {
                    for (i in 0 until data.size) {
                        if (data[i].selectMode == "all") {
                            // 统一选项置为未选中
                            data[i].isSelected = false
                            // Stops at the first "all" item; any later ones keep their state.
                            break
                        }
                    }
                } else {
                    for (childItem in data) {
                        // 同级的【单项/统一】置为未选中
                        childItem.isSelected = false
                    }
                }
            }
            // This line also runs in the third-level case, so multiple-mode tags still toggle
            // there, just without clearing siblings.
            data[position].isSelected = !currentSelected
        }
        // The whole grid is refreshed because clearing siblings can change any cell.
        notifyDataSetChanged()
        // 一级标签，或有三级标签的二级标签
        if (!isSecondLevel || isSecondLevel && hasThirdLevel) {
            // 标签选中状态变化
            onChildFilterSelectedStateChangeListener?.onChildFilterSelectedStateChanged(0,
                    data[position].isSelected,
                    0)
        }
    }

    /**
     * Shows at most six cells unless expanded, and with a third level the cap holds even when
     * expanded. E.g. 10 tags show 6 when collapsed; when expanded they show all, unless the
     * adapter has a third level.
     */
    override fun getItemCount(): Int {
        return when {
            isSecondLevel -> {
                if (hasThirdLevel) {
                    // 二级标签属于三级标签
                    return if (data.size < 6) data.size else 6
                } else {
                    if (expanded) {
                        super.getItemCount()
                    } else {
                        if (data.size < 6) data.size else 6
                    }
                }

            }
            else -> {
                if (expanded) {
                    super.getItemCount()
                } else {
                    if (data.size < 6) data.size else 6
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: ExpertCategoryItem?) {
        item?.let {
            // In a second-level list, the "all" cell is labelled with its parent tag's name
            // instead of its own.
            when (isSecondLevel && it.selectMode == "all") {
                true -> {
                    helper?.setText(R.id.tv_tag_name, it.parentTagName)
                }
                false -> {
                    helper?.setText(R.id.tv_tag_name, it.name)
                }
            }
            helper?.setText(R.id.tv_tag_subtitle, it.subtitle)
            // 根据文案展示
            if (it.subtitle.isNullOrBlank()) {
                helper?.setGone(R.id.tv_tag_subtitle, false)
            } else {
                helper?.setVisible(R.id.tv_tag_subtitle, true)
            }
            // Icons are shown only when both URLs are non-blank; both images load into stacked
            // views, and the selected state picks which one is visible.
            if (it.defaultIcon.isNullOrBlank() || it.selectedIcon.isNullOrBlank()) {
                helper?.setGone(R.id.fl_tag_icon, false)
            } else {
                helper?.setVisible(R.id.fl_tag_icon, true)
                Glide.with(mContext).load(it.defaultIcon)
                        .into(helper!!.getView<ImageView>(R.id.iv_tag_default_icon))
                Glide.with(mContext).load(it.selectedIcon)
                        .into(helper.getView<ImageView>(R.id.iv_tag_selected_icon))
            }
            // Every view property is set in both branches so a recycled cell doesn't keep another
            // tag's look.
            if (it.isSelected) {
                helper?.setBackgroundRes(R.id.cl_root,
                        R.drawable.bg_expert_filter_tag_selected)
                helper?.setVisible(R.id.iv_tag_selected_icon, true)
                helper?.setVisible(R.id.iv_tag_default_icon, false)
                helper?.setTextColor(R.id.tv_tag_name,
                        ContextCompat.getColor(mContext, R.color.platform_main_theme))
                helper?.setTextColor(R.id.tv_tag_subtitle,
                        ContextCompat.getColor(mContext, R.color.platform_main_theme))
                helper?.setVisible(R.id.iv_selected_tag, true)
            } else {
                helper?.setBackgroundRes(R.id.cl_root,
                        R.drawable.consult_price_expert_unseleted)
                helper?.setVisible(R.id.iv_tag_default_icon, true)
                helper?.setVisible(R.id.iv_tag_selected_icon, false)
                helper?.setTextColor(R.id.tv_tag_name,
                        ContextCompat.getColor(mContext, R.color.platform_color_333333))
                helper?.setTextColor(R.id.tv_tag_subtitle,
                        ContextCompat.getColor(mContext, R.color.platform_color_333333))
                helper?.setGone(R.id.iv_selected_tag, false)
            }
        }
    }

    fun setOnChildFilterSelectedStateChangeListener(onChildFilterSelectedStateChangeListener: OnChildFilterSelectedStateChangeListener) {
        this.onChildFilterSelectedStateChangeListener = onChildFilterSelectedStateChangeListener
    }
}

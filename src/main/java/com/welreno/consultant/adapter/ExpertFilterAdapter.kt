/*
 * Binds each filter category as a row holding its own three-column grid of tags, and passes tag
 * selection changes on to one outer listener. Each bind builds a fresh ExpertSecondFilterAdapter
 * from the row's item and passes in the row's expanded flag, so toggleExpandState only has to flip
 * the flag and rebind the row. A tap on a tag toggles selection in the child. The outer listener
 * then hears about it once: straight from this adapter's click handler for second-level rows
 * without a third level, or through the child's own listener in every other case, which this
 * adapter forwards with the row position and a selected count.
 */
package com.welreno.consultant.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import com.welreno.consultant.constants.ExpertFilterSelectMode
import model.ExpertCategoryItem
import listener.OnChildFilterSelectedStateChangeListener

/**
 * @path：com.welreno.consultant.adapter
 */
class ExpertFilterAdapter(data: MutableList<ExpertCategoryItem>, private val isSecondLevel: Boolean)
    : BaseQuickAdapter<ExpertCategoryItem, BaseViewHolder>(R.layout.item_expert_filter, data) {

    /**
     * Set through setOnChildFilterSelectedStateChangeListener; while it is null, selection changes
     * are still applied but reported to no one.
     */
    private var onChildFilterSelectedStateChangeListener: OnChildFilterSelectedStateChangeListener? = null

    /**
     * The arrow drawables load on first use inside convert, where mContext is available, and the
     * same instance is then reused for every row.
     */
    private val arrowRightDrawable by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right_bold)
    }

    private val arrowDownDrawable by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down_bold)
    }

    private val arrowUpDrawable by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up_bold)
    }

    /**
     * Counts selected children across every category, but only in the first-level adapter; a
     * second-level adapter always gets 0. For example, categories with 2 and 1 selected tags give
     * 3. It reads children, not thirdPrioritizedChildren.
     */
    private fun getTotalThirdTagSelectedNum(): Int {
        var totalThirdTagSelectedNum = 0
        if (!isSecondLevel) {
            data.forEach { expertCategoryItem ->
                expertCategoryItem.children.forEach {
                    if (it.isSelected) {
                        totalThirdTagSelectedNum++
                    }
                }
            }
        }
        return totalThirdTagSelectedNum
    }

    /**
     * Rebinding the row creates a new child adapter that reads the new flag, which changes how
     * many tags the grid shows.
     */
    fun toggleExpandState(position: Int) {
        data[position].expanded = !data[position].expanded
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder?, item: ExpertCategoryItem?) {
        item?.let {
            helper?.setText(R.id.tv_filter_name, it.name)
            helper?.addOnClickListener(R.id.tv_filter_more)
            // Single mode removes the mode label (GONE) and multiple mode shows it; any other
            // value leaves whatever state a recycled view already had.
            when (it.selectMode) {
                ExpertFilterSelectMode.SINGLE_MODE.value -> {
                    helper?.setGone(R.id.tv_select_mode, false)
                }
                ExpertFilterSelectMode.MULTIPLE_MODE.value -> {
                    helper?.setVisible(R.id.tv_select_mode, true)
                }
                else -> {
                }
            }
            when {
                // Rows with a third level always show a total link with a right arrow; otherwise
                // the button appears only above six children, with collapse or expand text, and is
                // removed in every remaining case.
                it.hasThirdLevel -> {
                    helper?.setVisible(R.id.tv_filter_more, true)
                    helper?.setText(R.id.tv_filter_more, mContext.getString(R.string.platform_common_total))
                    helper?.getView<TextView>(R.id.tv_filter_more)
                            ?.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowRightDrawable, null)
                }
                // Six matches the child adapter's collapsed cap: with 9 children, a collapsed row
                // shows 6 and needs the toggle, while with exactly 6 nothing is hidden.
                it.children.isNotEmpty() && it.children.size > 6 -> {
                    helper?.setVisible(R.id.tv_filter_more, true)
                    if (it.expanded) {
                        helper?.setText(R.id.tv_filter_more, mContext.getString(R.string.platform_common_collapse))
                        helper?.getView<TextView>(R.id.tv_filter_more)
                                ?.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null)
                    } else {
                        helper?.setText(R.id.tv_filter_more, mContext.getString(R.string.platform_common_expand))
                        helper?.getView<TextView>(R.id.tv_filter_more)
                                ?.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null)
                    }
                }
                else -> {
                    helper?.setGone(R.id.tv_filter_more, false)
                }
            }
            val childRecyclerView = helper?.getView<RecyclerView>(R.id.rv_filter_tag)
            // A new layout manager and adapter are set on every bind, so the grid always follows
            // the current item and its expanded flag.
            childRecyclerView?.layoutManager = GridLayoutManager(mContext, 3)
            val childAdapter =
                    ExpertSecondFilterAdapter(if (it.hasThirdLevel) it.thirdPrioritizedChildren else it.children,
                            it.expanded,
                            isSecondLevel,
                            it.hasThirdLevel)
            // Single or multiple mode is read from the row at the holder's current position, and
            // falls back to row 0 if the holder is null.
            childAdapter.setOnItemClickListener { _, _, position -> // 更新选中的状态并刷新
                childAdapter.toggleSelectedState(data[helper?.adapterPosition
                        ?:0].selectMode == ExpertFilterSelectMode.SINGLE_MODE.value, position)
                // 二级标签但无三级标签
                if (isSecondLevel && !it.hasThirdLevel) {
                    // The child reports only for first-level adapters or rows with a third level,
                    // so this branch covers the remaining case and keeps one report per tap;
                    // position and count are sent as 0.
                    onChildFilterSelectedStateChangeListener?.onChildFilterSelectedStateChanged(0,
                            childAdapter.data[position].isSelected,
                            0)
                }
            }
            childAdapter.setOnChildFilterSelectedStateChangeListener(object :
                    OnChildFilterSelectedStateChangeListener {
                override fun onChildFilterSelectedStateChanged(position: Int,
                                                               isSelected: Boolean,
                                                               totalSelectedNum: Int) {
                    // Swaps the child's position and count for this row's position and the total
                    // across all rows, keeping only the selected flag.
                    onChildFilterSelectedStateChangeListener?.onChildFilterSelectedStateChanged(helper?.adapterPosition
                            ?:0,
                            isSelected,
                            getTotalThirdTagSelectedNum())
                }
            })
            childRecyclerView?.adapter = childAdapter
        }
    }

    fun setOnChildFilterSelectedStateChangeListener(onChildFilterSelectedStateChangeListener: OnChildFilterSelectedStateChangeListener) {
        this.onChildFilterSelectedStateChangeListener = onChildFilterSelectedStateChangeListener
    }
}

/*
 * Shows category groups, each row holding its name, an expand/collapse toggle and a three-column
 * grid of child tags drawn by ExpertChildrenCategoryAdapter. Each bind builds a fresh child
 * adapter from the group's children and expanded flag, so toggleExpandState only has to flip the
 * flag and rebind the row. Selection changes come up from the child adapter into this one. It sets
 * the group's hasData flag and then passes the event on to the listener registered here.
 */
package com.welreno.consultant.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import model.ExpertCategoryItem
import listener.OnChildCategorySelectedStateChangeListener

class ExpertCategoryDetailAdapter(data: MutableList<ExpertCategoryItem>, private var singleSelectMode: Boolean = false)
    : BaseQuickAdapter<ExpertCategoryItem, BaseViewHolder>(
        R.layout.eight_category_detail_list_item,
        data
    ) {

    private var onChildCategorySelectedStateChangeListener: OnChildCategorySelectedStateChangeListener? = null

    override fun convert(helper: BaseViewHolder?, item: ExpertCategoryItem?) {
        item?.let {
            helper?.setText(R.id.category_name, item.name)

            // Taps on the toggle text are delivered as child-view clicks to whatever item-child
            // click listener is set; this adapter does not toggle the row by itself.
            helper?.addOnClickListener(R.id.collapse_hide)

            if (item.expanded) {
                helper?.setText(R.id.collapse_hide, mContext.getString(R.string.platform_common_collapse))
                helper?.setBackgroundRes(R.id.arrow_collapse_hide, R.drawable.consult_hide_arrow)
            } else {
                helper?.setText(R.id.collapse_hide, mContext.getString(R.string.platform_common_expand))
                helper?.setBackgroundRes(R.id.arrow_collapse_hide, R.drawable.consult_collapse_arrow)
            }

            val rvChildrenCategoryList = helper?.getView<RecyclerView>(R.id.category_list_detail)
            rvChildrenCategoryList?.layoutManager = GridLayoutManager(mContext, 3)
            // A new child adapter and grid layout manager are made on every bind; adapterPosition
            // falls back to 0 when missing, and that value is what the child reports as
            // parentPosition.
            val childrenCategoryAdapter = ExpertChildrenCategoryAdapter(helper?.adapterPosition
                    ?: 0, item.children, singleSelectMode, item.expanded)
            childrenCategoryAdapter.setOnItemClickListener { adapter, view, position ->
                childrenCategoryAdapter.toggleSelectedState(position)
            }

            childrenCategoryAdapter.setOnChildCategorySelectedStateChangeListener(object : OnChildCategorySelectedStateChangeListener {
                override fun onChildCategorySelectedStateChanged(parentPosition: Int, childPosition: Int, selected: Boolean) {
                    // The group's hasData mirrors whether any of its children is still selected,
                    // as reported by the child adapter.
                    data[parentPosition].hasData = selected
                    // Forwarded after the flag is written, so the outer listener already sees the
                    // updated hasData.
                    onChildCategorySelectedStateChangeListener?.onChildCategorySelectedStateChanged(parentPosition, childPosition, selected)
                }
            })

            rvChildrenCategoryList?.adapter = childrenCategoryAdapter
        }
    }

    fun toggleExpandState(position: Int) {
        data[position].expanded = !data[position].expanded
        // Rebinding recreates the child adapter with the new flag, switching its grid between the
        // nine-tag cap and the full list.
        notifyItemChanged(position)
    }

    fun setOnChildCategorySelectedStateChangeListener(onChildCategorySelectedStateChangeListener: OnChildCategorySelectedStateChangeListener) {
        this.onChildCategorySelectedStateChangeListener = onChildCategorySelectedStateChangeListener
    }
}

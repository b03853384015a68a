/*
 * Shows a popup as wide as the screen and three quarters of its height for picking expert category
 * tags. A left list shows parent categories, and a right list shows the same groups with their
 * child tags. Both adapters are built on the same filterData list, and this class writes selection
 * flags into it and then notifies them. Tapping a parent scrolls the right list to that group, and
 * dragging the right list moves the left highlight, with scrollByClick telling the two apart.
 * Callers can flip one tag with toggleItemSelection, re-apply the stored ids with
 * refreshSelectionState, or read the selection through collectSelectedItems and isItemSelected.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.LinearToStartSmoothScroller
import com.welreno.consultant.R
import com.welreno.consultant.adapter.ExpertCategoryAdapter
import com.welreno.consultant.adapter.ExpertCategoryDetailAdapter

import model.ExpertCategoryItem

import com.welreno.common.tools.ScreenUtils

import listener.FilterCallback
import listener.OnChildCategorySelectedStateChangeListener

/**
 * filterData is changed in place, so the caller's items carry the selection flags after any
 * change. The -1/-2 sizes passed to PopupWindow are replaced in init by explicit pixel sizes.
 */
class ExpertCategoryFilterPopupWindow(
    private val context: Context,
    private val filterData: MutableList<ExpertCategoryItem>,
    //是否单选模式，默认不是单选模式
    private val singleSelectMode: Boolean = false,
    //是否从复合标签页来，默认不是
    private val isFromComplex: Boolean = false
) : PopupWindow(-1, -2) {
    private lateinit var rvEightCategory: RecyclerView
    private lateinit var rvCategoryDetail: RecyclerView
    private lateinit var llBottomSelector: LinearLayout
    private lateinit var btnReset: TextView
    private lateinit var btnConfirm: TextView

    private lateinit var expertCategoryAdapter: ExpertCategoryAdapter
    private lateinit var expertCategoryDetailAdapter: ExpertCategoryDetailAdapter
    private lateinit var categoryDetailLayoutManager: LinearLayoutManager
    private lateinit var smoothScroller: LinearSmoothScroller

    /**
     * Set to true when a parent is tapped, so the scroll that follows does not re-pick the left
     * item. It goes back to false only when the user starts dragging.
     */
    private var scrollByClick = false
    /**
     * Stays null until the first child change, then is rebuilt on each multi-select change, or
     * replaced by a one-item list in single-select mode.
     */
    private var selectedList: ArrayList<ExpertCategoryItem>? = null

    private var filterSelectListener: FilterCallback? = null

    //被选中的Item的Id
    private val selectedIds: ArrayList<String> = arrayListOf()


    /**
     * For example, on a screen 1920 px high the popup is 1440 px high. The background drawable is
     * set so that, together with isOutsideTouchable, a touch outside the popup dismisses it.
     */
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.consultant_layout_category_view, null)
        width = ScreenUtils.getScreenWidth(context)
        height = (ScreenUtils.getScreenHeight(context) * 0.75).toInt()
        setContentView(contentView)
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        initViews(contentView)
    }

    /**
     * Uses one position for both lists, so a group's index on the left is also taken as its
     * adapter position on the right.
     */
    private fun onCategoryClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        expertCategoryAdapter.selectedItem(position)
        // Must be set before the scroll starts, or the first onScrolled callbacks would move the
        // left highlight to whichever group is passing by.
        scrollByClick = true
        smoothScroller.targetPosition = position
        categoryDetailLayoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Only the collapse_hide child view is handled; it toggles the expanded state of the group at
     * that position.
     */
    private fun onDetailChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.collapse_hide -> {
                expertCategoryDetailAdapter.toggleExpandState(position)
            }
        }
    }

    /**
     * Clears every group's hasData and every child's isSelected, refreshes both lists, empties
     * selectedIds and reports onFilterReset. selectedList is left as it was, and the popup stays
     * open. Taps that ClickUtils counts as fast clicks are ignored.
     */
    private fun onResetClick(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        filterData.forEach { itemData ->
            itemData.hasData = false
            itemData.children.forEach { childData ->
                childData.isSelected = false
            }
        }
        expertCategoryAdapter.notifyDataSetChanged()
        expertCategoryDetailAdapter.notifyDataSetChanged()
        selectedIds.clear()
        filterSelectListener?.onFilterReset()
    }

    /**
     * @param id 子标签id
     * @return 如果找到了就返回bool值，如果没找到就返回空
     */
    fun isItemSelected(id: String): Boolean? {
        filterData.forEach { itemData ->
            itemData.children.forEach { childData ->
                if (childData.id == id) {
                    return childData.isSelected
                }
            }
        }
        return null
    }

    /**
     * Builds the list from selectedIds, not from the isSelected flags, in filterData order. As a
     * side effect it writes the parent's name into parentTagName for "all"-mode children.
     */
    fun collectSelectedItems(): ArrayList<ExpertCategoryItem> {
        val selectedItems = arrayListOf<ExpertCategoryItem>()
        filterData.forEach { parentCategoryData ->
            parentCategoryData.children.forEach { childCategoryData ->
                if (selectedIds.contains(childCategoryData.id)) {
                    //选择模式为 all 的标签记录父标签名
                    if (childCategoryData.selectMode == "all") {
                        childCategoryData.parentTagName = parentCategoryData.name
                    }
                    selectedItems.add(childCategoryData)
                }
            }
        }
        return selectedItems
    }

    private fun initViews(contentView: View) {
        rvEightCategory = contentView.findViewById(R.id.eight_category)
        rvEightCategory.layoutManager = LinearLayoutManager(context)
        expertCategoryAdapter = ExpertCategoryAdapter(filterData, singleSelectMode)
        rvEightCategory.adapter = expertCategoryAdapter
        expertCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            onCategoryClick(adapter, view, position)
        }
        expertCategoryAdapter.initSelectedItem()

        rvCategoryDetail = contentView.findViewById(R.id.category_detail)
        categoryDetailLayoutManager = LinearLayoutManager(context)
        // This one scroller instance is reused for every parent tap; only its targetPosition
        // changes.
        smoothScroller = LinearToStartSmoothScroller(context)
        rvCategoryDetail.layoutManager = categoryDetailLayoutManager
        expertCategoryDetailAdapter = ExpertCategoryDetailAdapter(filterData, singleSelectMode)
        rvCategoryDetail.adapter = expertCategoryDetailAdapter
        expertCategoryDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            onDetailChildClick(adapter, view, position)
        }
        //子标签选中状态变化：单选直接回调并关闭，多选则重新收集选中项后回调
        expertCategoryDetailAdapter.setOnChildCategorySelectedStateChangeListener(object : OnChildCategorySelectedStateChangeListener {
            override fun onChildCategorySelectedStateChanged(
                groupPosition: Int,
                childPosition: Int,
                isSelected: Boolean
            ) {
                // Reports only the tapped child, ignoring isSelected, and closes at once.
                // selectedIds is not updated on this path.
                if (singleSelectMode) {
                    selectedList = arrayListOf(filterData.get(groupPosition).children[childPosition])
                    filterSelectListener?.onFilterSelectCompleted(selectedList!!)
                    dismiss()
                } else {
                    // Refreshes the parent row so its marker follows the child change.
                    expertCategoryAdapter.notifyItemChanged(groupPosition)
                    selectedList ?: let {
                        selectedList = arrayListOf<ExpertCategoryItem>()
                    }
                    selectedList?.clear()
                    selectedIds.clear()
                    // Rebuilds both collections from the flags. For example, if child a of group 0
                    // and child b of group 2 are selected, selectedList becomes [a, b] and
                    // selectedIds holds their two ids.
                    filterData.forEach { parentCategoryData ->
                        parentCategoryData.children.forEach { childCategoryData ->
                            if (childCategoryData.isSelected) {
                                //选择模式为 all 的标签记录父标签名
                                if (childCategoryData.selectMode == "all") {
                                    childCategoryData.parentTagName = parentCategoryData.name
                                }
                                selectedList?.add(childCategoryData)
                                selectedIds.add(childCategoryData.id)
                            }
                        }
                    }
                    filterSelectListener?.onFilterSelectCompleted(selectedList!!)
                }
            }
        })
        // Drives the left highlight from the right list's position whenever a scroll was not
        // started by a tap.
        rvCategoryDetail.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //用户手动拖动时，左侧分类跟随右侧列表滚动
                    scrollByClick = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!scrollByClick) {
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out, and that value is passed on as it is.
                    expertCategoryAdapter.selectedItem(categoryDetailLayoutManager.findFirstVisibleItemPosition())
                }
            }
        })
        llBottomSelector = contentView.findViewById(R.id.ll_bottom_selector)
        btnReset = contentView.findViewById(R.id.btn_reset)
        btnReset.setOnClickListener { onResetClick(it) }
        btnConfirm = contentView.findViewById(R.id.btnConfirm)
        btnConfirm.setOnClickListener { onConfirmClick(it) }
        // The bottom bar is hidden in single-select mode, because a pick there closes the popup
        // straight away.
        llBottomSelector.visibility = if (singleSelectMode) View.GONE else View.VISIBLE
    }

    /**
     * 只操作底层数组再刷新，为了防止再去匹配索引，只要ID相同就一定是同一个Item
     * @param destData 目标item
     * *
     * @return 是否找到该item
     */
    fun toggleItemSelection(destData: ExpertCategoryItem): Boolean {
        filterData.forEach {
            it.children.find { item -> item.id == destData.id }?.let { item ->
                if (item.isSelected != destData.isSelected) {
                    if (!destData.isSelected) {
                        item.isSelected = destData.isSelected
                        var hasSelectedInParent = false
                        for (i in 0 until it.children.size) {
                            if (it.children[i].isSelected) {
                                hasSelectedInParent = true
                                break
                            }
                        }
                        selectedIds.remove(item.id)
                        it.hasData = hasSelectedInParent
                    } else {
                        //选中非 all 标签时取消同组 all 标签；选中 all 标签时取消同组其他标签
                        if (item.selectMode != "all") {
                            // Only the first "all"-mode sibling is cleared, since the loop breaks
                            // after it.
                            for (i in 0 until it.children.size) {
                                if (it.children[i].selectMode == "all") {
                                    it.children[i].isSelected = false
                                    selectedIds.remove(it.children[i].id)
                                    break
                                }
                            }
                        } else {
                            it.children.forEach { tag ->
                                if (tag.id != destData.id) {
                                    tag.isSelected = false
                                    selectedIds.remove(tag.id)
                                }
                            }
                        }
                        item.isSelected = destData.isSelected
                        selectedIds.add(item.id)
                        it.hasData = true
                    }
                    expertCategoryAdapter.notifyDataSetChanged()
                    expertCategoryDetailAdapter.notifyDataSetChanged()
                }
                return true
            }
        }
        return false
    }

    /**
     * 按选中的Id同步左右两侧标签选中状态并刷新
     */
    fun refreshSelectionState() {
        // Does the reverse of the listener: it makes the isSelected flags match selectedIds. A
        // group's hasData is true if any of its child ids is in the set.
        filterData.forEach { parentItem ->
            parentItem.hasData = false
            parentItem.children.forEach { item ->
                if (selectedIds.contains(item.id)) {
                    item.isSelected = true
                    parentItem.hasData = true
                } else {
                    item.isSelected = false
                }
            }
        }
        expertCategoryAdapter.notifyDataSetChanged()
        expertCategoryDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Confirm only dismisses; in multi-select mode each change was already reported as it
     * happened.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
    }

    /**
     * Set this before the user interacts, because any callback that fires while the listener is
     * null is simply skipped.
     */
    fun setFilterSelectListener(onFilterSelectCompleteListener: FilterCallback) {
        filterSelectListener = onFilterSelectCompleteListener
    }
}

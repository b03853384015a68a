/*
 * Scroll listener that shows or hides a pinned filter bar over a RecyclerView based on the view
 * type of the first visible row. Both setFilterView and setSectionAdapter must be called before
 * scrolling. Once an adapter is set, each onScrolled call force-unwraps filterView. The bar's
 * height starts at 48dp and is re-read from the filter view on each scroll-state change.
 */
package com.welreno.phonecall.home.listener

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.widget.ConfideHomeFilterView

class ConfideHomeRecyleSuspendListener : RecyclerView.OnScrollListener() {
    private var filterView: ConfideHomeFilterView? = null
    private var adapter: ConfideHomeAdapter? = null
    private var mSuspensionHeight: Int = 0// 悬停筛选栏的高度
    private var mCurrentPosition: Int = 0 // 目前可见的第一个Item

    init {
        // This default is used until onScrollStateChanged reads the real measured height.
        mSuspensionHeight = RxImageTool.dip2px(48f)
    }

    fun setFilterView(filterView: ConfideHomeFilterView) {
        this.filterView = filterView
    }

    fun setSectionAdapter(adapter: ConfideHomeAdapter) {
        this.adapter = adapter
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (filterView != null) {
            mSuspensionHeight = filterView!!.height
        }
    }

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (adapter != null) {
            val manager = recyclerView!!.layoutManager as LinearLayoutManager
            if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
                mCurrentPosition = manager.findFirstVisibleItemPosition()
            }
            LogUtil.e("http----------------type=" + adapter!!.getItemViewType(mCurrentPosition))
            // Type 4 row: the bar shows once the next row's top reaches the bar height. For
            // example, with a height of 144px, a top of 120 shows it and 200 hides it. A null next
            // view leaves visibility unchanged.
            if (adapter!!.getItemViewType(mCurrentPosition) == 4) {
                // 置顶悬停View开始
                val view = manager.findViewByPosition(mCurrentPosition + 1)
                if (view != null) {
                    if (view.top <= mSuspensionHeight) {
                        filterView!!.visibility = View.VISIBLE
                    } else {
                        filterView!!.visibility = View.INVISIBLE
                    }
                }
            } else if (adapter!!.getItemViewType(mCurrentPosition) == 5 || adapter!!.getItemViewType(mCurrentPosition) == 6) {
                filterView!!.visibility = View.VISIBLE
            } else {
                // Any other first row hides the bar, keeping its layout space.
                filterView!!.visibility = View.INVISIBLE
            }
        }
    }
}

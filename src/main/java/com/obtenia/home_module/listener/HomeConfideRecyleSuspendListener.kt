/*
 * Shows or hides a pinned filter bar while the home list scrolls, keyed to the tab strip inside
 * the confide-type row. Callers must pass in the bar and the adapter before scrolling starts. Each
 * time the scroll state changes, the bar's current height is read, and the vertical offsets tested
 * in onScrolled are measured against that height. The first visible row decides the outcome: the
 * bar is visible only while that row is a confide row whose tabs have reached the bar and the next
 * row has not pushed up into it.
 */
package com.obtenia.home_module.listener

import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.obtenia.home_module.adapter.YdlHomeAdapter
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract
import com.welreno.common.tools.RxImageTool

class HomeConfideRecyleSuspendListener : RecyclerView.OnScrollListener() {
    private var adapter: YdlHomeAdapter? = null
    private var filterView: LinearLayout? = null
    /**
     * Starts at 51dp in pixels and is replaced by the bar's measured height after the first
     * scroll-state change.
     */
    private var mSuspensionHeight = RxImageTool.dip2px(51f)
    /**
     * Adapter position of the first visible row, which is the only row checked for a tab strip.
     */
    private var mCurrentPosition = 0
    fun setFilterView(filterView: LinearLayout) {
        this.filterView = filterView
    }

    fun setSectionAdapter(adapter: YdlHomeAdapter) {
        this.adapter = adapter
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (filterView != null) {
            //获取决定置顶栏高度的view
            mSuspensionHeight = filterView!!.getHeight()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (adapter == null) {
            return
        }
        // The cast requires a LinearLayoutManager; any other layout manager throws here.
        val linearLayoutManager = recyclerView!!.getLayoutManager() as LinearLayoutManager
        if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
            mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition()
        }
        // A row of any other type at the top hides the bar in the else branch.
        if (adapter!!.getItemViewType(mCurrentPosition) == YdlHomeViewHolderConstract.CONFIDE_VIEW) {
            val view = linearLayoutManager.findViewByPosition(mCurrentPosition)
            if (view != null && view is ViewGroup) {
                // The tab strip must be the row's second child; if it is not, this block leaves
                // the visibility unchanged.
                val childView: View? = view.getChildAt(1)
                if (childView is TabLayout) {
                    val tablayout: TabLayout = childView
                    val location = IntArray(2)
                    tablayout.getLocationOnScreen(location)
                    // Uses the on-screen y, so with a 153px bar and 40dp converting to 120px, tabs
                    // at y=270 give 150 <= 153 and the bar shows.
                    if (location[1] - RxImageTool.dip2px(40f) <= mSuspensionHeight) {
                        filterView!!.visibility = View.VISIBLE
                    } else {
                        filterView!!.visibility = View.INVISIBLE
                    }
                }
            }
            //获取顶置栏下一个view的item位置
            val nextView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
            if (nextView != null) {
                // Runs after the tab check and can override it, so once the next row's top is
                // within bar height plus 41dp the bar gives way to it.
                if (nextView.top <= mSuspensionHeight + RxImageTool.dip2px(41f)) {
                    filterView!!.visibility = View.INVISIBLE
                }
            }
        } else {
            filterView!!.visibility = View.INVISIBLE
        }
    }
}

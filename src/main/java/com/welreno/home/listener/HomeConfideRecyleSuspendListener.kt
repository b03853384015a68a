/*
 * Decides, on every scroll of a RecyclerView, whether two pinned filter bars (top and bottom) are
 * shown, based on the view type of the first visible item. The setters supply the views, adapter
 * and callback before scrolling starts, and onScrolled does nothing until an adapter is set. For
 * the two filter item types, it compares the on-screen height of the item's TabLayout child with
 * filterHeight, then hides the bar again once the next item climbs near it. Two other item types
 * fire a homeView callback, guarded by a pair of flags so that each fires once per arrival and
 * re-arms the other.
 */
package com.welreno.home.listener

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welreno.common.tools.DimenUtils
import com.welreno.common.tools.ScreenUtils
import com.welreno.home.adapter.YdlHomeAdapter
import com.welreno.home.category.CategoryConfig
import com.welreno.home.category.CategoryContract

/**
 * Title: HomeConfideRecyleSuspendListener
 *
 * Description:
 * 咨询页悬浮栏
 */
class HomeConfideRecyleSuspendListener : RecyclerView.OnScrollListener() {

    private var context: Context? = null

    /**
     * Last valid first-visible position; it keeps its old value while the layout manager reports
     * -1 (nothing laid out).
     */
    private var currentPosition = 0

    private var topFilterView: LinearLayout? = null
    private var bottomFilterView: LinearLayout? = null
    private var homeView: CategoryContract.HomeViewCallback? = null

    private var adapter: YdlHomeAdapter? = null

    private var callView: android.widget.ImageView? = null
    /**
     * Filled by setContext: screen width minus 73dp, and currentWidth starts equal to it.
     */
    private var targetWidth: Int = 0
    private var currentWidth: Int = 0
    private var callViewWidth: Int = 0

    /**
     * Starts at 51dp and is replaced by the top bar's measured height whenever the scroll state
     * changes.
     */
    private var filterHeight = DimenUtils.dp2px(51f)

    /**
     * The two flags alternate, so dismissLoading and onCategoriesReady cannot fire twice in a row
     * while the list keeps scrolling over the same item type.
     */
    private var shouldNotifyDismissLoading = true
    private var shouldNotifyCategoriesReady = true
    private var paddingSmall: Int = DimenUtils.dp2px(5f)
    private var paddingMedium: Int = DimenUtils.dp2px(14f)
    private var paddingLarge: Int = DimenUtils.dp2px(15f)
    private var paddingXLarge: Int = DimenUtils.dp2px(34f)




    /**
     * Derives the widths from the screen; for example, a 1080px screen at density 3 gives
     * targetWidth 1080 - 219 = 861 and callViewWidth 315.
     */
    fun setContext(context: Context) {
        this.context = context
        targetWidth = ScreenUtils.getScreenWidth(context) - DimenUtils.dp2px(73f)
        callViewWidth = DimenUtils.dp2px(105f)
        currentWidth = targetWidth
    }

    fun setCallView(callView: android.widget.ImageView) {
        this.callView = callView
    }

    fun setTopFilterView(filterView: LinearLayout) {
        this.topFilterView = filterView
    }

    fun setAdapter(adapter: YdlHomeAdapter) {
        this.adapter = adapter
    }

    fun setHomeView(homeView: CategoryContract.HomeViewCallback) {
        this.homeView = homeView
    }

    fun setBottomFilterView(filterView: LinearLayout) {
        this.bottomFilterView = filterView
    }




    /**
     * Re-reads the real bar height on each state change, so later threshold checks follow the
     * bar's actual layout.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        this.topFilterView?.let{
            filterHeight = it.height
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val homeAdapter = this.adapter ?: return


        Log.e("Tag" , "-------dy=$dy")

        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (currentPosition != layoutManager.findFirstVisibleItemPosition() && layoutManager.findFirstVisibleItemPosition() != -1) {
            //获取停留位置
            currentPosition = layoutManager.findFirstVisibleItemPosition()
        }

        //处理显示悬浮状态数据
        if (homeAdapter.getItemViewType(currentPosition) == CategoryConfig.categories.topFilterItemType()) {
            // findViewByPosition returns null when the position has no attached view, so the
            // measuring step is skipped then.
            if (null != layoutManager.findViewByPosition(currentPosition) && layoutManager.findViewByPosition(currentPosition) is ViewGroup) {
                val itemView = layoutManager.findViewByPosition(currentPosition) as ViewGroup?
                if (itemView!!.childCount > 1)
                    // Only items whose second child is a TabLayout are measured.
                    if (itemView.getChildAt(1) is TabLayout) {
                        val locationView = itemView.getChildAt(1)
                        val location = IntArray(2)
                        locationView.getLocationOnScreen(location)
                        // Screen Y of the tab strip minus 40dp; for example, at density 3 with Y =
                        // 200px this gives 200 - 120 = 80.
                        val topHeight = location[1] - DimenUtils.dp2px(40f)

                        // With filterHeight 153px (51dp at density 3), the 80 from the example is
                        // at or below it, so the pinned bar appears once the tab strip has
                        // scrolled up that far.
                        if (topHeight <= filterHeight) {
                            topFilterView!!.visibility = View.VISIBLE
                        } else {
                            topFilterView!!.visibility = View.INVISIBLE
                        }
                    }

            }

            // Even when the bar was just shown, the next item wins: with filterHeight 153 and 41dp
            // = 123, the bar hides once that item's top is at or above 276px, so it does not cover
            // the following section.
            val nextItemView = layoutManager.findViewByPosition(currentPosition + 1)
            if (nextItemView != null && nextItemView.top <= DimenUtils.dp2px(41f) + filterHeight) {
                // Needs setTopFilterView to have been called; the non-null assertion throws
                // otherwise.
                topFilterView!!.visibility = View.INVISIBLE
            }
        } else if (homeAdapter.getItemViewType(currentPosition) == CategoryConfig.categories.bottomFilterItemType()) {
            if (null != layoutManager.findViewByPosition(currentPosition) && layoutManager.findViewByPosition(currentPosition) is ViewGroup) {
                val itemView = layoutManager.findViewByPosition(currentPosition) as ViewGroup?
                if (itemView!!.getChildAt(1) is TabLayout) {
                    val locationView = itemView.getChildAt(1)
                    val location = IntArray(2)
                    locationView.getLocationOnScreen(location)
                    val topHeight = location[1] - DimenUtils.dp2px(40f)

                    if (topHeight <= filterHeight) {
                        bottomFilterView?.visibility = View.VISIBLE
                    } else {
                        bottomFilterView?.visibility = View.INVISIBLE
                    }
                }

            }

            val nextItemView = layoutManager.findViewByPosition(currentPosition + 1)
            if (nextItemView != null && nextItemView.top <= DimenUtils.dp2px(41f) + filterHeight) {
                bottomFilterView!!.visibility = View.INVISIBLE
            }
        } else if (homeAdapter.getItemViewType(currentPosition) == CategoryConfig.categories.dismissLoadingItemType()) {
            // Fires once per arrival at this item type, then re-arms the categories-ready
            // notification.
            if (shouldNotifyDismissLoading) {
                this.homeView?.dismissLoading()
                shouldNotifyDismissLoading = false
                shouldNotifyCategoriesReady = true
            }
            topFilterView?.visibility = View.INVISIBLE
            bottomFilterView?.visibility = View.INVISIBLE
        } else if (homeAdapter.getItemViewType(currentPosition) == CategoryConfig.categories.categoriesReadyItemType()) {
            // Mirror of the loading case: fires once, then re-arms dismissLoading.
            if (shouldNotifyCategoriesReady) {
                this.homeView?.onCategoriesReady()
                shouldNotifyCategoriesReady = false
                shouldNotifyDismissLoading = true
            }
            topFilterView?.visibility = View.INVISIBLE
            bottomFilterView?.visibility = View.INVISIBLE
        } else {
            topFilterView?.visibility = View.INVISIBLE
            bottomFilterView?.visibility = View.INVISIBLE
        }

    }

    private fun onPositionChanged(position: Int) {
    }

}

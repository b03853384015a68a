/*
 * Keeps the city picker's region list following the observed sub list. Each scroll moves
 * fragment.rvRegion by dy times a ratio from RecyclerScrollHelper. When scrolling stops while
 * isSelectRegion is set, the region adapter selects the sub list's first visible position.
 */
package com.welreno.consultant

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welreno.consultant.adapter.CitySelectRegionAdapter
import kotlin.jvm.internal.Ref
import scroll.RecyclerScrollHelper

internal class RegionSyncScrollListener(
    private val rvSub: RecyclerView,
    private val fragment: ExpertListFragment,
    private val isSelectRegion: Ref.BooleanRef,
    private val citySelectRegionAdapter: CitySelectRegionAdapter,
    private val subLayoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // isSelectRegion is a Ref shared with the code that built this listener, so its
            // current value is read at each idle event.
            if (isSelectRegion.element) {
                citySelectRegionAdapter.selectedItem(subLayoutManager.findFirstVisibleItemPosition())
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val ratio = RecyclerScrollHelper.calculateRatio(rvSub, fragment.rvRegion)
        // Example: dy = 30 with ratio 0.5 scrolls the region list by 15 px; toInt truncates, so a
        // product such as 0.8 moves it by nothing.
        fragment.rvRegion.scrollBy(0, (dy * ratio).toInt())
    }
}

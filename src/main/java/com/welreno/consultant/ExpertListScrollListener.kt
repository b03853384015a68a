/*
 * Scroll listener for the expert list that loads further pages, animates the scroll-to-top button
 * and reports which experts are visible. When the base class calls onLoadMore, it asks the
 * fragment's ExpertSearchPresenter for the next page. onScrollDown, onScrollUp and onScrollTop
 * fade and scale image_scroll_top in or out over 200 ms. Their end listeners set isBtnShow, which
 * gates the next animation, so the flag flips only once an animation finishes. Every scroll-state
 * change hides the soft keyboard, and in complex-search mode each scroll event tracks the visible
 * doctors' ids.
 */
package com.welreno.consultant

import com.obtenia.ydlcommon.utils.Analytics
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.ydlcommon.view.listener.EndlessRecyclerViewScrollListener

internal class ExpertListScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: ExpertListFragment
) : EndlessRecyclerViewScrollListener(layoutManager) {

    /**
     * True while the list is dragging or settling, false once it goes idle.
     */
    private var sIsScrolling = false
    /**
     * Set true when the show animation ends and false when a hide animation ends; onScrollDown and
     * onScrollUp read it so they don't animate toward a state already reached.
     */
    internal var isBtnShow = false

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // Loads another page only if the fragment reports more results and the presenter already
        // holds mExtras; the last argument is true unless the list was opened from complex search.
        if (fragment.hasMore && (this.fragment.getPresenter() as ExpertSearchPresenter).mExtras != null) {
            val presenter = this.fragment.getPresenter() as ExpertSearchPresenter
            presenter.fetchListData(fragment.allFilter, presenter.mExtras, fragment.headerPage, fragment.headerPosition, !fragment.isFromComplex)
        }
    }

    override fun onScrollDown() {
        // Button already shown: skip, so it isn't scaled up from zero again.
        if (isBtnShow) return
        val pvhX = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
        val pvhZ = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(fragment.view!!.findViewById<ImageButton>(R.id.image_scroll_top), pvhX, pvhY, pvhZ)
            .setDuration(200)
        // The button becomes VISIBLE and isBtnShow turns true only after this 200 ms animation
        // ends.
        objectAnimator.addListener(ScrollTopShowListener(fragment, this))
        objectAnimator.start()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any scroll state change, going idle included, hides the soft keyboard.
        fragment.hideSoftInput()
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                sIsScrolling = false
            }
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                sIsScrolling = true
            }
        }
    }

    /**
     * Unlike onScrollUp, this hides the button without checking isBtnShow, so it also runs when
     * the button is already hidden.
     */
    override fun onScrollTop() {
        val pvhX = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f)
        val pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(fragment.view!!.findViewById<ImageButton>(R.id.image_scroll_top), pvhX, pvhY, pvhZ)
            .setDuration(200)
        objectAnimator.addListener(ScrollTopHideListener(fragment, this))
        objectAnimator.start()
    }

    override fun onScrollUp() {
        // Only a button marked as shown is hidden.
        if (!isBtnShow) return
        val pvhX = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f)
        val pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.fragment.view!!.findViewById<ImageButton>(R.id.image_scroll_top), pvhX, pvhY, pvhZ)
            .setDuration(200)
        objectAnimator.addListener(ScrollUpHideListener(this.fragment, this))
        objectAnimator.start()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Visibility tracking runs only for lists opened from complex search.
        if (fragment.isFromComplex) {
            var firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
            var lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
            // The layout manager returns NO_POSITION when it has no visible child, so nothing is
            // tracked then.
            if (firstVisibleIndex != RecyclerView.NO_POSITION && lastVisibleIndex != RecyclerView.NO_POSITION) {
                // Indices come from the layout manager; the footer row sits at doctorList's size,
                // so the end is capped there.
                var visibleItems = fragment.doctorList.subList(firstVisibleIndex, minOf(lastVisibleIndex + 1, fragment.doctorList.size))
                // Example: visible doctors with ids a, b and c give the tracked string "a,b,c";
                // this fires on every onScrolled call, so the same ids can be sent repeatedly.
                var trackStr = visibleItems.joinToString(",") { it.id }
                Analytics.track("synthetical_search_result_page|consult_expert_visit", trackStr)
            }
        }
    }
}

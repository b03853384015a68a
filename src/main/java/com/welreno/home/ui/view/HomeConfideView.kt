/*
 * Builds a vertical home-feed section with a clickable title, a row of category tabs and a list of
 * expert rows beneath it. setTabs rebuilds the tabs and swaps in a fresh HomeConfideTabListener.
 * It styles the default tab's label by hand, because no listener is attached while the tabs are
 * added. From then on the listener enlarges and bolds the chosen label, shrinks the one left
 * behind, and reports the choice to the HomeEventListener. setConfideExpertInfoView fills
 * ll_content from a cached pool of expert rows, and both setters hide their part on null or empty
 * input.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obtenia.burypointlib.BuryPointClickAgent
import com.welreno.common.tools.LogUtil
import com.welreno.home.R
import com.welreno.home.category.CategoryConfig
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.ConfideBean
import com.welreno.home.model.bean.HomeHeaderBean
import kotlinx.android.synthetic.main.home_confide_view.view.*

class HomeConfideView(private val mContext: Context, private var eventListener: HomeEventListener?) :LinearLayout(mContext){

    // Kept so the next setTabs call can detach it before rebuilding; otherwise old listeners would
    // stay attached and also fire.
    private var tabSelectedListener: HomeConfideTabListener? = null
    // Pool of rows reused across setConfideExpertInfoView calls; it is created lazily and is only
    // ever appended to.
    private var expertInfoViews: ArrayList<HomeConfideExpertInfoView>? = null
    // Shared with the inner listener, which writes it on each selection and compares against it to
    // drop a repeat of the current position.
    private var selectedTabIndex = 0

    init {
        initView()
    }

    private fun initView() {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        View.inflate(mContext, R.layout.home_confide_view, this)

        homeModuleConfideViewHomeCommonTitleView.setTitle(CategoryConfig.categories.getConfideTitle())
        // Each title click is recorded for tracking before the event is forwarded; with a null
        // listener only the tracking runs.
        homeModuleConfideViewHomeCommonTitleView.setOnClickListener {
            BuryPointClickAgent.onClick(it)
            this.eventListener?.onConfideTitleClick()
        }
    }

    private fun createExpertInfoView(): HomeConfideExpertInfoView {
        return HomeConfideExpertInfoView(mContext, this.eventListener)
    }


    fun setTabs(tabItems: List<HomeHeaderBean.ListenCategory>?, defaultSelectIndex: Int) {

        if (tabItems == null || tabItems.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // Detached first so that removeAllTabs and addTab below cannot trigger the old listener's
        // callbacks with stale items.
        this.tabSelectedListener?.let {
            tab_layout.removeOnTabSelectedListener(it)
        }
        // Set before the tabs exist so the listener's repeat check starts from the default index.
        this.selectedTabIndex = defaultSelectIndex
        tab_layout.removeAllTabs()
        for ((index, item) in tabItems.withIndex()) {
            val tab = tab_layout.newTab().setText(item.name)
            // Only the tab whose index equals defaultSelectIndex is added as selected; for
            // example, with 3 items and index 1, only the middle tab starts selected.
            tab_layout.addTab(tab, index == defaultSelectIndex)
        }

        this.tabSelectedListener = HomeConfideTabListener(tabItems, tab_layout)
        this.tabSelectedListener?.let {
            tab_layout.addOnTabSelectedListener(it)
        }

        //高亮默认选中的tab
        val tabView = tab_layout.getChildAt(0) as LinearLayout
        // The TabLayout's first child is the strip holding one view per tab, and child 1 of a tab
        // view is treated as its label; the default tab is styled here to the same 17sp bold look
        // as onTabSelected.
        val childTabView = tabView.getChildAt(defaultSelectIndex!!) as LinearLayout
        val textView = childTabView.getChildAt(1)

        if (textView is TextView) {
            textView.textSize = 17f
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.platform_color_242424))
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        // setOnScrollChangeListener on a View needs API 23, and this listener only logs the old
        // and new horizontal offsets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tab_layout.setOnScrollChangeListener { _, scrollX, _, oldScrollX, _ ->
                LogUtil.debug("scrollX=" + scrollX)
                LogUtil.debug("oldScrollX=" + oldScrollX)
            }
        }
    }

    // Declared inner so it can update selectedTabIndex and use mContext and eventListener from the
    // enclosing view.
    inner class HomeConfideTabListener(private val tabItems: List<HomeHeaderBean.ListenCategory>,
                                       private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }//do nothing

        /**
         * Restores the smaller 15sp size and the lighter color on the label of the tab being left.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tabsView = tabLayout!!.getChildAt(0) as LinearLayout
            val childTabView = tabsView.getChildAt(tab!!.position) as LinearLayout
            val textView = childTabView.getChildAt(1)

            if (textView is TextView) {
                textView.textSize = 15f
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.platform_color_333333))
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Skips both the restyling and the event when the position equals the stored index.
            if (selectedTabIndex == tab!!.position) return
            selectedTabIndex = tab.position

            val tabsView = tabLayout!!.getChildAt(0) as LinearLayout
            val childTabView = tabsView.getChildAt(tab.position) as LinearLayout
            val textView = childTabView.getChildAt(1)

            if (textView is TextView) {
                textView.textSize = 17f
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.platform_color_242424))
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            // tabItems and the tabs share order because setTabs added one tab per item in list
            // order, so the position picks the matching category.
            eventListener!!.onConfideTabSelected(tabItems!![tab.position], tab.position)
        }

    }


    fun setConfideExpertInfoView(items:List<ConfideBean.ExpertInfo>?){
        if (items == null || items.isEmpty()) {
            this.ll_content.visibility = View.GONE
            return
        }

        this.ll_content.visibility = View.VISIBLE
        // All rows are detached and re-added on each call, so the on-screen order always follows
        // items.
        ll_content.removeAllViews()
        if (this.expertInfoViews == null) {
            this.expertInfoViews = ArrayList<HomeConfideExpertInfoView>()
        }
        // Reuse branch: the pool already holds at least as many rows as items, so every item is
        // shown with no cap; the third argument of setData is true only for the final item.
        if (this.expertInfoViews!!.size >= items.size) {
            for (i in items.indices) {
                val view = expertInfoViews!![i]
                val activity = items[i]!!
                view.setData(activity, i, i == items.size - 1)
                ll_content.addView(expertInfoViews!![i])
            }
        } else {
            // Growth branch shows at most three items and creates rows only past the pool's end;
            // for example, an empty pool with 5 items builds 3 rows, and a later call with 2 items
            // takes the reuse branch.
            val count = Math.min(items.size, 3)
            for (i in 0 until count) {
                if (i > this.expertInfoViews!!.size - 1) {
                    val view = createExpertInfoView()
                    this.expertInfoViews!!.add(view)
                }
                val view = this.expertInfoViews!![i]
                val activity = items[i]
                view.setData(activity, i, i == items.size - 1)
                ll_content.addView(this.expertInfoViews!![i])
            }
        }
    }
}

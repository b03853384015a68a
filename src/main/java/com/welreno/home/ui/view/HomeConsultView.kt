/*
 * Shows a titled consult section: a tab row of consult categories above a vertical list of consult
 * item views. The owner calls updateTabs to build the tabs, then bindItems with the entries of one
 * category. When the user picks a tab, it is styled here and reported through the listener.
 * selectedTabPosition is shared by updateTabs and the tab listener, and cateId holds the category
 * last bound or set from outside.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welreno.common.tools.LogUtil
import com.welreno.home.R
import com.welreno.home.category.CategoryConfig
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.ConsultBean
import com.welreno.home.model.bean.HomeHeaderBean
import kotlinx.android.synthetic.main.home_confide_view.view.*

class HomeConsultView(mContext: Context, private var listener: HomeEventListener?) : LinearLayout(mContext) {

    // Kept so the next updateTabs call can detach it before the tabs are rebuilt.
    private var tabSelectedListener: TabSelectedListener? = null
    // 指定的诊室分类
    private var cateId = "0"

    init {
        initView()
    }

    private fun initView() {
        layoutParams =
                RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
        orientation = VERTICAL
        inflate(context, R.layout.home_confide_view, this)
        // 设置标题文案
        homeModuleConfideViewHomeCommonTitleView.setTitle(CategoryConfig.categories.getConsultTitle())
        homeModuleConfideViewHomeCommonTitleView.setOnClickListener {
            listener?.onConsultMoreClick()
        }
    }

    private fun createItemView(): HomeConsultItemView {
        return HomeConsultItemView(context, listener)
    }
    // Item views are kept across bindItems calls, so a list of the same length rebinds them
    // instead of creating new ones.
    private var itemViews: ArrayList<HomeConsultItemView>? = null
    /** 初始化或更新tabs */
    fun updateTabs(homeTabs: List<HomeHeaderBean.ConsultCategory>?, selectedIndex: Int) {
        // With no tabs the whole section, list included, is hidden and the previous tabs stay as
        // they were.
        if (homeTabs.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // 移除旧的监听器
        tabSelectedListener?.let {
            // The old listener comes off before removeAllTabs, and the new one goes on only after
            // every tab is added, so rebuilding fires no category callbacks.
            tab_layout.removeOnTabSelectedListener(it)
        }
        // 初始化默认选中
        selectedTabPosition = selectedIndex
        // 初始化tab
        tab_layout.removeAllTabs()
        // Only the tab whose index equals selectedIndex is added as selected, e.g. three tabs with
        // selectedIndex 1 are added as unselected, selected, unselected.
        homeTabs.forEachIndexed { index, tab ->
            tab_layout.addTab(
                    tab_layout.newTab().setText(tab.name),
                    index == selectedTabPosition
            )
        }
        tabSelectedListener = TabSelectedListener(homeTabs, tab_layout)
        tab_layout.addOnTabSelectedListener(tabSelectedListener!!)

        // 默认处理
        val checkTab = (tab_layout.getChildAt(0) as LinearLayout).getChildAt(selectedIndex)
        // The listener was not attached when the preselected tab was added, so its highlighted
        // style is applied here by hand. The code takes child 0 of the TabLayout as the strip of
        // tab views and child 1 of a tab view as its label, and leaves anything other than a
        // TextView unstyled.
        val tabTextView = (checkTab as LinearLayout).getChildAt(1)
        if (tabTextView is TextView) {
            tabTextView.textSize = 17f
            tabTextView.setTextColor(ContextCompat.getColor(context, R.color.platform_color_242424))
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        // 打印tab的滚动位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, hence the version check; the
            // listener only logs horizontal offsets.
            tab_layout.setOnScrollChangeListener(ScrollLogListener)
        }

    }

    /** 绑定内容 */
    fun bindItems(consultItemList: List<ConsultBean.ConsultItem?>?, selectedTab: HomeHeaderBean.ConsultCategory?) {
        // An empty or null list hides only the item area; cateId and the existing item views are
        // kept.
        if (consultItemList.isNullOrEmpty()) {
            ll_content.visibility = View.GONE
            return
        }

        /// 记录选中的分类
        cateId = selectedTab?.id ?: "0"
        ll_content.visibility = View.VISIBLE
        if (itemViews == null) {
            itemViews = ArrayList()
        }

        // With the same count, child i of ll_content is rebound to entry i, and the last flag is
        // true only for the final index, e.g. 3 entries give false, false, true.
        if (itemViews!!.size == consultItemList.size) {
            for (i in 0 until consultItemList.size) {
                val view = ll_content.getChildAt(i)
                if (view is HomeConsultItemView) {
                    view.bind(consultItemList[i], i, i == consultItemList.size - 1,selectedTab?.id.toString())
                }
            }
        } else {
            // Count changed: itemViews is cleared first, so every entry gets a new view. Null
            // entries are passed through on this path as well.
            ll_content.removeAllViews()
            itemViews?.clear()
            for (i in 0 until consultItemList.size) {
                if (i > itemViews!!.size - 1) {
                    itemViews!!.add(createItemView())
                }
                itemViews!![i].bind(
                        consultItemList[i],
                        i, i == consultItemList.size - 1,
                        selectedTab?.id.toString()
                )
                // Views are added in list order, so child i matches entry i, which the equal-count
                // branch above relies on.
                ll_content.addView(itemViews!![i])
            }
        }
    }

    // updateTabs sets this before the tabs are built, and TabSelectedListener compares each new
    // selection against it.
    private var selectedTabPosition = 0

    private object ScrollLogListener : View.OnScrollChangeListener {
        override fun onScrollChange(
            view: View?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            LogUtil.log("scrollX=$scrollX")
            LogUtil.log("oldScrollX=$oldScrollX")
        }


    }

    /** tab选择监听 */
    inner class TabSelectedListener(
            private val tabs: List<HomeHeaderBean.ConsultCategory>,
            private val tabLayout: TabLayout
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        /**
         * Restores the unselected label style, 15sp in color 333333, on the tab being left.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // 设置为未选中状态
            val checkTab = (tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab!!.position)
            val tabTextView = (checkTab as LinearLayout).getChildAt(1)
            if (tabTextView is TextView) {
                tabTextView.textSize = 15f
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.platform_color_333333))
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // 已选中tab不处理
            if (selectedTabPosition == tab!!.position) {
                return
            }
            selectedTabPosition = tab.position
            run {
                // 设置为选中状态
                val checkTab = (tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab.position)
                val tabTextView = (checkTab as LinearLayout).getChildAt(1)
                if (tabTextView is TextView) {
                    tabTextView.textSize = 17f
                    tabTextView.setTextColor(ContextCompat.getColor(context, R.color.platform_color_242424))
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
            }
            // 选中tab加载
            val checkCategory = tabs[tab.position]
            // Reports the category at the tab's index in the list given to updateTabs, together
            // with that index.
            listener!!.onConsultCategorySelected(checkCategory, tab.position)
        }

    }

    // 获取分类id
    fun getCateId(): String {
        return cateId
    }

    // 设置指定的分类id
    fun setCateId(newCateId: String) {
        // The value set here holds until the next bindItems with a non-empty list records the
        // selected tab's id.
        cateId = newCateId
    }
}

/*
 * Lays out one equal-width child per body of a filter card and reuses those children across calls.
 * initData grows or shrinks the child count to match the body, then rebinds every child. Each
 * child carries its bean as a tag, which lets findItemByType find it later. A tap calls the
 * homeView popup that matches the bean's filterType. The last data is kept so that refreshFilters
 * can rebuild from it.
 */
package com.obtenia.confide.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import com.welreno.common.tools.DimenUtils
import contract.ConfideCardContract

/**
 * 倾诉列表的筛选栏：筛选卡片（type 4）的每个 body 是一个筛选项，点开后由列表页弹出对应的弹窗
 * （filterType 1 排序、2 性别年龄、3 倾诉类型、4 筛选）。列表里的一行与页面顶部悬停的一条共用此视图。
 */
class ConfideHomeFilterView : LinearLayout {

    private var homeView: ConfideCardContract.ConfideCardView? = null
    private var dataBean: ConfideHomeDataBean? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    /**
     * Used when the bar is created in code; the bar then gets a fixed height of 42dp.
     */
    constructor(context: Context, homeView: ConfideCardContract.ConfideCardView) : this(context, null as AttributeSet?) {
        this.homeView = homeView
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(42f).toInt())
    }

    fun setHomeView(homeView: ConfideCardContract.ConfideCardView) {
        this.homeView = homeView
    }

    /** 按筛选卡片建出筛选项，多出的项移除 */
    fun initData(dataBean: ConfideHomeDataBean?) {
        this.dataBean = dataBean
        val body = dataBean?.body.orEmpty()
        // Example: with 3 children and 5 bodies, two items are inflated; with 1 body, the last two
        // children are removed instead.
        while (childCount < body.size) {
            val item = LayoutInflater.from(context).inflate(R.layout.confide_filter_item_view, this, false)
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        while (childCount > body.size) {
            removeViewAt(childCount - 1)
        }
        // Every kept child is rebound, so a reused view gets the new title, arrow and click
        // action.
        body.forEachIndexed { index, bean -> bindItem(getChildAt(index), bean) }
    }

    private fun bindItem(item: View, bean: ConfideHomeBodyBean) {
        // The tv_title id doubles as the tag key that findItemByType reads back.
        item.setTag(R.id.tv_title, bean)
        val title = item.findViewById<AppCompatTextView>(R.id.tv_title)
        title.text = bean.filterName
        item.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.platform_arrow_drop_down_un)
        item.setOnClickListener {
            // A tap does nothing when filterType is outside 1 to 4 or when no homeView has been
            // set.
            when (bean.filterType) {
                1 -> homeView?.showSortPopupWindow(this, title, bean)
                2 -> homeView?.showSexAgePopupWindow(this, title, bean)
                3 -> homeView?.showGoodPopupWindow(this, title, bean)
                4 -> homeView?.showFilterPopupWindow(this, title, bean)
            }
        }
    }

    /**
     * Returns the first child whose tagged bean has this filterType; it returns null when no child
     * has a matching tag.
     */
    fun findItemByType(type: Int): View? {
        for (index in 0 until childCount) {
            val bean = getChildAt(index).getTag(R.id.tv_title) as? ConfideHomeBodyBean
            if (bean?.filterType == type) return getChildAt(index)
        }
        return null
    }

    /** 首页卡片重新到达后按当前的筛选卡片重建各项 */
    fun refreshFilters() {
        // When no data was ever set, this passes null and removes all children.
        initData(dataBean)
    }
}

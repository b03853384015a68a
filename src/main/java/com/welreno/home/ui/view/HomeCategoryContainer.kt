/*
 * Hosts a paged category grid: a ViewPager fed by HomeCategoryAdapter and, when the categories
 * fill more than one page, a row of dot indicators that follows the selected page. bindCategories
 * is the entry point: it hands the list to the adapter, computes the page count, rebuilds the
 * indicators and sets the pager height. As the page change listener, the container swaps the
 * selected and unselected drawables on each page change, using selectedIndex to find the dot
 * highlighted before.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.welreno.common.tools.DimenUtils
import com.welreno.home.R
import com.welreno.home.adapter.HomeCategoryAdapter
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.HomeHeaderBean
import kotlinx.android.synthetic.main.home_category_container.view.*

class HomeCategoryContainer(private  val  mContext: Context, private var listener: HomeEventListener?): RelativeLayout(mContext), ViewPager.OnPageChangeListener{
    companion object {
        /**
         * Shared by every instance through the companion object, so changing it alters the page
         * count of all containers on their next bind.
         */
        var itemsPerPage = 10
    }
    private var adapter: HomeCategoryAdapter? = null
    private var selectedIndex:Int = 0
    private var pageCount:Int = 0
    // Holds one ImageView per page, indexed by page number, so onPageSelected can address the dots
    // by position.
    private var indicators: MutableList<ImageView>? = arrayListOf()
    private var selectedDrawableRes = R.drawable.home_category_tip_select
    private var unselectedDrawableRes = R.drawable.home_category_tip_unselect
    // Each dot is 9dp by 5dp with a 4dp right margin; the margin is set after the layout is
    // inflated.
    private var indicatorWidth = DimenUtils.dp2px(9f)
    private var indicatorHeight =DimenUtils.dp2px(5f)
    private var indicatorMargin  = 0
    init {
        initView()
        indicatorMargin  = DimenUtils.dp2px(4f)
    }
    private fun initView(){
        View.inflate(mContext, R.layout.home_category_container,this)
        initAdapter()
    }
    private fun initAdapter(){
        if(adapter==null){
            adapter = HomeCategoryAdapter(context,listener)
            vp_category.adapter = adapter
        }
    }
    private  fun initIndicators(){
        vp_category.addOnPageChangeListener(this)
        indicators?.clear()
        // Clamped so that a pager left on a later page by earlier data still points at an existing
        // dot. bindCategories calls this only with at least two pages, so the range is never
        // empty.
        selectedIndex = vp_category.currentItem.coerceIn(0, pageCount - 1)
        // The indicator row takes the container's own visibility, which undoes the GONE set by a
        // single-page bind.
        ll_Indicator.visibility = visibility
        ll_Indicator.removeAllViews()
        for (i in 0 until pageCount){
            val imageView  = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(indicatorWidth,indicatorHeight)
            layoutParams.rightMargin = indicatorMargin
            // The current page starts out selected.
            imageView.setImageResource(if(i==selectedIndex) selectedDrawableRes else unselectedDrawableRes)
            indicators?.add(imageView)
            ll_Indicator.addView(imageView,layoutParams)
        }
    }
    fun bindCategories(bean: HomeHeaderBean?){
        adapter?.setData(bean?.askCategoryData)
        // A null bean or null category list counts as a single page.
        if((bean?.askCategoryData?.size ?: 0) > itemsPerPage){
            // The page count rounds up: 23 categories at 10 per page give 2.3, so 3 pages and 3
            // dots.
            var pages = bean!!.askCategoryData!!.size.toFloat()/itemsPerPage
            pageCount = Math.ceil(Math.ceil(pages.toDouble())).toInt()
            initIndicators()
            // The multi-page pager is 10dp taller than the single-page one (153dp against 143dp).
            var layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(153f))
            vp_category.layoutParams = layoutParams
        }else{
            var layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(143f))
            vp_category.layoutParams = layoutParams
            ll_Indicator.visibility = View.GONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The old dot is cleared before selectedIndex moves to the new position, so both calls
        // must come before the assignment.
        indicators?.get(selectedIndex)?.setImageResource(unselectedDrawableRes)
        indicators?.get(position)?.setImageResource(selectedDrawableRes)
        selectedIndex = position
    }

}

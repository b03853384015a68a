/*
 * Splits a flat list of category items into fixed-size pages and shows each page as one view in a
 * ViewPager. setData chunks the list with paginate and calls notifyDataSetChanged. getCount then
 * reports the number of pages, and instantiateItem builds one HomePagerBannerCategoryItemView per
 * page. That view also serves as the page key, matched by identity in isViewFromObject and removed
 * in destroyItem.
 */
package com.welreno.home.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.HomeHeaderBean
import com.welreno.home.ui.view.HomeCategoryContainer
import com.welreno.home.ui.view.HomePagerBannerCategoryItemView

class HomeCategoryAdapter(private val context: Context, private val listener: HomeEventListener?) : PagerAdapter() {
    private var items: MutableList<HomeHeaderBean.AskCategoryItem>? = null
    private var pages: List<List<HomeHeaderBean.AskCategoryItem>> = mutableListOf()

    /**
     * Example with five items and pageSize 2: a new chunk opens at i=0, 2 and 4, and closes at
     * i=1, at i=3 and at the last index, giving [a,b], [c,d], [e].
     */
    fun <T>paginate(source: List<T>, pageSize: Int): List<List<T>> {
        if (source.isEmpty()) {
            return emptyList<List<T>>()
        }
        val result = ArrayList<List<T>>()
        var partition: MutableList<T> = ArrayList()
        for (i in source.indices) {
            if ((i + 1) % pageSize == 1) {
                partition = ArrayList()
            }
            partition.add(source[i])

            if ((i == source.size - 1) || ((i + 1) % pageSize == 0)) {
                result.add(partition)
            }
        }

        return result
    }

    /**
     * A null or empty list is ignored, so the pages already shown stay unchanged.
     */
    fun setData(data: MutableList<HomeHeaderBean.AskCategoryItem>?) {
        if (!data.isNullOrEmpty()) {
            Log.e("http", "--------------data.size=" + data.size)
            pages = paginate(data, HomeCategoryContainer.itemsPerPage)
            Log.e("http", "--------------list.size=" + pages.size)
            notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so new
     * data replaces views it still holds.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The listener must be non-null here, or the page cannot be built.
        val bannerCategoryItemView = HomePagerBannerCategoryItemView(context, listener!!)
        bannerCategoryItemView.bindItems(pages[position])
        container.addView(bannerCategoryItemView)
        return bannerCategoryItemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}

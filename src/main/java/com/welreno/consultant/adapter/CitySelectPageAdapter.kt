/*
 * Serves a fixed list of prebuilt views as ViewPager pages, adding a view to the container when
 * its page is created and removing it when destroyed, with titles read by the same index.
 */
package com.welreno.consultant.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CitySelectPageAdapter(private var pageList: List<View>, private var titles: List<String>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pageList[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun getCount() = pageList.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

}

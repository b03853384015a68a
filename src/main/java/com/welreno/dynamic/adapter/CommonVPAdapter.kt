/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry in list order, and passes
 * behavior straight through to FragmentPagerAdapter.
 */
package com.welreno.dynamic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonVPAdapter(fm: FragmentManager, behavior: Int, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fm, behavior) {
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }
}

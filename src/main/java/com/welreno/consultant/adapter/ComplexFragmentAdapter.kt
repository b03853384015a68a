/*
 * Pages a fixed list of fragments with titles, letting only the visible fragment reach the resumed
 * state.
 */
package com.welreno.consultant.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 描述:复杂的 ViewPager
 */
@SuppressLint("WrongConstant")
class ComplexFragmentAdapter(
        fm: FragmentManager,
        private val titles: Array<String>,
        private val fragments: List<Fragment>)
    : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The count comes from titles, so fragments needs at least as many entries; getItem returns
     * the stored instance itself rather than a new one.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

}

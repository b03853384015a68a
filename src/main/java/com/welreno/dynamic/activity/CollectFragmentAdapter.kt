/*
 * Pages a fixed list of fragments in order, with titles chosen by position: 0 and 1 get their own
 * titles and every later position shares the third. Only the visible fragment is resumed.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

@SuppressLint("WrongConstant")
class CollectFragmentAdapter(fm: FragmentManager, val fragments: List<Fragment>) : FragmentStatePagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "心声"
            1 -> "问题"
            else -> "回答"
        }
    }
}

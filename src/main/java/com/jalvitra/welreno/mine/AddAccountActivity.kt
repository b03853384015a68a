/*
 * Shows a screen for adding an account, with one page for Alipay and one for bank card. A top tab
 * bar and a ViewPager are kept in step in both directions: tapping a tab moves the pager, and
 * swiping the pager moves the tab highlight. Callers open it through startForResult.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import android.view.View

import com.jalvitra.welreno.R
import com.jalvitra.welreno.mine.fragment.AddAliAccountFragment
import com.jalvitra.welreno.mine.fragment.AddBankAccountFragment
import com.welreno.ydlcommon.adapter.FragmentWithTabPagerAdapter
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.view.widgets.TopTabSelectLayout

import kotlinx.android.synthetic.main.activity_add_account.*

class AddAccountActivity:BaseActivity(){
    companion object {
        /**
         * request comes back in the caller's onActivityResult, so the caller can tell this
         * screen's result apart from other results.
         */
        fun startForResult(activity: Activity,request:Int){
            val intent = Intent(activity, AddAccountActivity::class.java)
            activity.startActivityForResult(intent,request)
        }
    }

    override fun initDataAndEvent() {
        // Titles, fragments and the button titles set below are matched by index, so all three
        // must keep the same order and length.
        val titles = mutableListOf<String>("支付宝","银行卡")
        val fragments = mutableListOf<Fragment>(AddAliAccountFragment(), AddBankAccountFragment())
        val adapter = FragmentWithTabPagerAdapter(supportFragmentManager,titles,fragments)
        top_layout.setButtonTitle("支付宝","银行卡")
        top_layout.setSelectIndex(0)
        top_layout.setLineViewVisible(View.GONE)
        top_layout.setOnSelectTabClickListener(object:TopTabSelectLayout.OnSelectTabClickListener{
            override fun selectTabClickListener(index: Int) {
                // Turns a tab tap into a page change; the pager's listener then sets the tab index
                // again.
                viewpager.setCurrentItem(index)
            }

            override fun onReturnClickListener() {

            }

        })
        viewpager.setCurrentItem(0)
        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the tab bar's highlight in step when the user swipes between pages.
            override fun onPageSelected(position: Int) {
                top_layout.setSelectIndex(position)
            }

        })
    }

    override fun layoutResId(): Int {
       return R.layout.activity_add_account
    }

}

/*
 * Shows the user's collected items as three pages, backed by MyVoiceListFragment, MyQAListFragment
 * and QATabFragment, in a ViewPager that is kept in step with a tab strip, all under one
 * pull-to-refresh. A pull asks every attached fragment to reload, and each fragment reports back
 * through its mRefreshBlock into judgeRefreshComplete. That method counts the reports and stops
 * the refresh spinner only when the count reaches the number of tabs. Selecting a tab moves the
 * pager, and swiping the pager updates the current tab and enlarges its title text.
 */
package com.welreno.dynamic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.welreno.dynamic.databinding.ActivityMyCollectBinding
import com.welreno.dynamic.fragment.qa.QATabFragment
import com.welreno.dynamic.fragment.voice.MyQAListFragment
import com.welreno.dynamic.fragment.voice.MyVoiceListFragment
import bean.TabEntity

/**
 * 我的收藏页：心声、问题、回答
 */
class MyCollectActivity : BaseActivityWithViewBinding<ActivityMyCollectBinding>() {

    /**
     * Number of fragment refresh reports since the last finished pull; for example, with three
     * tabs the third report ends the refresh.
     */
    private var mRefreshCount = 0

    // 所有标签页都刷新完成后才结束下拉刷新
    private fun judgeRefreshComplete() {
        mRefreshCount++
        if (mRefreshCount == binding.iTab.tabCount) {
            binding.srl.finishRefresh()
            // Reset so the next pull counts from zero again.
            mRefreshCount = 0
        }
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        //心声
        val fragment1 = MyVoiceListFragment().apply {
            isFromCollect = true
            mRefreshBlock = { judgeRefreshComplete() }
        }
        //问题
        val fragment2 = MyQAListFragment().apply {
            setFromCollect(true)
            mRefreshBlock = { judgeRefreshComplete() }
        }
        //回答
        val fragment3 = QATabFragment.newInstance(-1).apply {
            // Hands the activity's articlerl view to the answer fragment.
            mArticleRl = this@MyCollectActivity.binding.articlerl
            mRefreshBlock = { judgeRefreshComplete() }
        }
        val list = arrayListOf<BaseFragmentWithViewBinding<*>>(fragment1, fragment2, fragment3)
        val adapter = CollectFragmentAdapter(supportFragmentManager, list)
        binding.srl.setOnRefreshListener {
            // Walks the fragments attached to the manager rather than the local list;
            // offscreenPageLimit 3 keeps all three pages attached, so each one can report back and
            // the counter can reach tabCount.
            supportFragmentManager.fragments.forEach {
                when (it) {
                    is MyVoiceListFragment -> it.refreshData()
                    is MyQAListFragment -> it.refreshData()
                    is QATabFragment -> it.refresh()
                    else -> null
                }
            }
        }
        binding.vp.apply {
            offscreenPageLimit = 3
            this.adapter = adapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {

                    // Resets every title to 16 and then enlarges only the selected one to 17, so
                    // just one tab ever stands out.
                    binding.iTab.textsize = 16f
                    val oldTab = binding.iTab.getTitleView(position)
                    oldTab?.textSize = 17f
                    binding.iTab.currentTab = position
                }
            })
        }
        binding.iTab.apply {
            setTabData(
                arrayListOf(
                    TabEntity("心声", 0, 0),
                    TabEntity("问题", 0, 0),
                    TabEntity("回答", 0, 0)
                )
            )
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.vp.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        // The page-change listener does not fire for the page shown at start, so the first
        // selected title is enlarged here.
        val oldTab = binding.iTab.getTitleView(binding.iTab.currentTab)
        oldTab?.textSize = 17f
    }

    override fun getViewBinding() = ActivityMyCollectBinding.inflate(LayoutInflater.from(this))

    override fun turnOnImmersiveStatusBar() = true

    override fun setStatusBarBlackFont() = true

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCollectActivity::class.java))
        }
    }
}

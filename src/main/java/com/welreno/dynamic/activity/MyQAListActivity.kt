/*
 * Hosts a single MyQAListFragment inside a pull-to-refresh layout. A pull calls the fragment's
 * refreshData, and the fragment ends the refresh through the mRefreshBlock set here.
 */
package com.welreno.dynamic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.welreno.dynamic.R
import com.welreno.dynamic.databinding.ActivityMyQaListBinding
import com.welreno.dynamic.fragment.voice.MyQAListFragment

/**
 * 我的问题列表页
 */
class MyQAListActivity : BaseActivityWithViewBinding<ActivityMyQaListBinding>() {

    override fun initViewAndData(savedInstanceState: Bundle?) {
        val fragment = MyQAListFragment().apply {
            mRefreshBlock = { this@MyQAListActivity.binding.refreshQaList.finishRefresh() }
        }
        // commitAllowingStateLoss commits even after the state has been saved, at the risk of the
        // transaction being lost on restore.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss()

        binding.refreshQaList.setOnRefreshListener {
            fragment.refreshData()
        }
    }

    override fun getViewBinding() = ActivityMyQaListBinding.inflate(LayoutInflater.from(this))

    override fun turnOnImmersiveStatusBar() = true

    override fun setStatusBarBlackFont() = true

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyQAListActivity::class.java))
        }
    }
}

/*
 * Hosts a MyVoiceListFragment inside the refreshVoiceList pull-to-refresh layout and links the two
 * both ways. A pull calls the fragment's refreshData. The fragment reports back through
 * mRefreshBlock so the activity can end the refresh state.
 */
package com.welreno.dynamic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.welreno.dynamic.R
import com.welreno.dynamic.databinding.ActivityMyVoiceListBinding
import com.welreno.dynamic.fragment.voice.MyVoiceListFragment

class MyVoiceListActivity : BaseActivityWithViewBinding<ActivityMyVoiceListBinding>() {

    override fun initViewAndData(bundle: Bundle?) {
        val fragment = MyVoiceListFragment()
        // Assigned before the transaction is committed, so the fragment already holds the callback
        // when it starts. In this activity it is the only place finishRefresh is called.
        fragment.mRefreshBlock = {
            binding.refreshVoiceList.finishRefresh()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment)
            .commitAllowingStateLoss()
        binding.refreshVoiceList.setOnRefreshListener {
            fragment.refreshData()
        }
    }

    override fun getViewBinding(): ActivityMyVoiceListBinding {
        return ActivityMyVoiceListBinding.inflate(LayoutInflater.from(this))
    }

    override fun setStatusBarBlackFont(): Boolean {
        return true
    }

    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyVoiceListActivity::class.java))
        }
    }
}

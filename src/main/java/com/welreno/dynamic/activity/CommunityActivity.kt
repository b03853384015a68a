/*
 * Hosts a CommunityFragment with its back button shown, placed in fl_content. The tab to open
 * comes from a JSON routerParam extra when the activity is reached through the /dynamic/community
 * route, otherwise from an int position extra, and it defaults to 0 either way.
 */
package com.welreno.dynamic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.utils.LogUtil
import com.welreno.dynamic.R
import com.welreno.dynamic.databinding.ActivityDynamicCommunityBinding
import com.welreno.dynamic.fragment.CommunityFragment
import org.json.JSONObject

@Route(path = "/dynamic/community")
class CommunityActivity:BaseActivityWithViewBinding<ActivityDynamicCommunityBinding>() {

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, CommunityActivity::class.java))
        }
    }

    private fun getFragment(position:Int): CommunityFragment {
        val fragment = CommunityFragment()
        fragment.setTab(position)
        fragment.setBackVisible(true)
        return fragment
    }
    override fun getViewBinding(): ActivityDynamicCommunityBinding  = ActivityDynamicCommunityBinding.inflate(LayoutInflater.from(this))

    override fun initViewAndData(bundle: Bundle?) {
        var position  = 0
        if(intent.hasExtra("routerParam")){ //router 跳转
            val param = intent.getStringExtra("routerParam")
            LogUtil.log(param)
            // A missing position key gives 0 from optInt and a null param falls back to 0; a
            // string that isn't JSON makes the JSONObject constructor throw.
            position =  param?.let { JSONObject(it).optInt("position") } ?: 0
        }else{ //常规跳转
            position = intent.getIntExtra("position",0)
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content,getFragment(position))
        // Commits even if the activity's state has already been saved.
        transaction.commitAllowingStateLoss()

    }


    override fun turnOnImmersiveStatusBar(): Boolean  = true
    override fun setStatusBarBlackFont(): Boolean = true
}

/*
 * Shows a three-tab voice page with a planet list above it. Each tab's page is a child
 * VoiceTabFragment kept in fl_container under its title as tag, and only one is shown at a time.
 * The list's first row is a fixed local entry, and rows loaded through the view model's LiveData
 * follow it. Pull-to-refresh reloads the list and every tab page. Tab changes from a tap, a child
 * page's callback or an EventBus SwitchTabEvent all go through switchTab, and events arrive only
 * between onCreate and onDestroy.
 */
package com.welreno.dynamic.fragment.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.PlanetAdapter
import com.welreno.dynamic.databinding.FragmentVoiceBinding
import com.welreno.dynamic.viewmodel.VoiceFragViewModel
import de.greenrobot.event.EventBus
import event.SwitchTabEvent
import community.Planet
import bean.TabEntity

class VoiceFragment : BaseFragmentWithViewBinding<FragmentVoiceBinding>() {

    /**
     * The view model is built through provideViewModel with this fragment passed in, and is
     * created on first access in onViewCreated.
     */
    private val mVoiceViewModel by viewModels<VoiceFragViewModel> {
        BaseViewModel.provideViewModel(VoiceFragViewModel(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // greenrobot EventBus delivers posted events to methods named onEvent, which is how
        // onEvent below is reached.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVoiceViewModel.getPlanetList()
        val arrayList = arrayListOf<CustomTabEntity>(
            TabEntity("最新", 0, 0),
            TabEntity("关注", 0, 0),
            TabEntity("推荐", 0, 0)
        )
        binding.iTab.setTabData(arrayList)
        // Index 2 is the third tab; setFragment maps it to the "推荐" tag through its else branch.
        binding.iTab.currentTab = 2
        binding.iTab.getTitleView(binding.iTab.currentTab)?.let {
            it.textSize = 17f
        }
        setFragment(binding.iTab.currentTab)
        binding.iTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchTab(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Each VoiceTabFragment child is refreshed, hidden ones included; the spinner stops on the
        // next planet LiveData emission.
        binding.srl.setOnRefreshListener {
            mVoiceViewModel.getPlanetList()
            childFragmentManager.fragments.forEach { f ->
                if (f is VoiceTabFragment) f.refresh()
            }
        }

        // Index 0 holds the fixed local entry, and loaded planets are appended after it.
        val mDatas = ArrayList<Planet>()
        val mPlanet = Planet()
        mPlanet.name = "倾诉热线"
        mDatas.add(mPlanet)
        val mAdapter = PlanetAdapter(mDatas, false)
        binding.recyclerView.adapter = mAdapter

        mVoiceViewModel.mPlanetLiveData.observe(viewLifecycleOwner) { result ->
            if (binding.srl.isRefreshing){
                binding.srl.finishRefresh()
            }
            when (result?.status) {
                ApiRequestStatus.SUCCESS -> {
                    val response = result.data
                    // Null or empty data keeps the rows already shown.
                    if (response.isNullOrEmpty()) {
                        return@observe
                    }

                    // This drops every row after the fixed one: with 5 rows, indices 1 to 4 are
                    // removed; with 1 row the range is empty and nothing is removed.
                    mDatas.subList(1, mDatas.size).clear()
                    mDatas.addAll(response)
                    mAdapter.notifyDataSetChanged()
                }

                else -> {}
            }

        }
    }

    private fun setFragment(position: Int) {
        val tag = when (position) {
            0 -> "最新"
            1 -> "关注"
            else -> "推荐"
        }
        // Finding the page by tag means each tab's fragment is created once and later only shown;
        // a new one gets a callback that routes tab changes and refreshes back here.
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(tag)
        val ft: androidx.fragment.app.FragmentTransaction =
            childFragmentManager.beginTransaction()
        if (fragment == null) {
            fragment = VoiceTabFragment.newInstance(position)
            fragment.mBlock = object : VoiceTabCallback {
                override fun onTabChange(index: Int) {
                    switchTab(index)
                }

                override fun onRefresh() {
                    mVoiceViewModel.getPlanetList()
                }
            }
            ft.add(R.id.fl_container, fragment, tag)
        } else {
            ft.show(fragment)
        }
        //需要隐藏其余的fragment
        childFragmentManager.fragments.forEach {
            if (it != fragment) {
                ft.hide(it)
            }
        }
        ft.commit()
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVoiceBinding? {
        // Null is returned when the fragment has no context.
        return context?.let {
            FragmentVoiceBinding.inflate(LayoutInflater.from(it))
        }
    }

    fun onEvent(event: SwitchTabEvent) {
        switchTab(event.tabIndex)
    }

    /** Selects the tab as a tap on it does: the tab, its larger title and its page. */
    private fun switchTab(position: Int) {
        binding.iTab.currentTab = position
        // Every title is reset to 16 before the chosen one is set to 17, so only the selected
        // title stays larger.
        binding.iTab.setTextsize(16F)
        binding.iTab.getTitleView(position)?.let {
            it.textSize = 17f
        }
        setFragment(position)
    }

}

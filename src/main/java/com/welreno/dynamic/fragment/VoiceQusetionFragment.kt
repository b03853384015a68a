/*
 * Lists voice questions for a planet and/or topic, with load-more paging and an empty state.
 * onViewCreated copies the arguments set in newInstance into fields, then attaches the lazily
 * built adapter and observes VoiceQuestionVM. Load-more and refresh both call getVoiceQList with
 * those fields. Every response comes back through observePlanetList, which replaces or appends
 * data by page number and decides whether paging has ended.
 */
package com.welreno.dynamic.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.VoiceQuestionAdapter
import com.welreno.dynamic.databinding.FragmentVoiceQuestionBinding
import com.welreno.dynamic.viewmodel.VoiceQuestionVM
import result.ApiResult
import lj.NumberUtils
import bean.ContentListResponse

class VoiceQusetionFragment : BaseFragmentWithViewBinding<FragmentVoiceQuestionBinding>() {

    /**
     * -1 is the value used when no id is passed or the arguments are missing.
     */
    private var mPlanetId: Int = -1
    private var mTopicId: Int = -1
    /**
     * Stays 0 only until onViewCreated; after that it holds the TYPE argument, or -1 if that
     * argument is absent.
     */
    private var mType: Int = 0
    private val mVoiceQuestionVM: VoiceQuestionVM by lazy {
        ViewModelProvider(this, BaseViewModel.provideViewModel(VoiceQuestionVM(this)))[VoiceQuestionVM::class.java]
    }
    /**
     * Creating this adapter captures mType, so it must not be touched before onViewCreated reads
     * the arguments; the topic and planet tag flags default to true when there are no arguments.
     */
    private val mAdapter: VoiceQuestionAdapter by lazy {
        VoiceQuestionAdapter(mutableListOf(), this, this, mType).apply {
            this.mIsShowTopic = arguments?.getBoolean("showTopic") ?: true
            this.mIsShowPlanet = arguments?.getBoolean("showPlanet") ?: true
            this.setOnLoadMoreListener(
                {
                    mVoiceQuestionVM.getVoiceQList(
                        mPlanetId,
                        mTopicId,
                        mType
                    )
                }, binding.rv
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observePlanetList(value: ApiResult<ContentListResponse>?) {
        value ?: return
        // Any non-success status fails the load-more, and a success that carries no data is
        // ignored.
        if (value.status != ApiRequestStatus.SUCCESS) {
            mAdapter.loadMoreFail()
            return
        }
        value.data ?: return
        when (value.status) {
            ApiRequestStatus.SUCCESS -> {
                value.data?.run {
                    // A total of 0 shows the empty include and hides the list, and any other total
                    // does the reverse.
                    binding.include.scrollView.isVisible = this.total == 0
                    binding.include.tvEmpty.text = "此刻心声，随时记录"
                    binding.include.ivEmpty.setImageResource(R.drawable.icon_empty)
                    binding.rv.isVisible = this.total != 0
                    this.list?.apply {
                        val adapter = mAdapter
                        // Page 1 replaces the adapter's contents, as happens after a refresh;
                        // later pages are appended.
                        if (this@run.page == 1) {
                            adapter.setNewData(this)
                        } else {
                            adapter.addData(this)
                        }
                        // Paging ends once the adapter holds at least total items. For example,
                        // with a total of 25 and pages of 10, 10 and 5 items, the third page
                        // brings the size to 25 and loadMoreEnd is called.
                        if (adapter.data.size >= NumberUtils.toIntOrDefault(
                                this@run.total
                            )
                        ) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPlanetId = arguments?.getInt("planetId", -1) ?: -1
        mTopicId = arguments?.getInt("topicId", -1) ?: -1
        mType = arguments?.getInt("TYPE", -1) ?: -1

        // This first access builds mAdapter, which is why it comes after mType has been read.
        binding.rv.adapter = mAdapter
        mVoiceQuestionVM.mLiveData.observe(viewLifecycleOwner) {
            observePlanetList(it)
        }
    }

    companion object {
        /**
         * type has no default, so every caller must choose one; the two ids default to -1 and both
         * tag flags default to true.
         */
        fun newInstance(
            planetId: Int = -1,
            topicId: Int = -1,
            type: Int,
            isShowTopic: Boolean = true,
            isShowPlanet: Boolean = true
        ): VoiceQusetionFragment {
            val fragment = VoiceQusetionFragment()
            val bundle = Bundle()
            bundle.putInt("planetId", planetId)
            bundle.putInt("topicId", topicId)
            bundle.putInt("TYPE", type)
            bundle.putBoolean("showTopic", isShowTopic) //是否显示话题tag
            bundle.putBoolean("showPlanet", isShowPlanet) //是否显示星球tag
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVoiceQuestionBinding {
        return FragmentVoiceQuestionBinding.inflate(inflater, container, false)
    }

    /**
     * Requests again with the same ids and type plus a true flag; the result reaches the list
     * through the same observer.
     */
    fun refresh() {
        mVoiceQuestionVM.getVoiceQList(mPlanetId, mTopicId, mType, true)
    }
}

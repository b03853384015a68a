/*
 * Shows a list of voice Q&A results for a search keyword, with load-more paging and an empty view.
 * The fragment reads the keyword from its arguments, asks VoiceQAVM for a page, and renders each
 * response from the view model's LiveData. The extras of each non-empty page are kept in mExtra
 * and sent back with the next request. Each delivered page is also reported as one tracking event.
 */
package com.welreno.dynamic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.VoiceQAAdapter
import com.welreno.dynamic.databinding.FragmentVoiceQaBinding
import com.welreno.dynamic.viewmodel.VoiceQAVM
import lj.NumberUtils
import com.welreno.ydlcommon.utils.ViewUtils
import widget.CustomLoadMoreView

class VoiceQAFragment : BaseFragmentWithViewBinding<FragmentVoiceQaBinding>() {

    /**
     * Holds the extras of the latest non-empty page and stays null until one arrives; onResume and
     * the empty-text binding use its null state to detect that nothing has loaded yet.
     */
    private var mExtra: JsonObject? = null
    private var mKeyWord = ""
    private val mViewModel: VoiceQAVM by viewModels { BaseViewModel.provideViewModel(VoiceQAVM(this)) }
    /**
     * Built lazily on first access in onViewCreated, so binding.recyclerView already exists when
     * the load-more listener is attached; each load-more request uses the current keyword and
     * extras.
     */
    private val mAdapter: VoiceQAAdapter by lazy { VoiceQAAdapter(null, this, this).apply {
        this.setOnLoadMoreListener({ mViewModel.getVoiceQAList(mKeyWord, mExtra) }, binding.recyclerView)
        this.setLoadMoreView(CustomLoadMoreView())
    } }

    override fun onResume() {
        super.onResume()
        // Requests only while no non-empty page has arrived, so coming back to the fragment after
        // results are shown does not request again.
        if (mExtra == null) {
            mViewModel.getVoiceQAList(mKeyWord, mExtra)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mKeyWord = arguments?.getString("keyWord") ?: ""

        binding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.include_search_data_empty)

        mViewModel.mLiveData.observe(viewLifecycleOwner) {
            // A successful result without data counts as an empty page; other statuses fail the load.
            if (it == null) return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    val data = it.data
                    if (data?.objects.isNullOrEmpty()) {
                        // The empty text is bound only when nothing has loaded yet; an empty page
                        // after earlier results just ends paging.
                        if (mExtra == null) {
                            ViewUtils.bindEmptyText(mAdapter.emptyView.findViewById<TextView>(R.id.tv_empty))
                        }
                        mAdapter.loadMoreEnd()
                        return@observe
                    }
                    mExtra = data?.extras
                    data?.objects?.let { list -> mAdapter.addData(list) }
                    mAdapter.loadMoreComplete()

                    val list = ArrayList<HashMap<String, String>>()
                    data?.objects?.forEach {
                        list.add(HashMap<String, String>().apply {
                            put("part", "synthetical_search_result_page")
                            put("position", "post_list")
                            put("element", "post")
                            // Type 5 items report their own id; every other item reports its
                            // answer id passed through NumberUtils.toIntOrDefault.
                            put("post_id", if (it.type == 5) it.id?.toString().orEmpty() else NumberUtils.toIntOrDefault(it.answer?.id).toString())
                        })
                    }
                    // All items of the page go out as one post_ae event, with one parameter map
                    // per item.
                    EventTracker.onEvent("post_ae", *list.toTypedArray())
                }
                else -> mAdapter.loadMoreFail()
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVoiceQaBinding {
        return FragmentVoiceQaBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * onViewCreated reads the keyword back, and a missing value becomes an empty string.
         */
        fun newInstance(keyWord: String): VoiceQAFragment {
            val bundle = Bundle().apply {
                putString("keyWord", keyWord)
            }
            return VoiceQAFragment().also { it.arguments = bundle }
        }
    }
}

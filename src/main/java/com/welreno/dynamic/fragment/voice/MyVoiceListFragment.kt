/*
 * Shows a paged list of the user's voice posts, or of collected ones when isFromCollect is true,
 * with an empty-state view and a publish button. onViewCreated logs a page visit and calls
 * initData, which builds the shared mVoiceList and adapter, wires load-more and publish, then
 * calls getVoiceList to register a single LiveData observer and request page 1. Later pages come
 * from the load-more listener and refreshData restarts at page 1; every response passes through
 * that one observer, which reads mPageNo to decide whether to replace or append. isFromCollect
 * must be set before the view is created, since initData reads it for texts, adapter argument and
 * endpoint.
 */
package com.welreno.dynamic.fragment.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.MyVoiceListAdapter
import com.welreno.dynamic.databinding.FragmentMyVoiceListBinding
import com.welreno.dynamic.viewmodel.MyVoiceListViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import ext.toIntOrDefault
import widget.CustomLoadMoreView
import toast.ToastUtil3
import entity.DynamicItem

class MyVoiceListFragment : BaseFragmentWithViewBinding<FragmentMyVoiceListBinding>() {
    private val mViewModel: MyVoiceListViewModel by viewModels { BaseViewModel.provideViewModel(MyVoiceListViewModel(this)) }
    /**
     * Page number of the latest request; the observer reads it when the response arrives, so it
     * must be updated before each request.
     */
    private var mPageNo = 1
    private var mPageSize = 20
    private lateinit var mVoiceList: MutableList<DynamicItem>
    private lateinit var mMyVoiceListAdapter: MyVoiceListAdapter

    var isFromCollect: Boolean = false

    /**
     * Set by refreshData so that the next emitted value, whatever its status, invokes
     * mRefreshBlock once and then clears the flag.
     */
    private var mIsRefresh = false

    var mRefreshBlock: (() -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun getVoiceList() {
        mViewModel.mVoiceListViewModel.observe(viewLifecycleOwner) {
            // Checked before the null guard, so even a null value ends the refresh state.
            if (mIsRefresh) {
                mRefreshBlock?.invoke()
                mIsRefresh = false
            }
            it ?: return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    it.data?.let { data ->
                        if (mPageNo == 1) mVoiceList.clear()
                        if (!data.list.isNullOrEmpty()) {
                            mVoiceList.addAll(data.list!!)
                        }
                        if (mVoiceList.isEmpty()) {
                            binding.rvVoiceList.visibility = View.GONE
                            binding.ilEmpty.scrollView.visibility = View.VISIBLE
                        } else {
                            binding.rvVoiceList.visibility = View.VISIBLE
                            binding.ilEmpty.scrollView.visibility = View.GONE
                            // Hands the adapter the same list instance it was built with in
                            // initData.
                            mMyVoiceListAdapter.setNewData(mVoiceList)
                        }
                        // Stops paging once the list holds at least the reported total, e.g. total
                        // 45 with page size 20: after page 3 the list has 45 items and loadMoreEnd
                        // is called.
                        if (mVoiceList.size >= data.total.toIntOrDefault()) {
                            mMyVoiceListAdapter.loadMoreEnd()
                        } else {
                            mMyVoiceListAdapter.loadMoreComplete()
                        }
                    }
                }

                ApiRequestStatus.ERROR -> {
                    ToastUtil3.show(it.errorMsg)
                    // Rolls the page back so the next load-more asks for the same page again; a
                    // failed page 1 leaves the list and page unchanged.
                    if (mPageNo > 1) {
                        mPageNo -= 1
                        mMyVoiceListAdapter.loadMoreFail()
                    }
                }

                else -> {}
            }
        }
        if (isFromCollect) mViewModel.getCollectMyVoiceList(mPageNo, mPageSize)
        else mViewModel.getMyVoiceList(mPageNo, mPageSize)
    }

    private fun initData() {
        binding.ilEmpty.ivEmpty.setImageResource(R.drawable.icon_empty)
        if (isFromCollect) binding.ilEmpty.tvEmpty.text = "暂无收藏记录"
        else binding.ilEmpty.tvEmpty.text = "此刻心情，随时记录"
        mVoiceList = arrayListOf()
        mMyVoiceListAdapter = MyVoiceListAdapter(
            mVoiceList,
            requireActivity() as BaseActivity,
            this,
            if (isFromCollect) 11 else 8
        )
        binding.rvVoiceList.adapter = mMyVoiceListAdapter
        CustomLoadMoreView().let {
            mMyVoiceListAdapter.setLoadMoreView(it)
        }
        // Incremented before the request so the observer sees a page above 1 and appends.
        mMyVoiceListAdapter.setOnLoadMoreListener({
            mPageNo += 1
            if (isFromCollect) mViewModel.getCollectMyVoiceList(mPageNo, mPageSize)
            else mViewModel.getMyVoiceList(mPageNo, mPageSize)
        }, binding.rvVoiceList)
        binding.ivPublish.setOnClickListener {
            // Publishing stops when checkUserBindState returns false; the !! throws if no
            // IUserService is registered.
            if (!ServiceLocator.getService(IUserService::class.java)!!
                    .checkUserBindState(
                        requireContext(),
                        true
                    )
            ) return@setOnClickListener
            val bundleJump = Bundle()
            bundleJump.putString(
                "publish_type",
                "topic_publish"
            )
            // Planet and topic keys are put in the bundle with null values.
            bundleJump.putString("planet_id", null)
            bundleJump.putString("planet_title", null)
            bundleJump.putString("topic_id", null)
            bundleJump.putString("topic_title", null)
            ARouter.getInstance()
                .build("/trend/publish")
                .withBundle("bundle", bundleJump).navigation()
            EventTracker.onEvent(
                "common_click", *arrayOf(
                    hashMapOf(
                        Pair("part", "my_aspiration_page"),
                        Pair("position", "foot_floatingr"),
                        Pair("element", "publish")
                    )
                )
            )
        }
        getVoiceList()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyVoiceListBinding {
        // Inflates with the activity's inflater and no parent, so the given inflater and container
        // are not used.
        return FragmentMyVoiceListBinding.inflate(LayoutInflater.from(requireActivity()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.onEvent(
            "page_visit", *arrayOf(
                hashMapOf(
                    Pair("part", "my_aspiration_page"),
                    Pair("position", ""),
                    Pair("element", "")
                )
            )
        )
        initData()
    }

    fun refreshData() {
        // Resets to page 1 so the observer clears the list before adding the fresh results.
        mIsRefresh = true
        mPageNo = 1
        if (isFromCollect) mViewModel.getCollectMyVoiceList(mPageNo, mPageSize)
        else mViewModel.getMyVoiceList(mPageNo, mPageSize)
    }
}

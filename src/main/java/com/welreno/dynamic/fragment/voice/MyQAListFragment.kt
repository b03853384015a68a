/*
 * Shows the user's own Q&A items, or their collected questions when setFromCollect(true) was
 * called, in a paged list with an empty-state view. initData creates the backing list and
 * MyQAListAdapter, hooks load-more to increment mPageNo, and then getMyQAList registers the
 * observer and requests page 1. The fragment owns mPageNo: load-more raises it, a failed later
 * page rolls it back, and refreshData resets it to 1. Because isFromCollect is read while the view
 * is being set up, it has to be set before onViewCreated runs.
 */
package com.welreno.dynamic.fragment.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.MyQAListAdapter
import com.welreno.dynamic.databinding.FragmentMyQaListBinding
import com.welreno.dynamic.viewmodel.MyQAListViewModel
import entity.DynamicItem
import ext.orDefault
import toast.ToastUtil3
import widget.CustomLoadMoreView

/**
 * <p>
 *  我的问答列表
 */
class MyQAListFragment : BaseFragmentWithViewBinding<FragmentMyQaListBinding>() {

    /**
     * Called once by the observer for the first emission after refreshData, so the host can react
     * when the refresh response arrives.
     */
    var mRefreshBlock: (() -> Unit)? = null

    private val mViewModel: MyQAListViewModel by viewModels { BaseViewModel.provideViewModel(MyQAListViewModel(this)) }
    private lateinit var mMyQAListAdapter: MyQAListAdapter
    private lateinit var mQAList: MutableList<DynamicItem>
    private var mPageNo = 1
    private var mPageSize = 20
    private var mIsRefresh = false
    private var isFromCollect: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    private fun getMyQAList() {
        // Registered once per view, since only initData calls this method.
        mViewModel.mQAListViewModel.observe(viewLifecycleOwner) {
            // This runs before the null check, so any emission, including an error, clears the
            // refresh flag.
            if (mIsRefresh) {
                mRefreshBlock?.invoke()
                mIsRefresh = false
            }

            if (it == null) return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    it.data?.apply {
                        // Page 1 clears the shared list, which makes refreshData replace the
                        // content instead of appending to it.
                        if (mPageNo == 1) {
                            mQAList.clear()
                        }

                        list?.let {
                            if (it.isNotEmpty()) mQAList.addAll(it)
                        }

                        if (mQAList.isEmpty()) {
                            binding.rvQaList.visibility = View.GONE
                            binding.ilEmpty.scrollView.visibility = View.VISIBLE
                        } else {
                            binding.ilEmpty.scrollView.visibility = View.GONE
                            binding.rvQaList.visibility = View.VISIBLE
                            // The adapter is handed the same list instance that initData created.
                            mMyQAListAdapter.setNewData(mQAList)
                        }

                        // For example, with 20 per page, 40 items loaded and a total of 40,
                        // load-more ends; with a total of 55 it stays open for page 3.
                        if (mQAList.size >= this.total.orDefault()) {
                            mMyQAListAdapter.loadMoreEnd()
                        } else {
                            mMyQAListAdapter.loadMoreComplete()
                        }
                    }
                }
                ApiRequestStatus.ERROR -> {
                    ToastUtil3.showToast(it.errorMsg)
                    // A failed later page steps back, so the next load-more asks for the same page
                    // again. For example, page 3 fails, mPageNo returns to 2, and the next scroll
                    // requests 3. A failure on page 1 leaves it at 1.
                    if (mPageNo > 1) {
                        mPageNo--
                        mMyQAListAdapter.loadMoreFail()
                    }
                }
                else -> {
                }
            }
        }
        if (isFromCollect) {
            mViewModel.getMyCollectQuestionList(mPageNo, mPageSize)
        } else {
            mViewModel.getMyQAList(mPageNo, mPageSize)
        }


    }

    private fun initData() {
        binding.ilEmpty.ivEmpty.setImageResource(R.drawable.icon_empty)

        if (isFromCollect) {
            binding.ilEmpty.tvEmpty.setText("暂无收藏记录")
        } else {
            binding.ilEmpty.tvEmpty.setText("3万+专业咨询师为你答疑解惑")
        }
        mQAList = ArrayList<DynamicItem>()
        mMyQAListAdapter = MyQAListAdapter(
            mQAList,
            requireActivity() as BaseActivity,
            this,
            if (isFromCollect) 11 else 7
        )
        binding.rvQaList.apply {
            adapter = mMyQAListAdapter
        }
        mMyQAListAdapter.apply {
            setLoadMoreView(CustomLoadMoreView())
            setOnLoadMoreListener({
                // The page is raised before the request, and a failure is undone by the ERROR
                // branch.
                mPageNo++
                if (isFromCollect) {
                    mViewModel.getMyCollectQuestionList(mPageNo, mPageSize)
                } else {
                    mViewModel.getMyQAList(mPageNo, mPageSize)
                }
            }, binding.rvQaList)
        }
        // Must follow the adapter setup above, because the observer uses mQAList and
        // mMyQAListAdapter.
        getMyQAList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        mIsRefresh = true
        // The old items stay visible until the response arrives; the observer clears them then
        // because the page is 1.
        mPageNo = 1
        if (isFromCollect) {
            mViewModel.getMyCollectQuestionList(mPageNo, mPageSize)
        } else {
            mViewModel.getMyQAList(mPageNo, mPageSize)
        }

    }



    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyQaListBinding {
        return FragmentMyQaListBinding.inflate(LayoutInflater.from(requireActivity()))
    }

    fun setFromCollect(isFromCollect: Boolean) {
        // Only takes full effect if called before the view is created, because initData picks the
        // empty text, the adapter argument and the request from this flag.
        this.isFromCollect = isFromCollect
    }

}

/*
 * Lists the user's own comments page by page, with pull-to-refresh and load-more on a
 * RecyclerView. mPageNo is the shared paging state: a refresh sets it to 1, load-more raises it
 * before requesting, and a failed later page lowers it again. Every result arrives through the
 * observer that getCommentList registers on the view model's LiveData, which ends the refresh and
 * rebuilds the list. The same list instance is passed to the adapter and filled in place.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.MyCommentListAdapter
import com.welreno.dynamic.databinding.ActivityMyCommentListBinding
import com.welreno.dynamic.viewmodel.MyCommentListViewModel
import model.Comment
import model.CommentList
import ext.toIntOrDefault
import widget.CustomLoadMoreView

/**
 * 我的评论列表
 */
class MyCommentListActivity: BaseActivityWithViewBinding<ActivityMyCommentListBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCommentListActivity::class.java))
        }
    }

    /**
     * The factory wraps a MyCommentListViewModel built with this activity.
     */
    private val mViewModel: MyCommentListViewModel by viewModels {
        BaseViewModel.provideViewModel(MyCommentListViewModel(this))
    }

    /**
     * This list is the adapter's data, so clearing or appending to it changes what the adapter
     * shows.
     */
    private lateinit var mCommentList: MutableList<Comment>
    private lateinit var mCommentListAdapter: MyCommentListAdapter

    /**
     * Pages are numbered from 1; page 1 is treated as a fresh load that replaces the list.
     */
    private var mPageNo: Int = 1
    private var mPageSize: Int = 20

    override fun getViewBinding() = ActivityMyCommentListBinding.inflate(LayoutInflater.from(this))

    override fun turnOnImmersiveStatusBar() = true

    override fun setStatusBarBlackFont() = true

    override fun initViewAndData(savedInstanceState: Bundle?) {
        binding.ilEmpty.ivEmpty.setImageResource(R.drawable.icon_empty)
        binding.ilEmpty.tvEmpty.text = "暂无评论"
        binding.ivBack.setOnClickListener {
            finish()
        }

        //初始化评论列表
        mCommentList = mutableListOf()
        mCommentListAdapter = MyCommentListAdapter(this, mCommentList)

        binding.rvCommentList.adapter = mCommentListAdapter

        mCommentListAdapter.setLoadMoreView(CustomLoadMoreView())
        mCommentListAdapter.setOnLoadMoreListener(
            {
                // Raised before the request, so the result handler sees it as the page that was
                // asked for.
                mPageNo++
                mViewModel.getCommentList(mPageNo, mPageSize)
            }, binding.rvCommentList
        )

        binding.srl.autoRefresh()
        binding.srl.setOnRefreshListener {
            mPageNo = 1
            mViewModel.getCommentList(mPageNo, mPageSize)
        }

        //获取我的评论列表数据
        getCommentList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getCommentList() {
        mViewModel.apply {
            mCommentListViewModel.observe(this@MyCommentListActivity, Observer {
                // Runs for every status emitted, so the spinner stops on error as well as on
                // success.
                if (binding.srl.isRefreshing) {
                    binding.srl.finishRefresh()
                }
                it?.let { apiResult ->
                    run {
                        // Only SUCCESS changes the list. A failed later page gives its number
                        // back; other statuses only end the refresh above.
                        when (apiResult.status) {
                            //请求成功
                            ApiRequestStatus.SUCCESS -> {
                                val data: CommentList? = apiResult.data
                                data?.let { res ->
                                    if (mPageNo == 1) {
                                        mCommentList.clear()
                                    }

                                    if (!res.list.isNullOrEmpty()) {
                                        mCommentList.addAll(res.list!!)
                                    }

                                    // Swaps in the empty view when nothing has been collected,
                                    // including a first page with a null or empty list.
                                    if (mCommentList.isEmpty()) {
                                        binding.rvCommentList.visibility = View.GONE
                                        binding.ilEmpty.scrollView.visibility = View.VISIBLE
                                    } else {
                                        binding.rvCommentList.visibility = View.VISIBLE
                                        binding.ilEmpty.scrollView.visibility = View.GONE
                                        //评论列表数据设置
                                        mCommentListAdapter.setNewData(mCommentList)
                                    }

                                    // Paging ends once the accumulated count reaches total.
                                    // Example with pages of 20 and a total of 45: after page 2 the
                                    // list holds 40, which is under 45, so loading more stays
                                    // enabled; after page 3 it holds 45 and loadMoreEnd is called.
                                    if (mCommentList.size >= res.total.toIntOrDefault()) {
                                        mCommentListAdapter.loadMoreEnd()
                                    } else {
                                        mCommentListAdapter.loadMoreComplete()
                                    }
                                }
                            }
                            ApiRequestStatus.ERROR -> {
                                // A failed first page leaves mPageNo at 1, because nothing was
                                // added and the spinner is already stopped.
                                if (mPageNo > 1) {
                                    mPageNo--
                                    mCommentListAdapter.loadMoreFail()
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            })
        }
    }
}

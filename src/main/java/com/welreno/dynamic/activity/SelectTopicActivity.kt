/*
 * Lists topics in pages and returns the tapped one to the caller as an activity result.
 * Pull-to-refresh and the adapter's load-more both call TopicViewModel.getTopicList with the
 * current user's uid, and the shared refresh flag records which kind of request was last sent. One
 * LiveData observer then handles the loading, error and success states, clearing topicList on
 * refresh, appending each page and ending load-more once total is reached. topicList is the list
 * handed to the adapter, so onItemClick indexes it directly by adapter position.
 */
package com.welreno.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.adapter.SelectTopicListAdapter
import com.welreno.dynamic.databinding.ActivitySelectTopicBinding
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import com.welreno.dynamic.viewmodel.TopicViewModel


import lj.NumberUtils

import ou.UserModule

import widget.CustomLoadMoreView

import toast.ToastUtil3

import yi.Topic

class SelectTopicActivity : BaseActivityWithViewBinding<ActivitySelectTopicBinding>(),
    BaseQuickAdapter.OnItemClickListener {
    private lateinit var selectTopicAdapter: SelectTopicListAdapter
    private lateinit var topicList: MutableList<Topic>
    /**
     * Set just before each request; the observer reads it to choose between replacing the list and
     * appending a page.
     */
    private var refresh = true

    private lateinit var topicViewModel: TopicViewModel

    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }

    override fun setStatusBarBlackFont(): Boolean {
        return true
    }

    override fun initViewAndData(bundle: Bundle?) {
        topicViewModel = ViewModelProvider(this, BaseViewModel.provideViewModel(TopicViewModel(this)))
            .get(TopicViewModel::class.java)
        topicList = ArrayList()
        selectTopicAdapter = SelectTopicListAdapter(topicList)
        selectTopicAdapter.setOnItemClickListener(this)
        binding.smartRefreshlayout.autoRefresh()
        binding.smartRefreshlayout.setOnRefreshListener {
            refresh = true
            // No request is made when userInfo or its uid is null.
            UserModule.userApi().userInfo?.let { userInfo ->
                userInfo.uid?.let { uid ->
                    topicViewModel.getTopicList(
                        uid, refresh, null, null
                    )
                }
            }
        }
        // The refresh layout's own load-more is disabled; paging is driven instead by the
        // adapter's load-more listener below, bound to recyclerView.
        binding.smartRefreshlayout.setEnableLoadMore(false)
        selectTopicAdapter.setLoadMoreView(CustomLoadMoreView())
        selectTopicAdapter.setOnLoadMoreListener({
            refresh = false
            UserModule.userApi().userInfo?.let { userInfo ->
                userInfo.uid?.let { uid ->
                    topicViewModel.getTopicList(
                        uid, refresh, null, null
                    )
                }
            }
        }, binding.recyclerView)
        binding.recyclerView.adapter = selectTopicAdapter

        binding.mBackIv.setOnClickListener { finish() }
        topicViewModel.topicListInfo.observe(this) {
            it?.let { result ->
                when (result.status) {
                    ApiRequestStatus.LOADING -> {
                        showProgressDialog()
                    }

                    ApiRequestStatus.ERROR -> {
                        ToastUtil3.showToast(result.errorMsg)
                        dismissProgressDialog()
                        // Only a failed load-more marks the adapter footer as failed; a failed
                        // refresh just stops the refresh spinner if it is running.
                        if (!refresh) {
                            selectTopicAdapter.loadMoreFail()
                        }
                        if (binding.smartRefreshlayout.isRefreshing) {
                            binding.smartRefreshlayout.finishRefresh()
                        }
                    }

                    ApiRequestStatus.SUCCESS -> {
                        dismissProgressDialog()
                        // A refresh result replaces the list, so the old items are cleared before
                        // the new page is appended.
                        if (refresh) {
                            topicList.clear()
                            selectTopicAdapter.notifyDataSetChanged()
                            if (binding.smartRefreshlayout.isRefreshing) {
                                binding.smartRefreshlayout.finishRefresh()
                            }
                        }
                        val topicListData = result.data
                        // A null or empty page list adds nothing.
                        if (!topicListData?.list.isNullOrEmpty()) {
                            topicList.addAll(topicListData!!.list)
                        }
                        if (topicList.isNotEmpty())
                            selectTopicAdapter.setNewData(topicList)
                        val size = topicList.size
                        // Compares loaded items with the server total: 20 loaded with total 20
                        // ends load-more, while 10 loaded with total 35 leaves it open for another
                        // page.
                        if (size >= NumberUtils.toIntSafe(topicListData?.total))
                            selectTopicAdapter.loadMoreEnd()
                        else
                            selectTopicAdapter.loadMoreComplete()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns the tapped topic with RESULT_OK: the intent carries type topic_select plus a bundle
     * under bundle holding topic_id and topic_title as strings, then this screen closes.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent()
        intent.setClass(this, PublishTrendActivity::class.java)
        intent.putExtra("type", "topic_select")
        val bundle1 = Bundle()
        bundle1.putString("topic_id", topicList[position].id.toString())
        bundle1.putString(
            "topic_title",
            topicList[position].name.toString()
        )
        intent.putExtra("bundle", bundle1)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getViewBinding(): ActivitySelectTopicBinding {
        return ActivitySelectTopicBinding.inflate(LayoutInflater.from(this))
    }
}

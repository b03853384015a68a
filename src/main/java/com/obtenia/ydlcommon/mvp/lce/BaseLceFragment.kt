/*
 * MVP fragment with a YDLStateView laid over its content. The state view is looked up by
 * stateViewId in the current view on every call. The show and hide methods forward to it and do
 * nothing when it or the view is missing. Its retry tap calls reLoadData, and its empty tap
 * finishes the activity.
 */
package com.obtenia.ydlcommon.mvp.lce

import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.mvp.lce.view.YDLStateView

/**
 * 带加载/错误状态的 MVP 页面：contentViewId 是内容视图，stateViewId 是盖在内容上的 YDLStateView；
 * 点击"重新加载"时调用 reLoadData
 */
abstract class BaseLceFragment<V, P> : BaseMvpFragment<V, P>() {

    abstract val contentViewId: Int

    abstract val stateViewId: Int

    private val stateView: YDLStateView?
        get() = view?.findViewById(stateViewId)

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // The listener is set before super.onViewCreated, so it is in place when initDataAndEvent
        // starts loading.
        view.findViewById<YDLStateView>(stateViewId)?.setListener(object : YDLStateView.Listener {
            override fun onEmptyClick() {
                activity?.finish()
            }

            override fun onRetryClick() {
                reLoadData()
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }

    open fun showLoading() {
        stateView?.showLoading()
    }

    open fun hideLoading() {
        stateView?.hideLoading()
    }

    open fun showProgress() {
        showLoading()
    }

    open fun showError(msg: String) {
        stateView?.showError(msg)
    }

    open fun showEmpty(msg: String) {
        // The empty state reuses the error display with msg.
        stateView?.showError(msg)
    }

    abstract fun reLoadData()
}

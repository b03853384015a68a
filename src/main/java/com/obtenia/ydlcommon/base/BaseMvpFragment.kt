/*
 * Base for MVP fragments. The layout is inflated from layoutResId. Then onViewCreated creates a
 * new presenter, attaches this fragment when the presenter is a BasePresenter, and calls
 * initDataAndEvent. initDataAndEventLazy runs on the first onResume that has userVisibleHint true,
 * once per instance. onDestroyView detaches the presenter.
 */
package com.obtenia.ydlcommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.obtenia.ydlcommon.mvp.base.BasePresenter

/**
 * MVP 页面的基类：建出 presenter 并把自己交给它，布局由 layoutResId 给出；
 * 视图建好后调用 initDataAndEvent，页面第一次对用户可见时调用 initDataAndEventLazy
 */
abstract class BaseMvpFragment<V, P> : Fragment() {

    /**
     * Null until the first onViewCreated, and replaced by a new presenter each time the view is
     * created again.
     */
    var mPresenter: P? = null

    private var lazyLoaded = false

    abstract fun layoutResId(): Int

    abstract fun createPresenter(): P

    abstract fun initDataAndEvent()

    open fun initDataAndEventLazy() {
    }

    fun getPresenter(): P? = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId(), container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = createPresenter()
        (mPresenter as? BasePresenter<Any, *>)?.attachView(this)
        initDataAndEvent()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded && userVisibleHint) {
            lazyLoaded = true
            initDataAndEventLazy()
        }
    }

    override fun onDestroyView() {
        (mPresenter as? BasePresenter<*, *>)?.detachView()
        super.onDestroyView()
    }

    /** 网络出错 */
    open fun onNetworkError() {
        // The toast needs a context, so nothing is shown once the fragment is detached.
        context?.let { Toast.makeText(it, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show() }
    }

    /** 没有数据 */
    open fun onEmpty() {
    }
}

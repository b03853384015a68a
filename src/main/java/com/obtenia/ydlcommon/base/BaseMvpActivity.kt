/*
 * Creates the presenter and attaches this activity before BaseActivity.onCreate, so the presenter
 * is ready when the layout is set and initDataAndEvent runs; onDestroy detaches it first.
 */
package com.obtenia.ydlcommon.base

import android.os.Bundle
import com.obtenia.ydlcommon.mvp.base.BasePresenter

/**
 * MVP 页面的基类：先建出 presenter 并把自己交给它，再由 BaseActivity 载入布局、调用 initDataAndEvent；
 * 页面销毁时 presenter 放开视图
 */
abstract class BaseMvpActivity<V, P : Any> : BaseActivity() {

    lateinit var mPresenter: P

    abstract fun createPresenter(): P

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because initDataAndEvent is called from there and may
        // use mPresenter.
        mPresenter = createPresenter()
        (mPresenter as? BasePresenter<Any, *>)?.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        (mPresenter as? BasePresenter<*, *>)?.detachView()
        super.onDestroy()
    }
}

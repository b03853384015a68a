/*
 * Presenter base: attachView stores the view, and createModel builds the model on the first access
 * to mModel, which is then reused.
 */
package com.obtenia.ydlcommon.mvp.base

/**
 * MVP 中的 presenter：持有视图，数据层在第一次用到时由 createModel 建出
 */
abstract class BasePresenter<V : Any, M> {

    lateinit var mView: V

    val mModel: M by lazy { createModel() }

    abstract fun createModel(): M

    fun attachView(view: V) {
        mView = view
    }

    open fun detachView() {
    }

    /**
     * Null only before attachView; detachView leaves mView set.
     */
    open fun getView(): V? = if (this::mView.isInitialized) mView else null

    open fun getModel(): M = mModel
}

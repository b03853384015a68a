package com.welreno.ydlcommon.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A presenter whose requests are Rx streams; they are disposed when the view goes.
 */
abstract class RxPresenter<V : MVPView, M : MVPModel>(val view: V) : MVPPresenter<V, M> {

    val model: M by lazy { createModel() }

    private val disposables = CompositeDisposable()

    abstract fun createModel(): M

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun detachView() {
        disposables.clear()
    }
}

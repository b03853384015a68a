package com.welreno.ydlcommon.mvp

import android.content.Context
import android.os.Bundle
import com.welreno.ydlcommon.base.BaseActivity

/**
 * A screen with a presenter, made by createPresenter before the screen's own setup.
 */
abstract class MVPActivity<P : MVPPresenter<*, *>> : BaseActivity() {

    lateinit var presenter: P

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    open fun getContext(): Context = this

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}

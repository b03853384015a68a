/*
 * Base activity that builds its screen from a ViewBinding: onCreate sets the binding's root as the
 * content view, then runs initViewAndData, so the binding is ready there.
 */
package com.obtenia.ydlcommon.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseActivityWithViewBinding<T : ViewBinding>() : BaseActivity() {
    abstract fun getViewBinding(): T

    /**
     * No layout resource is used here; the content view comes from the binding root instead.
     */
    override fun layoutResId(): Int {
        return 0
    }

    private var _binding: T? = null

    /**
     * Left empty; subclass setup goes through initViewAndData instead.
     */
    override fun initDataAndEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViewBinding is called once here. The binding accessor throws before this point and after
        // onDestroy.
        _binding = getViewBinding()
        _binding?.let { setContentView(it.root) }
        initViewAndData(savedInstanceState)
    }

    abstract fun initViewAndData(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        _binding?.let {
            _binding = null
        }
    }

    val binding: T
        get() = _binding!!
}

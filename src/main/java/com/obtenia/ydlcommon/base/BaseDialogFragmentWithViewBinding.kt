/*
 * Base dialog fragment that inflates its view through getViewBinding in onCreateView and returns
 * the binding's root as the fragment's view.
 */
package com.obtenia.ydlcommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragmentWithViewBinding<T : ViewBinding> : BaseDialogFragment() {
    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return _binding?.root
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    private var _binding: T? = null
    /**
     * Throws if read before onCreateView has stored the binding.
     */
    val binding: T get() = _binding!!

}

/*
 * Base fragment that holds a ViewBinding only while its view exists: the binding is created in
 * onCreateView and released in onDestroyView.
 */
package com.obtenia.ydlcommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentWithViewBinding<T : ViewBinding> : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        // If getViewBinding returns null, this line throws, so subclasses must return a binding.
        return _binding!!.root
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T?
    private var _binding: T? = null
    /**
     * Throws before onCreateView and after onDestroyView.
     */
    val binding: T get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.let {
            _binding = null
        }
    }

}

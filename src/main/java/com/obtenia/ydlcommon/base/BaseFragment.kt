/*
 * Base for fragments. onCreateView inflates layoutResId, and when getStatusViewOptions asks for a
 * status view it returns the wrapper that StatusBarUtils builds around the content.
 * initDataAndEvent runs on each view creation. initDataAndEventLazy runs on the first onResume
 * that has userVisibleHint true, at most once per instance. A progress dialog lives in the child
 * fragment manager and is shown or cleared by the two dialog methods.
 */
package com.obtenia.ydlcommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obtenia.ydlcommon.ui.LoadingDialogFragment2
import com.obtenia.ydlcommon.utils.StatusBarUtils
import status.StatusViewOptions

/**
 * 页面的基类：布局由 layoutResId 给出，视图建好后调用 initDataAndEvent，
 * 页面第一次对用户可见时调用 initDataAndEventLazy；给出 StatusViewOptions 的页面在顶部多一条状态栏高的色条
 */
abstract class BaseFragment : Fragment() {

    /**
     * Set once the lazy hook has run and never reset, so a recreated view does not trigger the
     * hook again.
     */
    private var lazyLoaded = false

    private var progressDialog: LoadingDialogFragment2? = null

    abstract fun layoutResId(): Int

    abstract fun initDataAndEvent()

    open fun initDataAndEventLazy() {
    }

    open fun getStatusViewOptions(): StatusViewOptions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = inflater.inflate(layoutResId(), container, false)
        val options = getStatusViewOptions()
        return if (options != null && options.showStatusView) {
            // The first element of the returned array becomes the root, so getRootView returns
            // that wrapper rather than content.
            StatusBarUtils.addStatusView(requireActivity(), content, options)[0]
        } else {
            content
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataAndEvent()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded && userVisibleHint) {
            lazyLoaded = true
            initDataAndEventLazy()
        }
    }

    /** 页面的根视图（onCreateView 给出的视图） */
    fun getRootView(): View? = view

    fun showProgressDialog(msg: String?) {
        // Nothing happens when the fragment is detached or the previous dialog is still added, so
        // repeated calls show only one dialog.
        if (!isAdded || progressDialog?.isAdded == true) return
        progressDialog = LoadingDialogFragment2.newInstance(msg).also {
            it.show(childFragmentManager, "progress")
        }
    }

    fun dismissProgressDialog() {
        // Clearing the field lets the next showProgressDialog create a fresh dialog.
        progressDialog?.hide()
        progressDialog = null
    }
}

/*
 * Shows a list footer for loading more items: a progress spinner plus one text line, driven
 * through loading, finished and error states. The constructor inflates the layout into this view
 * and then looks up both child views, so the state methods act on views only after that lookup.
 * onLoading shows the spinner with the loading text, while onFinish and onError hide it and show
 * the finished or error text. setLoadingText and setLoadFinished replace the stored texts and
 * display them at once. Every method first offers the call to the shared PatchProxy redirect and
 * runs its own body only when the redirect does not take it.
 */
package com.jalvitra.welreno.common.view

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.R

/**
 * Description: 加载更多
 */
class FootViewLoadMore(context: Context) : RelativeLayout(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both views stay null until initView finds them; if the redirect takes initView, the ?. calls
     * below do nothing.
     */
    private var circle_progress: ProgressBar? = null
    private var tv_content: TextView? = null
    /**
     * Defaults shown by onLoading, onFinish and onError; the first two can be replaced through
     * setLoadingText and setLoadFinished, while loadErrorStr has no setter here.
     */
    private var loadingStr: String = "加载中..."
    private var loadFinishStr: String = "没有更多了"
    private var loadErrorStr: String = "加载错误，请重试"

    /**
     * Inflation must come first, since initView's findViewById searches the children that inflate
     * attached to this layout.
     */
    init {
        inflate(context, R.layout.view_footview_loadmore, this)
        initView()
    }

    private fun initView() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11488, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11488, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            // The non-null casts throw if the layout lacks these ids or holds other view types
            // there, so the layout and these ids must stay in step.
            circle_progress = this.findViewById<View>(R.id.circle_progress) as ProgressBar
            tv_content = this.findViewById<View>(R.id.tv_content) as TextView
        }
    }

    /**
     * 设置提示语
     */
    fun setLoadingText(str: String) {
        if (PatchProxy.isSupport(arrayOf(str), this, changeQuickRedirect, false, 11489, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(str), this, changeQuickRedirect, false, 11489, arrayOf(String::class.java), Void.TYPE)
        } else {
            loadingStr = str
            // Visibility is not touched, so the label changes in whatever state is showing, and
            // later onLoading calls reuse the new text.
            tv_content?.text = this.loadingStr
        }
    }

    /**
     * Stores the finished text for later onFinish calls and shows it at once without hiding the
     * spinner; called mid-load, the spinner keeps running beside the finished text.
     */
    fun setLoadFinished(str: String) {
        if (PatchProxy.isSupport(arrayOf(str), this, changeQuickRedirect, false, 11490, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(str), this, changeQuickRedirect, false, 11490, arrayOf(String::class.java), Void.TYPE)
        } else {
            loadFinishStr = str
            tv_content?.text = this.loadFinishStr
        }
    }

    /**
     * 加载失败
     */
    fun onError() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11491, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11491, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            // Hides the spinner like onFinish, but the text is always the fixed error string.
            circle_progress?.visibility = View.GONE
            tv_content?.visibility = View.VISIBLE
            tv_content?.text = loadErrorStr
        }
    }

    /**
     * 正在加载更多
     */
    fun onLoading() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11492, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11492, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            // Both visibilities are set explicitly so the footer recovers from any earlier state,
            // such as after onError hid the spinner.
            circle_progress?.visibility = View.VISIBLE
            tv_content?.visibility = View.VISIBLE
            tv_content?.text = loadingStr
        }
    }

    /**
     * 加载结束
     */
    fun onFinish() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11493, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11493, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            circle_progress?.visibility = View.GONE
            tv_content?.visibility = View.VISIBLE
            tv_content?.text = loadFinishStr
        }
    }
}

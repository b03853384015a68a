package com.obtenia.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * A WebView with a thin loading bar along its top, shown while a page loads. setTitle gives the
 * page a title that getTitle answers instead of the page's own.
 */
class ProgressWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    val progressbar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private var title: String? = null

    init {
        progressbar.max = 100
        val height = (3 * resources.displayMetrics.density).toInt()
        addView(progressbar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        super.setWebChromeClient(WebChromeClient())
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    override fun getTitle(): String? = title ?: super.getTitle()

    /** The client hears every event, and the progress also moves the loading bar. */
    override fun setWebChromeClient(client: WebChromeClient?) {
        val inner = client ?: WebChromeClient()
        super.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressbar.progress = newProgress
                progressbar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                inner.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) = inner.onReceivedTitle(view, title)

            override fun onJsAlert(view: WebView, url: String?, message: String?, result: com.tencent.smtt.export.external.interfaces.JsResult?) =
                inner.onJsAlert(view, url, message, result)

            override fun onShowFileChooser(
                webView: WebView, filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<android.net.Uri>>?,
                fileChooserParams: FileChooserParams?
            ) = inner.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        })
    }
}

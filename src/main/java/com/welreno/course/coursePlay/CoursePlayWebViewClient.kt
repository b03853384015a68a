/*
 * Keeps every link the chapter page follows inside the same Tencent web view by loading it there
 * and reporting it handled.
 */
package com.welreno.course.coursePlay

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class CoursePlayWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        webView?.loadUrl(request?.url.toString())
        return true
    }
}

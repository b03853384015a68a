/*
 * Makes every link in the detail page load inside the same WebView.
 */
package com.welreno.course.coursePlay

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}

package com.welreno.course.imageText

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class SameViewWebClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}

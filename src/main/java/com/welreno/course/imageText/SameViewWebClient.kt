/*
 * Loads links on the current page's host in the same view and hands other http links to an
 * external activity.
 */
package com.welreno.course.imageText

import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class SameViewWebClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        //本站页面在此加载, 其它网站的链接交给浏览器
        if (Uri.parse(url).host.equals(Uri.parse(view.url ?: "").host, true)) {
            view.loadUrl(url)
        } else if (url.startsWith("http")) {
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
            }
        }
        // Returning true stops default loading, so non-http links to other hosts go nowhere.
        return true
    }
}

/*
 * Hosts a ProgressWebView that shows a doctor's consult chat page and decides where each link it
 * opens should go. Construction inflates the layout and configures the WebView: JavaScript, DOM
 * storage, app cache, a JavaScript bridge, a WebViewClient and a ChromeClient. loadProduct then
 * builds chatUrl from doctorId, the product and the consult status, and loads it. Every navigation
 * passes through handleUrlLoading, which compares hosts against chatUrl, so that host check only
 * works once loadProduct has run. The context must be an Activity because it is cast to one.
 */
package com.welreno.uikit.custom.widget.expertConsultService.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.obtenia.webview.ProgressWebView
import com.obtenia.webview.TellData
import com.obtenia.webview.WebViewHelper
import com.obtenia.ydlcommon.utils.StoragePaths
import com.welreno.im.R
import consultservice.ConsultServiceItem
import urlutil.UrlUtils
import com.welreno.common.tools.ScreenUtils
import config.UrlConfig
import ul.ToastUtil2
import toast.ToastUtil3

/**
 * Passing a context that is not an Activity makes the casts in loadProduct and setupWebView throw
 * ClassCastException.
 */
class ExpertConsultWebview(context: Context, private val doctorId: String) : RelativeLayout(context) {
    lateinit var webView: ProgressWebView
    var product: ConsultServiceItem.ConsultServiceBean? = null
    /**
     * Stays empty until loadProduct sets it; handleUrlLoading reads its host.
     */
    var chatUrl = ""

    class ChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onJsAlert(webView: WebView, url: String, message: String, jsResult: JsResult): Boolean {
            return super.onJsAlert(webView, url, message, jsResult)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }


        fun handleFileChooser(valueCallback: ValueCallback<Uri>) {}

        fun handleFileChooserWithType(valueCallback: ValueCallback<out Any?>, acceptType: String?) {

        }


        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            return true
        }

        override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {

        }

    }

    init {
        initView()
    }

    /**
     * Sizes the view to the full screen width and the parent's height, then binds webView from the
     * inflated layout before setupWebView uses it.
     */
    fun initView() {
        layoutParams = RelativeLayout.LayoutParams(
            ScreenUtils.getScreenWidth(context),
            RelativeLayout.LayoutParams.MATCH_PARENT
        ).apply {
            height = RelativeLayout.LayoutParams.MATCH_PARENT
        }
        View.inflate(context, R.layout.im_expert_consult_webview_view, this).run {
            this.findViewById<ProgressWebView>(R.id.wv_content).run {
                webView = this
            }
        }
        setupWebView(webView, doctorId)
    }

    fun loadProduct(product: ConsultServiceItem.ConsultServiceBean, consultStatus: Int) {
        this.product = product
        // For example, doctorId 7, cateId 3, productId 9 and status 1 give
        // "…wb/product/chat/template?doctorId=7&cateId=3&productId=9&consultStatus=1" after the
        // base URL.
        this.chatUrl = "${UrlConfig.AppConfigHolder.getBaseUrl()}wb/product/chat/template?doctorId=${this.doctorId}&cateId=${product.getcatenewId()}&productId=${product.getProductDto().id}&consultStatus=$consultStatus"
        val tellData = TellData()
        // This handler is only used for its suffix parameters; setupWebView registers a different
        // instance with the page.
        val javascriptHandler = WebViewHelper.getWebService().getJavascripHandler(context as Activity, webView, tellData)
        val suffixUrl = UrlUtils.getSuffix(chatUrl, javascriptHandler.getSuffixParams())
        ToastUtil2.show(suffixUrl)
        webView.loadUrl(suffixUrl)
    }

    var consultStatus = 0

    /**
     * Returns true when the URL was sent elsewhere or reloaded here, and false to let the WebView
     * load it normally.
     */
    private fun handleUrlLoading(view: WebView, url: String): Boolean {

        //1. scheme = weixin://wap/pay/ 。需要本地安装微信
        if (url.startsWith("weixin://")) {
            try {
                // If no app can handle the weixin link, the thrown exception is caught, a toast is
                // shown and the WebView does not load the scheme.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                ToastUtil3.showToast("该手机没有安装微信")
                return true
            }
            return true
        }
        //2.处理支付宝支付
        if (url.startsWith("alipays://") || url.startsWith("alipay")) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {

            }
            // Returns true even when no app opened the link, so the WebView never tries to load
            // the non-http scheme.
            return true
        }
        //3.微信wap支付: 加上Referer请求头后在WebView中打开
        if (url.contains("wx.tenpay.com")) {
            //提取url中的重定向URI
            val redirectUri = Uri.parse(Uri.parse(url).getQueryParameter("redirect_url") ?: return false)
            //组装成referer
            val referer = "${redirectUri.scheme}://${redirectUri.host}"
            //4.4.3和4.4.4以外的版本加上Referer请求头
            if ("4.4.3" != Build.VERSION.RELEASE && "4.4.4" != Build.VERSION.RELEASE) {
                val extraHeaders = HashMap<String, String>(1)
                extraHeaders["Referer"] = referer
                view.loadUrl(url, extraHeaders)
                return true
            }
            // On 4.4.3 and 4.4.4 the page loads normally, without the header.
            return false
        }
        // Any other URL containing "alipay" loads inside the WebView.
        if (url.contains("alipay")) {
            return false
        }
        //本站页面直接在WebView中加载, 其它网站的链接交给浏览器
        if (!url.startsWith("http") || Uri.parse(url).host.equals(Uri.parse(chatUrl).host, true)) return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
        // Returns true even when the external launch failed, so the link is dropped.
        return true
    }

    fun setupWebView(wvContent: ProgressWebView, doctorId: String) {
        wvContent.settings.apply {
            javaScriptEnabled = true
            // GBK is only the fallback for pages that declare no charset.
            defaultTextEncodingName = "GBK"
            //开启 DOM storage API 功能
            domStorageEnabled = true
            // Uses an empty path when no cache directory is available.
            setAppCachePath(StoragePaths.getCacheDir(context)?.absolutePath ?: "")
            setAllowFileAccessFromFileURLs(false)
            //开启 Application Caches 功能
            setAppCacheEnabled(true)
            setAllowFileAccess(true)
            blockNetworkImage = false
        }
        wvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        val tellData = TellData()
        val javascriptHandler = WebViewHelper.getWebService().getJavascripHandler(context as Activity, wvContent, tellData)
        // Pages reach this handler as the JavaScript object "javascriptHandler".
        wvContent.addJavascriptInterface(javascriptHandler, "javascriptHandler")
        // This runs during construction, before any loadProduct call, so chatUrl is still empty
        // here.
        wvContent.loadUrl(UrlUtils.getSuffix(chatUrl, javascriptHandler.getSuffixParams()))
        wvContent.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webview: WebView, url: String?): Boolean {
                // Null or blank URLs get default WebView loading.
                url ?: return false
                if (url.isNullOrBlank()) return false
                return handleUrlLoading(webview, url)
            }
        })
        wvContent.webChromeClient = ChromeClient()
    }
}

/*
 * Shows an H5 music-picking page in a WebView with a JavaScript bridge, and closes when the close
 * button is tapped. getParam reads the page parameters from the intent into the companion-level
 * h5Params, which every instance of this screen shares. onCreate must call getParam and create
 * jtoJHandle before initView, because initView reads both. The start URL goes through
 * setUrlHeightParams, which adds suffix params for nodeapi.ydl hosts, then through pinjie, which
 * may drop the query string of doctor links, and then through loadUrl. Same-host links stay in the
 * WebView, other http(s) links go to an outside viewer, and switchSound posts a SoundSwitchEvent
 * on the default EventBus.
 */
package com.welreno.muse.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import event.SoundSwitchEvent
import com.obtenia.webview.H5Params
import com.obtenia.webview.TellData
import com.obtenia.webview.WebViewHelper
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.muse.R
import de.greenrobot.event.EventBus
import jsbridge.JavascriptHandler
import kotlin.text.Regex
import kotlinx.android.synthetic.main.dialog_choose_music.*
import org.json.JSONException
import org.json.JSONObject
import toast.ToastUtil3
import urlutil.UrlUtils

/**
 * 选择音乐Dailog
 */
class ChooseMusicActivity : BaseActivity() {

    private val TAG = ChooseMusicActivity::class.java.simpleName
    /**
     * Assigned in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jtoJHandle: JavascriptHandler
    /**
     * Intent extra key whose value is a JSON string with a "url" field.
     */
    val ROUTER_PARAMS = "routerParam"

    /**
     * If both extras are present, the router JSON wins and replaces the serialized H5Params. If
     * the JSON is malformed or has no "url", the JSONException is only printed and the serialized
     * value, or null, is kept.
     */
    private fun getParam() {
        intent?.let {
            h5Params = it.getSerializableExtra(PARAMS) as? H5Params
            if (it.hasExtra(ROUTER_PARAMS)) {
                val url = it.getStringExtra(ROUTER_PARAMS)
                try {
                    h5Params = H5Params(JSONObject(url).getString("url"), "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initView() {

        // Drops any interfaces registered under these three names before the bridge below is
        // added.
        wv_choose_music.removeJavascriptInterface("searchBoxJavaBridge_")
        wv_choose_music.removeJavascriptInterface("accessibility")
        wv_choose_music.removeJavascriptInterface("accessibilityTraversal")

        val webSettings = wv_choose_music.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "GBK"
        webSettings.domStorageEnabled = true
        webSettings.textZoom = 100
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.blockNetworkImage = false
        webSettings.mixedContentMode = -1
        wv_choose_music.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Page scripts reach jtoJHandle as the global object javascriptHandler.
        wv_choose_music.addJavascriptInterface(this.jtoJHandle, "javascriptHandler")

        var url = h5Params?.url
        url = setUrlHeightParams(url)
        ToastUtil3.show(url)
        loadUrl(url, wv_choose_music)
        wv_choose_music.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Compares the request host case-insensitively with the host of h5Params.url. On a
            // match the request is reloaded through loadUrl, so the suffix rule applies to it.
            // Other http/https links are sent to an ACTION_VIEW activity, and failures such as no
            // handler are swallowed. Any other scheme is ignored, and returning true keeps the
            // WebView from navigating on its own.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                //本站页面在此加载, 其它网站的链接交给浏览器
                if (request.url.host.equals(Uri.parse(h5Params?.url ?: "").host, true)) {
                    loadUrl(request.url.toString(), view)
                } else if (request.url.scheme == "http" || request.url.scheme == "https") {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: Exception) {
                    }
                }
                return true
            }
        }

        ll_close.setOnClickListener { finish() }
    }

    private fun pinjie(jumpUrl: String?): String {
        var link = StringBuffer().append(jumpUrl).toString()
        var doctorID = ""
        val spUrlArray = resources.getStringArray(R.array.platform_doctorUrls)
        for (url in spUrlArray) {
            if (link.contains(url)) {
                doctorID = Regex(url).replace(link, "")
                if (doctorID.contains("?")) {
                    doctorID = doctorID.substring(0, doctorID.indexOf("?"))
                }
                try {
                    doctorID.toLong() //判断是否为数字
                    if (!doctorID.contains("/") && link.contains("?")) {
                        link = link.substring(0, link.indexOf("?"))
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }

        return link
    }

    /**
     * Adds suffix params only when the parsed host contains "nodeapi.ydl". Any exception is
     * printed and the URL is left unchanged, and the result always goes through pinjie.
     */
    private fun setUrlHeightParams(url: String?): String {
        var urlHost: String?
        var backUrl = url
        try {
            urlHost = Uri.parse(url).host
            urlHost = urlHost ?: ""
            if (!TextUtils.isEmpty(urlHost) && urlHost.contains("nodeapi.ydl")) {
                backUrl = UrlUtils.getSuffix(url, jtoJHandle.getSuffixParams())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return pinjie(backUrl)
    }

    override fun layoutResId(): Int = R.layout.dialog_choose_music

    /**
     * Does nothing for a null or empty URL. Suffix params are added only when h5Params exists and
     * its suffix flag is true.
     */
    fun loadUrl(url: String?, web: WebView) {
        var url = url
        if (TextUtils.isEmpty(url)) {
            return
        }

        if (h5Params != null && h5Params!!.suffix) {
            url = UrlUtils.getSuffix(url, jtoJHandle.getSuffixParams())
        }
        web.loadUrl(url ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getParam()
        // Passes this activity, null and a fresh TellData to the shared web service's handler
        // factory.
        this.jtoJHandle = WebViewHelper.instance.getWebService().getJavascripHandler(this, null, TellData())
        initView()
    }

    override fun initDataAndEvent() {
    }

    /**
     * The nullable strings are forced with !!, so a null title, url, imageUrl, artist or lyric
     * throws NullPointerException before anything is posted. mode is passed to the event
     * constructor before title, not last.
     */
    fun switchSound(soundType: Int, soundId: Long, position: Int, status: Int, title: String?, url: String?, imageUrl: String?, artist: String?, lyric: String?, mode: Int) {
        val inputSwitchEvent = SoundSwitchEvent(soundType, soundId, position, status, mode, title!!, url!!, imageUrl!!, artist!!, lyric!!)
        EventBus.getDefault().post(inputSwitchEvent)
    }

    /**
     * h5Params lives here rather than on the instance, so each new launch overwrites the value
     * seen by any other open instance.
     */
    companion object {
        const val PARAMS = "h5Params"
        private var h5Params: H5Params? = null
        fun start(context: Context, h5Params: H5Params) {
            val intent = Intent(context, ChooseMusicActivity::class.java)
            intent.putExtra(PARAMS, h5Params)
            context.startActivity(intent)
        }
    }
}

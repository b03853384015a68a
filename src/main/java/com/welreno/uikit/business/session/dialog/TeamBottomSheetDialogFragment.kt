/*
 * Shows a web page inside a bottom sheet dialog and routes payment links out of the page.
 * showBottomSheetDialog puts the URL in the arguments and shows the sheet. onViewCreated then
 * reads that URL, binds the views and calls webViewInit, which sets up the web view and its
 * JavaScript handler and loads the URL with the handler's suffix parameters. Once the dialog is
 * shown, its show listener finds the sheet container, sizes it and changes the title bar as the
 * sheet is expanded, dragged or collapsed. The fragment is registered with EventBus from onCreate
 * to onDestroy, and either event type runs webViewInit again, which reloads the page.
 */
package com.welreno.uikit.business.session.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.obtenia.webview.ProgressWebView
import com.obtenia.webview.TellData
import com.obtenia.webview.WebViewHelper
import com.welreno.im.R
import com.welreno.im.api.service.IImService
import com.welreno.user.api.service.IUserService

import com.obtenia.ydlcommon.modular.ServiceLocator
import de.greenrobot.event.EventBus
import urlutil.UrlUtils
import jsbridge.JavascriptHandler
import event.EventMessage
import com.welreno.ydlcommon.event.RefreshEvent
import toast.ToastUtil3
import kotlin.math.roundToInt

/**
 * Show it through showBottomSheetDialog, because onViewCreated reads the URL from arguments that
 * only that method sets.
 */
class TeamBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * These views are bound in onViewCreated, and the web and sheet callbacks and both onEvent
     * handlers read them after that.
     */
    lateinit var wv_content: com.obtenia.webview.ProgressWebView
    lateinit var text_title: TextView
    lateinit var line: View
    lateinit var rl_title: View
    /**
     * On Android 4.4.3 and 4.4.4, this flag lets the script-wrapped WeChat pay redirect load only
     * once per fragment instance.
     */
    private var firstVisitWXH5PayUrl = true
    /**
     * Prefixes the method with "javascript:" (so "foo()" becomes "javascript:foo()") and posts
     * loadUrl to the view's queue, so it runs on the UI thread; exceptions are only printed.
     */
    private fun callJsFun(mWebView: ProgressWebView, method: String) {
        val sb = StringBuffer()
        sb.append("javascript:").append(method)
        mWebView.post {
            try {
                mWebView.loadUrl(sb.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * webViewInit sets this before it calls loadUrl, so each load uses the suffix parameters of
     * the current handler.
     */
    var mJtoJHandle: JavascriptHandler? = null
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * Stays null until the dialog's show listener runs, so calling setMaxHeight before then has no
     * effect.
     */
    var bottomSheet: FrameLayout? = null

    private fun loadUrl() {
        // Builds the address from jumpUrl plus the handler's suffix parameters, and rebuilds it on
        // every webViewInit.
        val loadUrlAdress = UrlUtils.getSuffix(jumpUrl, mJtoJHandle?.getSuffixParams())
        wv_content.loadUrl(loadUrlAdress)
    }

    /**
     * Takes a height in pixels; the show listener passes the full screen height so the expanded
     * sheet can fill the screen.
     */
    private fun setMaxHeight(max_height: Int) {
        bottomSheet?.layoutParams?.height = max_height
        bottomSheet?.requestLayout()
    }

    /**
     * Returns true when this method has dealt with the URL, so the web view does not load it
     * itself; false lets the web view go on with the load.
     */
    private fun shouldOverridePayUrl(webview: WebView, url: String): Boolean {
        var url = url
        // 支付宝
        if (url.startsWith("alipays://") || url.startsWith("alipay")) {
            // A launch failure is ignored, yet the method still returns true, so the web view
            // never tries to open the alipay scheme.
            try {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            } catch (e: Exception) {
            }

            return true
        } else if (url.startsWith("weixin://")) {
            // 微信
            try {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            } catch (e: Exception) {
                // The toast is the only sign that no app could handle the weixin scheme.
                ToastUtil3.showToast("该手机没有安装微信")
            }

            return true
        } else if (url.contains("wx.tenpay.com")) {
            val headers = HashMap<String, String>(1)
            val returnUrl = Uri.parse(url).getQueryParameter("redirect_url") ?: return false
            val uri = Uri.parse(returnUrl)
            val host = uri.scheme + "://" + uri.host
            headers["Referer"] = host
            val version = android.os.Build.VERSION.RELEASE
            // On these two releases, an HTML page that redirects by script is loaded with the host
            // as base URL, in place of the header. The method then returns false.
            if (("4.4.3" == version || "4.4.4" == version)) {
                if (firstVisitWXH5PayUrl) {
                    url = """<script>window.location.href="$url";</script>"""
                    webview.loadDataWithBaseURL(host, url, "text/html", "utf-8", null)
                    firstVisitWXH5PayUrl = false
                }
            } else {
                // On other releases, the page is reloaded with the Referer header, and true
                // cancels the original navigation.
                webview.loadUrl(url, headers)
                return true
            }
            return false
        } else if (url.contains("alipay")) {
            return false
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun webViewInit(wv_content: ProgressWebView) {
        ServiceLocator.getService(IUserService::class.java).isLogin()
        val mWebSettings = wv_content.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.defaultTextEncodingName = "GBK"
        mWebSettings.domStorageEnabled = true
        mWebSettings.setAppCachePath(context?.cacheDir?.absolutePath.toString())
        mWebSettings.allowFileAccessFromFileURLs = false
        mWebSettings.setAppCacheEnabled(true)// 支持应用缓存
        mWebSettings.allowFileAccess = false// 不支持file协议
        mWebSettings.blockNetworkImage = false
        wv_content.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Each call makes a new handler, exposes it to page scripts as "javascriptHandler" and
        // then reloads the page.
        val mJtoJFun = WebViewHelper.webService.getJavascripHandler(requireActivity(), wv_content, TellData())
        mJtoJHandle = mJtoJFun
        wv_content.addJavascriptInterface(mJtoJFun, "javascriptHandler")
        loadUrl()

        // Returns false so the web view still handles the touch. canScrollVertically(-1) is false
        // only when the page is at its top.
        wv_content.setOnTouchListener { _, _ ->
            // 页面已在顶部时允许外层拦截滑动，否则由网页自己滚动
            if (!wv_content.canScrollVertically(-1)) {
                wv_content.requestDisallowInterceptTouchEvent(false)
            } else {
                wv_content.requestDisallowInterceptTouchEvent(true)
            }
            false
        }

        wv_content.webViewClient = (object : WebViewClient() {
            // A null or blank URL is left to the web view's own handling.
            override fun shouldOverrideUrlLoading(webview: WebView, url: String?): Boolean {
                return if (url.isNullOrBlank()) false else shouldOverridePayUrl(webview, url)
            }
        })
        wv_content.webChromeClient = (object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The title goes into the header, whose visibility the sheet-state callback
                // controls.
                text_title.text = title
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun openFileChooser(
                    valueCallback: ValueCallback<Uri>,
                    acceptType: String,
                    capture: String
            ) {
            }

            override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                return true
            }

            override fun onJsAlert(
                    webView: WebView,
                    url: String,
                    message: String,
                    jsResult: JsResult
            ): Boolean {
                return super.onJsAlert(webView, url, message, jsResult)
            }
        })

    }

    /**
     * A blank uid returns 0 without asking the IM service, which is reached through ARouter.
     */
    fun getUnReadByUid(uid: String): Int {
        return if (uid.isBlank()) 0 else ARouter.getInstance().navigation(IImService::class.java).getUnReadByUid(uid)

    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
        // Both onEvent methods call webViewInit on wv_content, which is bound in onViewCreated.
        EventBus.getDefault().register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container can be found only after the dialog has been shown.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
            // The peek height is 80% of the screen height; for example, a 2000 px screen gives
            // 1600 px.
            behavior?.peekHeight = (0.8f * resources.displayMetrics.heightPixels).roundToInt()
            setMaxHeight(resources.displayMetrics.heightPixels)
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // When the sheet is expanded, it turns white and shows the title. While it is
                    // dragged, it uses the drawable background and hides the title. Each state
                    // shows the line except expanded. For URLs that contain "payPage=1", rl_title
                    // is never set to visible here.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            bottomSheet.background = ColorDrawable(Color.WHITE)

                            if (!jumpUrl.contains("payPage=1")) {
                                rl_title.visibility = View.VISIBLE
                                text_title.visibility = View.VISIBLE
                                line.visibility = View.GONE
                            }
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            bottomSheet.setBackgroundResource(R.drawable.team_bottom_webview)
                            if (!jumpUrl.contains("payPage=1")) {
                                rl_title.visibility = View.VISIBLE
                            }
                            text_title.visibility = View.GONE
                            line.visibility = View.VISIBLE
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (!jumpUrl.contains("payPage=1")) {
                                rl_title.visibility = View.VISIBLE
                            }
                            line.visibility = View.VISIBLE
                        }
                        else -> {
                            // do nothings
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }


        return bottomSheetDialog

    }


    companion object {
        /**
         * showBottomSheetDialog writes this key and onViewCreated reads it.
         */
        private const val KEY_JUMP_URL = "jumpUrl"

    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed when the fragment is, after the superclass teardown.
        wv_content.destroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any EventMessage sets up the web view again and reloads jumpUrl.
     */
    fun onEvent(entityEvent: EventMessage) {
        webViewInit(wv_content)
    }


    /**
     * True between onResume and onPause; only these two callbacks change it.
     */
    private var hasOnResume: Boolean = false
    override fun onPause() {
        super.onPause()
        hasOnResume = false
    }

    override fun onResume() {
        super.onResume()
        hasOnResume = true
    }

    lateinit var jumpUrl: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty string instead of null, so the contains("payPage=1")
        // checks still work.
        jumpUrl = arguments?.getString(KEY_JUMP_URL).orEmpty()
        wv_content = view.findViewById(R.id.wv_content)
        text_title = view.findViewById(R.id.text_title)
        line = view.findViewById(R.id.line)
        rl_title = view.findViewById(R.id.rl_title)
        webViewInit(wv_content)
    }

    /**
     * Looks up views in the dialog's decor view, so the dialog window must exist first. The
     * cancelable flag decides whether a tap outside cancels the dialog and whether the sheet can
     * be hidden.
     */
    override fun setCancelable(cancelable: Boolean) {
        val dialog = dialog
        val touchOutSide = dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.touch_outside)
        val bottomSheet = dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (cancelable) {
            touchOutSide?.setOnClickListener {
                if (dialog != null && dialog.isShowing) {
                    dialog.cancel()
                }
            }
            // When isHideable is true, the sheet can be swiped down until it is hidden.
            BottomSheetBehavior.from<View>(bottomSheet!!).isHideable = true
        } else {
            touchOutSide?.setOnClickListener(null)
            BottomSheetBehavior.from<View>(bottomSheet!!).isHideable = false
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.team_webview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showBottomSheetDialog(activity: FragmentActivity, jumpUrl: String) {
        val bundle = Bundle()
        // The arguments must be set before show() so the fragment has them when it creates its
        // view.
        bundle.putString(KEY_JUMP_URL, jumpUrl)
        arguments = bundle
        show(activity.supportFragmentManager, "team_bottom_showdialog")
    }

    /**
     * Handled the same way as EventMessage: webViewInit runs again and the page reloads.
     */
    fun onEvent(entityEvent: RefreshEvent) {
        webViewInit(wv_content)
    }
}

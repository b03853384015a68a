/*
 * Turns JavaScript bridge messages from a WebView page into native actions, for pages hosted in an
 * activity or in a fragment. Each getJavascripHandler overload wraps the WebView in a
 * JavascriptHandlerImpl. Its JsDataCallback sends confide and video requests to connectionJava,
 * and pay requests to a ConfidePayDialog. The dialog's ConfidePayCallback calls connectionJava
 * again once payment succeeds. The TellData given when the handler is built is captured and
 * serialized only when a call is actually placed.
 */
package com.obtenia.js

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.obtenia.audioim.api.IAudioImService
import com.obtenia.webview.IWebService
import com.obtenia.webview.bridge.data.JsData
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.NewH5Fragment
import com.obtenia.webview.TellData
import com.obtenia.ydlcommon.utils.ClickUtils
import jsbridge.JavascriptHandler
import logger.CallLogger
import com.obtenia.ydlcommon.modular.ServiceLocator
import toast.ToastUtil3
import confide.ConfidePay
import com.welreno.ydl_pay.pay.dialog.ConfidePayDialog

/**
 * ARouter registers this implementation under this path, so callers can resolve IWebService
 * without depending on this class.
 */
@Route(path = "/web/webservice")
class WebServiceImpl : IWebService {
    /**
     * Nothing needs setting up, so the handlers can be built right after lookup.
     */
    override fun init(context: Context) {}

    /**
     * Activity-hosted variant: every callback acts on the activity passed here, which the callback
     * object keeps for its lifetime.
     */
    override fun getJavascripHandler(activity: Activity, webView: WebView?, tellData: TellData): JavascriptHandler =
        JavascriptHandlerImpl(
            webView,
            object : JsDataCallback(activity) {

                override fun onConfide(jsData: JsData?) {
                    // When ClickUtils.isFastClick reports a rapid repeat, the request is dropped,
                    // so one double tap cannot start two calls or two RTM logins.
                    if (ClickUtils.isFastClick()) {
                        return
                    }
                    // A missing id becomes 0L, and a missing confideType becomes 1 in both call
                    // paths below.
                    val id = jsData?.id ?: 0L
                    // When RTM is offline, the call waits until loginRtm, using the current user's
                    // uid, reports back. The call starts only if login succeeded; otherwise a
                    // toast tells the user to dial again.
                    if (!ServiceLocator.get(IAudioImService::class.java).getIsOnlineRtm()) {
                        //rtm掉线，需要重新登陆
                        CallLogger.instance.log("Rtm", "WebServiceImpl#getJavascripHandler#login()2")
                        ServiceLocator.get(IAudioImService::class.java)
                            .loginRtm(AppServices.userManager().getUserInfo()?.uid) { success, _ ->
                                if (success) {
                                    connectionJava(
                                        id,
                                        jsData?.confideType ?: 1,
                                        activity,
                                        tellData,
                                        jsData?.callType
                                    )
                                } else {
                                    ToastUtil3.show("请重新拨打")
                                }
                            }
                    } else {
                        connectionJava(
                            id,
                            jsData?.confideType ?: 1,
                            activity,
                            tellData,
                            jsData?.callType
                        )
                    }
                }

                // Video requests ignore jsData.confideType and always pass type 3. Unlike
                // onConfide, they do not check RTM first.
                override fun onConfideVideo(jsData: JsData?) {
                    if (ClickUtils.isFastClick()) {
                        return
                    }
                    val id = jsData?.id ?: 0L
                    connectionJava(
                        id,
                        3,
                        activity,
                        tellData,
                        jsData?.callType
                    )
                }

                override fun onTitle(jsData: JsData?) {

                    // Only NewH5Activity can show the page title; other host activities ignore it.
                    if (activity is NewH5Activity) {
                        activity.setWebViewTitle(jsData?.title)
                    }
                }

                // Builds the payment from the page's fields with defaults: the title "倾诉服务",
                // coupon and available money of 0.00, and an empty payId and confideUrl.
                // orderPrice and merchantType may stay null. An empty confideUrl makes a
                // successful payment start the call instead of opening a page.
                override fun onPay(jsData: JsData?) {
                    val confidePay: ConfidePay = ConfidePay(
                        jsData?.payTitle ?: "倾诉服务",
                        jsData?.orderPrice,
                        jsData?.coupnPrice ?: 0.00,
                        jsData?.avliableMoney ?: 0.00,
                        jsData?.payId ?: "",
                        jsData?.confideUrl ?: "",
                        jsData?.merchantType
                    )
                    // confideType stays nullable here; ConfidePayCallback applies the default of 1
                    // after payment.
                    val id = jsData?.id ?: 0L
                    confidePayDialog(
                        id,
                        jsData?.confideType,
                        activity,
                        confidePay,
                        jsData?.callType
                    )
                }

                // Refresh requests from the page are accepted and ignored.
                override fun onRefresh(jsData: JsData?) {

                }

                // Back navigation is handled only when the host is NewH5Activity.
                override fun back() {
                    if (activity is NewH5Activity) {
                        activity.goBack()
                    }
                }
            })


    /**
     * Each call resolves the activity through requireActivity, which throws if the fragment is no
     * longer attached. The RTM login callback, which may come after the page is left, then does
     * nothing.
     */
    override fun getJavascripHandler(fragment: Fragment, webView: WebView?, tellData: TellData): JavascriptHandler =
        JavascriptHandlerImpl(
            webView,
            object : JsDataCallback(fragment.requireActivity()) {
                // Same fast-click guard and defaults as the activity variant, but the activity is
                // taken from the fragment each time.
                override fun onConfide(jsData: JsData?) {
                    if (ClickUtils.isFastClick()) {
                        return
                    }
                    val id = jsData?.id ?: 0L
                    // Same relogin flow as the activity handler. The log text ends in 1 rather
                    // than 2, so the logs show which variant triggered the login.
                    if (!ServiceLocator.get(IAudioImService::class.java).getIsOnlineRtm()) {
                        //rtm掉线，需要重新登陆
                        CallLogger.instance.log("Rtm", "WebServiceImpl#getJavascripHandler#login()1")
                        ServiceLocator.get(IAudioImService::class.java)
                            .loginRtm(AppServices.userManager().getUserInfo()?.uid) { success, _ ->
                                if (success) {
                                    fragment.activity?.let { host ->
                                        connectionJava(
                                            id,
                                            jsData?.confideType ?: 1,
                                            host,
                                            tellData,
                                            jsData?.callType
                                        )
                                    }
                                } else {
                                    ToastUtil3.show("请重新拨打")
                                }
                            }
                    } else {
                        // RTM is already online, so the call starts right away on the fragment's
                        // current activity.
                        connectionJava(
                            id,
                            jsData?.confideType ?: 1,
                            fragment.requireActivity(),
                            tellData,
                            jsData?.callType
                        )
                    }
                }

                // As in the activity variant, video always uses type 3 and skips the RTM check.
                override fun onConfideVideo(jsData: JsData?) {
                    if (ClickUtils.isFastClick()) {
                        return
                    }
                    val id = jsData?.id ?: 0L
                    connectionJava(
                        id,
                        3,
                        fragment.requireActivity(),
                        tellData,
                        jsData?.callType
                    )
                }

                // Same payment mapping as the activity variant; the dialog is attached to the
                // fragment's current activity.
                override fun onPay(jsData: JsData?) {

                    val confidePay: ConfidePay = ConfidePay(
                        jsData?.payTitle ?: "倾诉服务",
                        jsData?.orderPrice,
                        jsData?.coupnPrice ?: 0.00,
                        jsData?.avliableMoney ?: 0.00,
                        jsData?.payId ?: "",
                        jsData?.confideUrl ?: "",
                        jsData?.merchantType
                    )
                    val id = jsData?.id ?: 0L
                    confidePayDialog(
                        id,
                        jsData?.confideType,
                        fragment.requireActivity(),
                        confidePay,
                        jsData?.callType
                    )
                }

                // Refresh requests are ignored here as well.
                override fun onRefresh(jsData: JsData?) {

                }

                // Lets the page turn pull-down refresh on or off through jsData.switch. This
                // applies only to NewH5Fragment, and null data is ignored.
                override fun onSwitchRefresh(jsData: JsData?) {
                    if (fragment is NewH5Fragment && jsData != null) {
                        fragment.hasShowDownRefresh(jsData.switch)
                    }
                }
            })

    /**
     * Shows the payment dialog with a ConfidePayCallback bound to this service. A successful
     * payment therefore returns to connectionJava with tellData null, or opens the confideUrl
     * page.
     */
    private fun confidePayDialog(
        id: Long?,
        type: Int?,
        activity: Activity,
        confidePay: ConfidePay,
        callType: String?
    ) {
        // setListener's return value is used directly as the dialog, so the listener is attached
        // before show is called.
        val dialog =
            ConfidePayDialog(activity).setListener(
                ConfidePayCallback(
                    confidePay,
                    this,
                    id,
                    type,
                    activity,
                    callType
                )
            )
        // The ConfidePay is passed to show, which gives the dialog the title, prices and ids built
        // from the page.
        dialog.show(confidePay)
    }

    /**
     * 拨打
     */
    @SuppressLint("CheckResult")
    internal fun connectionJava(
        id: Long, type: Int, activity: Activity, tellData: TellData?, callType: String?
    ) {
        // The actual dialing is delegated to AppServices.jsManager(). tellData travels as a JSON
        // string; from the payment path it is null, which Gson writes as "null".
        try {
            AppServices.jsManager().connectionJava(
                id,
                type,
                activity,
                Gson().toJson(tellData),
                callType
            )
        } catch (e: Exception) {
            // Any exception is printed and not rethrown, so the page and the user get no failure
            // signal from this method.
            e.printStackTrace()
        }

    }
}

/*
 * Supplies the JavaScript handler for pages shown in NewH5Activity, turning each page call into an
 * activity update, a confide connection or a payment dialog. The activity and tellData captured by
 * getJavascripHandler are shared by every callback. startConfide and startConfideType3 go straight
 * to connectionJava. showPayDialog goes through confidePayDialog, which either connects the same
 * way or opens a new H5 page once payment succeeds.
 */
package com.jalvitra.welreno.modular.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.modular.service.jsbridge.H5Bridge
import com.jalvitra.welreno.modular.service.jsbridge.JsHandlerImpl
import com.google.gson.Gson
import com.obtenia.confide.api.IConfideService
import com.obtenia.webview.H5Params
import com.obtenia.webview.IWebService
import com.obtenia.webview.JavascriptHandler
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.TellData
import com.obtenia.webview.model.H5JsBean
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.utils.ClickUtils
import com.welreno.ydl_pay.pay.dialog.ConfidePayDialog
import com.welreno.ydl_pay.pay.dialog.PayInfo
import com.welreno.ydl_pay.pay.dialog.PayResultListener

/**
 * Registers this implementation under the path string so the router can look it up.
 */
@Route(path = "/web/webservice")
class WebServiceImpl : IWebService {

    override fun init(context: Context) {
    }

    /**
     * The caller must pass a NewH5Activity, because any other Activity makes the cast throw
     * ClassCastException.
     */
    override fun getJavascripHandler(activity: Activity, tellData: TellData): JavascriptHandler {
        val mActivity = activity as NewH5Activity
        return JsHandlerImpl(object : H5Bridge(mActivity) {

            override fun onAction() {
                mActivity.handleAction()
            }


            override fun updateTitle(params: H5JsBean.JsParams?) {
                mActivity.setWebTitle(params?.title)
            }

            override fun startConfide(params: H5JsBean.JsParams?) {
                // Ignore repeated taps
                if (ClickUtils.isFastClick()) return
                // A missing id becomes 0 and a missing type becomes 1, so null params give
                // connectionJava(0, 1, activity, tellData, null).
                this@WebServiceImpl.connectionJava(params?.id ?: 0, params?.confideType ?: 1, mActivity, tellData, params?.callType)
            }

            override fun onOtherAction(params: H5JsBean.JsParams?) {
            }

            override fun startConfideType3(params: H5JsBean.JsParams?) {
                if (ClickUtils.isFastClick()) return
                // Same path as startConfide, except the type is always 3 whatever
                // params.confideType holds.
                this@WebServiceImpl.connectionJava(params?.id ?: 0, 3, mActivity, tellData, params?.callType)
            }

            override fun showPayDialog(params: H5JsBean.JsParams?) {
                // A missing title, payId or url becomes an empty string, and a missing coupon or
                // available amount becomes 0.0; orderPrice and merchantType pass through still
                // nullable.
                val informationInfo = PayInfo(
                        params?.payTitle ?: "",
                        params?.orderPrice,
                        params?.coupnPrice ?: 0.0,
                        params?.avliableMoney ?: 0.0,
                        params?.payId ?: "",
                        params?.confideUrl ?: "",
                        params?.merchantType)

                // id and type stay nullable here and get their defaults only when payment
                // succeeds.
                this@WebServiceImpl.confidePayDialog(params?.id, params?.confideType, mActivity, informationInfo, params?.callType)
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun connectionJava(id: Int, confidType: Int, activity: NewH5Activity, tellData: TellData?, callType: String?) {
        try {
            // tellData goes to the located confide service as a Gson JSON string rather than as an
            // object.
            ServiceLocator.provide(IConfideService::class.java).connectionJava(id, confidType, activity, Gson().toJson(tellData), callType)
        } catch (e: Exception) {
        }

    }

    private fun confidePayDialog(id: Int?, confidType: Int?, activity: NewH5Activity, informationInfo: PayInfo, callType: String?) {
        // The listener is attached before show, so the payment result reaches the callbacks below.
        ConfidePayDialog(activity as Activity).setListener(object : PayResultListener {


            override fun onPaySuccess() {
                // Without a confide url, connect directly; otherwise open the url
                if (TextUtils.isEmpty(informationInfo.confideUrl))
                    // Uses the same 0 and 1 defaults as startConfide, but passes no tellData on
                    // this path.
                    this@WebServiceImpl.connectionJava(if (id == null) 0 else id, if (confidType == null) 1 else confidType, activity, null, callType)
                else {
                    // The isEmpty check above guarantees the url is non-null here.
                    val mH5Params = H5Params(informationInfo.confideUrl!!, "")
                    NewH5Activity.start(activity, mH5Params)
                }
            }

            override fun onPayFail() {

            }
        }).show(informationInfo)
    }
}

/*
 * Wraps the WeChat and Alipay SDKs in Observables: a back-end pay order goes in, and one PayStatus
 * with its channel comes out on success. Cancel and failure become CustomThrowables, and
 * ThrowableConsumer passes their message on unchanged.
 */
package com.welreno.ydlcommon.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welreno.ydlcommon.http.CustomThrowable
import com.jalvitra.welreno.bean.WxPayParams
import io.reactivex.Observable

/**
 * Pays a back-end order with the WeChat or Alipay SDK: emits the PayStatus when the SDK reports
 * it paid, fails with the text to show when it was cancelled or failed.
 */
object RxPay {

    const val WECHAT = "wechat"
    const val ALIPAY = "alipay"

    fun wxPay(activity: Activity, option: WxPayParams.WxOption): Observable<PayStatus> = Observable.create { emitter ->
        val api = WXAPIFactory.createWXAPI(activity, option.appid)
        // The handler reads a WeChat response out of the activity's intent. Only ERR_OK emits and
        // completes; user cancel and every other code end the stream with an error.
        api.handleIntent(activity.intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq) {}

            override fun onResp(resp: BaseResp) {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        emitter.onNext(PayStatus(WECHAT))
                        emitter.onComplete()
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> emitter.onError(CustomThrowable("支付已取消"))
                    else -> emitter.onError(CustomThrowable("支付失败"))
                }
            }
        })
        val req = PayReq()
        req.appId = option.appid
        req.partnerId = option.partnerid
        req.prepayId = option.prepayid
        req.nonceStr = option.noncestr
        req.timeStamp = option.timestamp
        // This is the fixed value the WeChat app-pay request expects; the other fields are copied
        // from the back end's signed option.
        req.packageValue = "Sign=WXPay"
        req.sign = option.sign
        if (!api.sendReq(req)) emitter.onError(CustomThrowable("请先安装微信"))
    }

    fun aliPay(activity: Activity, orderInfo: String): Observable<PayStatus> = Observable.fromCallable {
        // payV2 blocks until the Alipay flow ends, so this Observable must be subscribed off the
        // main thread.
        val result = PayTask(activity).payV2(orderInfo, true)
        // resultStatus "9000" means paid and "6001" means cancelled by the user. Any other value,
        // for example "4000", reaches the else branch and is reported as a failure.
        when (result["resultStatus"]) {
            "9000" -> PayStatus(ALIPAY)
            "6001" -> throw CustomThrowable("支付已取消")
            else -> throw CustomThrowable("支付失败")
        }
    }
}

/*
 * Builds a payment sheet in code for the order passed to show(pay): the title, the amount due, a
 * coupon line when there is one, and the balance. onCreate builds nothing without that order, so
 * show(pay) is the entry point. A tap starts one request, either a balance payment or WeChat
 * options handed to RxPay. The outcome returns on the main thread: success closes the sheet, and
 * failure re-enables the button and shows a toast. Both listeners hear every outcome.
 */
package com.welreno.ydl_pay.pay.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.params.BalancePayParam
import com.welreno.ydlcommon.http.params.PayParam
import com.welreno.ydlcommon.http.response.WXPay
import com.welreno.ydlcommon.pay.RxPay
import confide.ConfidePay
import confide.ConfidePayListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import toast.ToastUtil3
import java.text.DecimalFormat

/**
 * 倾诉支付弹窗：显示订单、优惠与余额；余额够付时用余额支付，否则走微信支付。结果交给监听，失败时提示原因
 */
class ConfidePayDialog(private val activity: Activity) : Dialog(activity) {

    /**
     * Both listeners may be set at once; each outcome calls whichever ones are non-null.
     */
    private var listener: ConfidePayListener? = null
    private var resultListener: PayResultListener? = null
    private var pay: ConfidePay? = null
    /**
     * The payment in flight; the dismiss listener disposes it.
     */
    private var request: Disposable? = null

    lateinit var tvPrice: TextView
    lateinit var btnPay: Button

    fun setListener(listener: ConfidePayListener) = apply { this.listener = listener }

    fun setListener(listener: PayResultListener) = apply { resultListener = listener }

    fun setPayCallback(callback: ConfidePayListener) = setListener(callback)

    fun show(pay: ConfidePay) {
        this.pay = pay
        // While the activity is finishing, the order is still stored but the dialog stays hidden.
        if (!activity.isFinishing) show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = pay ?: return
        // Two fixed decimals, so 12.5 shows as 12.50.
        val money = DecimalFormat("0.00")
        // Balance pays when it is at least the amount due: 30.00 against 29.90 pays by balance,
        // and equal amounts do too.
        val balance = info.availableMoney >= info.needPay()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
        }
        root.addView(TextView(context).apply { text = info.title ?: "倾诉服务" })
        tvPrice = TextView(context).apply { text = "¥" + money.format(info.needPay()) }
        root.addView(tvPrice)
        if (info.couponMoney > 0) root.addView(TextView(context).apply { text = "优惠券 -¥" + money.format(info.couponMoney) })
        root.addView(TextView(context).apply { text = "账户余额 ¥" + money.format(info.availableMoney) })
        btnPay = Button(context).apply {
            text = if (balance) "余额支付" else "微信支付"
            setOnClickListener { pay(info, balance) }
        }
        root.addView(btnPay)
        setContentView(root)
        // Any way of closing the sheet drops the pending request, so its callbacks don't run after
        // the sheet is gone.
        setOnDismissListener { request?.dispose() }
    }

    private fun pay(info: ConfidePay, balance: Boolean) {
        // The button stays disabled until a failure, so a second tap can't start a second payment.
        btnPay.isEnabled = false
        val result: Observable<*> = if (balance) {
            YdlDataManager.http.pay(BalancePayParam(info.payId)).compose(RxUtils.resultData<Any>())
        } else {
            YdlDataManager.http.wxPay(PayParam.WxPayParam(info.payId))
                .compose(RxUtils.resultData<WXPay>())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { RxPay.wxPay(activity, it.option) }
        }
        request = result.observeOn(AndroidSchedulers.mainThread()).subscribe({
            dismiss()
            listener?.onSuccess()
            resultListener?.onPaySuccess()
        }, {
            // The button is enabled again for a retry; the toast shows the error's message, or
            // 支付失败 when the error has none.
            btnPay.isEnabled = true
            ToastUtil3.show(activity, it.message ?: "支付失败")
            listener?.onError()
            resultListener?.onPayFail()
        })
    }
}

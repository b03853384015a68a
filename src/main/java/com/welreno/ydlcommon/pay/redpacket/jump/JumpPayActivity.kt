/*
 * Acts as a pass-through screen: it shows a progress dialog, asks its presenter for coupons, then
 * opens PayActivity with the pay parameters and the coupon list, and closes. If the coupon request
 * fails or errors, it still opens payment, but with an empty coupon list. When no PayParams extra
 * was supplied, a default PayParams() is used.
 */
package com.welreno.ydlcommon.pay.redpacket.jump

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.pay.PayActivity
import com.welreno.ydlcommon.pay.PayParams
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketPayBean

class JumpPayActivity : MVPActivity<IJumpPayContract.Presenter>(), IJumpPayContract.View {
    override fun layoutResId(): Int {
        return 0
    }

    override fun createPresenter(): IJumpPayContract.Presenter {
       return JumpPayPresenterImpl(this)
    }

    private var payParams: PayParams? = null

    /**
     * Without the PARAM extra, payParams stays null, and the later callbacks substitute a default
     * PayParams().
     */
    private fun getParam() {
        if (intent == null) {
            finish()
        }
        if (intent.hasExtra(PARAM)) {
            this.payParams = intent.getParcelableExtra<PayParams>(PARAM)
        }
    }

    /**
     * The progress dialog is shown before the request is made. Parameters are read first so that
     * payParams is set before any result arrives.
     */
    override fun initDataAndEvent() {
        showProgressDialog()
        getParam()
        supportActionBar?.hide()
        presenter.requestCoupon()
    }

    override fun couponResult(data: ArrayList<RedPacketBean>) {
        dismissProgressDialog()
        if (payParams == null){
            jumpPay(RedPacketPayBean(PayParams(), data))
        }else {
            jumpPay(RedPacketPayBean(payParams!!, data))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK is set whatever the requestCode, resultCode or data.
        setResult(Activity.RESULT_OK)
    }

    /**
     * A failure does not stop payment; the user goes on with no coupons to choose from.
     */
    override fun onFailed(msg: String?) {
        dismissProgressDialog()
        if (payParams == null){
            jumpPay(RedPacketPayBean(PayParams(), ArrayList()))
        }else {
            jumpPay(RedPacketPayBean(payParams!!, ArrayList()))
        }
        this.finish()
    }

    private fun jumpPay(data: RedPacketPayBean) {
        startActivity(PayActivity.newIntent(this, data))
        // Finishing here keeps Back from PayActivity from returning to this empty screen.
        this.finish()
    }

    override fun onError(t: Throwable?) {
        dismissProgressDialog()
        if (payParams == null){
            jumpPay(RedPacketPayBean(PayParams(), ArrayList()))
        }else {
            jumpPay(RedPacketPayBean(payParams!!, ArrayList()))
        }
        this.finish()
    }

    companion object {
        private const val PARAM = "param"
        fun start(context: Context, payParams: PayParams) {
            val starter = Intent(context, JumpPayActivity::class.java)
            starter.putExtra(PARAM, payParams)
            context.startActivity(starter)
        }

        /**
         * Builds the same intent as start for callers that launch it themselves, for example to
         * get a result.
         */
        fun newIntent(context: Context, payParams: PayParams): Intent {
            return Intent(context, JumpPayActivity::class.java).putExtra(PARAM, payParams)
        }
    }
}

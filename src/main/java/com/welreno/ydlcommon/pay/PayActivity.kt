/*
 * Shows a checkout screen that splits an amount between a coupon (red packet), the account balance
 * and a WeChat or Alipay payment for whatever is left. One of two intents starts it. getParam
 * reads the extras into payParams or redPacketPayBean and sets inlet, the coupon amount and the
 * coupon text. initView then lays out the screen. For balance-based flows, requestMyBalance fills
 * balanceMoney asynchronously, and setData then calls resetPayMoney, which uses calculation to
 * derive canBalanceMoney and payMoney. The pay button routes by inlet: a recharge that goes
 * straight to an app payment, a balance-or-app choice, or for inlet 2 an order created first whose
 * payId the later payment calls read. Each path that succeeds sets RESULT_OK and finishes.
 */
package com.welreno.ydlcommon.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import androidx.appcompat.app.AlertDialog
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.params.AddOrderParam
import com.welreno.ydlcommon.http.params.BalanceParam
import com.welreno.ydlcommon.http.params.BalancePayParam
import com.welreno.ydlcommon.http.params.PayParam
import com.welreno.ydlcommon.http.params.RechargeParam
import com.welreno.ydlcommon.http.response.Balance
import com.welreno.ydlcommon.http.response.Recharge
import com.welreno.ydlcommon.http.response.TestAddOrderBean
import com.welreno.ydlcommon.http.response.WXPay
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketPayBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketPopWindow
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.UMEventUtils
import com.obtenia.ydlcommon.view.RoundCornerButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

//支付界面
class PayActivity : BaseActivity() {
    /**
     * Each newIntent puts only one of the two extra keys, and getParam checks PARAMS before
     * PARAMS_RED.
     */
    companion object {
        private const val PARAMS = "params"
        private const val PARAMS_RED = "params_redPacket"
        private const val PAY_WECHAT = 1
        private const val PAY_ALI = 2
        /**
         * Builds the plain-params entry. getParam copies inlet from these params only when
         * coupon_money is nonzero; otherwise inlet keeps its default of 1.
         */
        internal fun newIntent(activity: Activity, payParams: PayParams): Intent {
            LogHelper.instance.writeLogSync("跳转到支付界面")
            val intent = Intent(activity, PayActivity::class.java)
            intent.putExtra(PARAMS, payParams)
            return intent
        }

        /**
         * Builds the coupon entry. getParam takes inlet from the bean's payParams and preselects
         * the first coupon in its data list.
         */
        internal fun newIntent(activity: Activity, redPacketPayBean: RedPacketPayBean): Intent {
            LogHelper.instance.writeLogSync("跳转到支付界面")
            val intent = Intent(activity, PayActivity::class.java)
            intent.putExtra(PARAMS_RED, redPacketPayBean)
            return intent
        }


    }

    private var payParams: PayParams? = null

    //入口
    private var inlet = 1

    /**
     * Set only from the PARAMS_RED extra. Its data list is the set of coupons offered in the
     * popup, and its presence also decides whether the remaining-pay row can show when the balance
     * is zero.
     */
    private var redPacketPayBean: RedPacketPayBean? = null

    /**
     * 大会员实体
     */
    private var testAddOrderBean: TestAddOrderBean? = null

    /**
     *  红包popWindow
     */
    private var redPacketPopWindow: RedPacketPopWindow? = null
    /**
     * 个人账户余额
     */
    private var balanceMoney = 0.0f
    /**
     * 真正使用的余额
     */
    private var canBalanceMoney = 0.0f
    /**
     * 真实需要支付的费用
     */
    private var payMoney = 0.0f
    /**
     * 需要支付的红包金额
     */
    private var redPacketMoney = 0.0f

    /**
     * 需要支付的红包id
     */
    private var redPacketId: String? = "0"

    /**
     * 加载进度弹窗
     */
    private var dialog: AlertDialog? = null

    /**
     * 加载弹窗view
     */
    private var dialogContentView: View? = null

    /**
     * 0 微信、1 支付宝
     */
    private var select = 0

    /**
     * Filled inside recharge's flatMap from the server response and returned to the caller in the
     * result intent.
     */
    var rechargeId:String? = null

    override fun layoutResId(): Int {
        return R.layout.activity_pay
    }

    /**
     * 获取上个界面传递过来的数据
     */
    private fun getParam() {
        if (intent != null) {
            if (intent.hasExtra(PARAMS)) {
                payParams = intent.getParcelableExtra(PARAMS)
                // A nonzero coupon gates both the inlet copy and the coupon text. For example,
                // coupon_money 5 gives "-￥5.00"; with 0 the text stays empty and
                // setRedPacketVisible hides the coupon row.
                if (payParams != null&& 0f != (payParams!!.coupon_money)) {
                    inlet = payParams!!.inlet
                    redPacketMoney = payParams!!.coupon_money
                    redPacketMoneyContent = StringBuffer().append("-").append("￥").append(numFormat(payParams!!.coupon_money)).toString()
                }
            } else if (intent.hasExtra(PARAMS_RED)) {
                redPacketPayBean = intent.getParcelableExtra(PARAMS_RED)
                if (redPacketPayBean != null) {
                    if (redPacketPayBean!!.payParams != null){
                        inlet = redPacketPayBean!!.payParams!!.inlet
                    }
                    // Preselects the first coupon. If the list is empty, redPacketId keeps its
                    // initial "0", the same value the popup uses for no coupon and that addOrder
                    // sends.
                    if (redPacketPayBean!!.data != null && redPacketPayBean!!.data!!.isNotEmpty()){
                        redPacketMoney = redPacketPayBean!!.data!![0].coupon_money!!
                        redPacketId = redPacketPayBean!!.data!![0].id
                        redPacketMoneyContent = StringBuffer().append("-").append("￥").append(numFormat(redPacketMoney)).toString()
                    }
                }
            }
        }
    }

    /**
     * getParam must run first, because initView and setPaymentVisible branch on inlet and on the
     * fields it fills.
     */
    override fun initDataAndEvent() {
        getParam()
        initView()
        setPaymentVisible()
        setPaymentText()
    }

    private fun initView() {
        //设置支付选项 红包、余额
        setRedPacketVisible()
        // For inlet 1 with type 1 the balance is never requested, so setData and resetPayMoney do
        // not run and the remaining-pay text is the raw needPay. Every other type of inlet 1 goes
        // through the balance request.
        when (inlet) {
            1 -> {
                if (payParams == null) return
                //设置支付标题
                setTypeTitle(payParams!!.title)
                //设置支付金额
                setTypeMoney(payParams!!.needPay)
                //设置支付按钮
                setPayBtnText(payParams!!.btnPayText)
                //标识支付类型 余额or微信支付宝
                if (payParams!!.type == 1) {
                    // 微信支付宝
                    findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_Balance).visibility = View.GONE
                    //设置剩余费用
                    findViewById<TextView>(R.id.tvRestPay).text = payParams!!.needPay.toString()
                    //是否显示最外层显示
                    isVisibleBalanceTop()
                } else {
                    //余额请求
                    requestMyBalance()
                }
            }
            // The balance request is sent before the null check below. If the bean is missing,
            // setData returns early when the response arrives.
            2 -> {
                //余额请求
                requestMyBalance()

                if (redPacketPayBean == null || redPacketPayBean!!.payParams == null) return
                //设置支付标题
                setTypeTitle(redPacketPayBean!!.payParams!!.title)
                //设置支付金额
                setTypeMoney(redPacketPayBean!!.payParams!!.needPay)
                //设置支付按钮
                setPayBtnText(redPacketPayBean!!.payParams!!.btnPayText)
            }
        }

        //客服
        findViewById<LinearLayout>(R.id.ll_kefu).setOnClickListener({
            YdlCommonRouterManager.getYdlCommonRoute().startP2PXiaoYi(this)
        })

        //红包
        findViewById<LinearLayout>(R.id.ll_redPacket).setOnClickListener {
            showRedPacketPopupWindow()
        }

        //点击微信支付
        selectPayType(0)
        // select starts at 0, so the selectPayType(0) call just above returns at its equality
        // check and leaves the check icons as the layout sets them.
        findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener({
            selectPayType(0)
        })
        //点击阿里支付
        findViewById<LinearLayout>(R.id.ll_alipay).setOnClickListener({
            selectPayType(1)
        })

        //点击支付按钮
        findViewById<RoundCornerButton>(R.id.rcb_pay).setOnClickListener {
            // onClickPay decides between recharge, balance/app payment and order creation, based
            // on inlet and payParams.type.
            onClickPay()
        }
    }

    /**
     * 设置支付标题
     */
    private fun setTypeTitle(title:String?){
        findViewById<TextView>(R.id.tvType).text = title
    }

    /**
     * 设置支付金额
     */
    private fun setTypeMoney(needPay: Float){
        // Amounts always show two decimals, e.g. 19.9 becomes "￥19.90".
        val content = StringBuffer().append("￥").append(numFormat(needPay)).toString()
        findViewById<TextView>(R.id.tvTypeMoney).text = content
    }

    private var redPacketMoneyContent = ""

    /**
     * 红包是否可见
     */
    private fun setRedPacketVisible() {
        // The coupon row shows only when getParam or the popup produced coupon text. For inlet 1
        // the "more" arrow is hidden, since showRedPacketPopupWindow needs redPacketPayBean, which
        // that entry does not set.
        if (redPacketMoneyContent.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_redPacket).visibility = View.GONE
        } else {
            if (inlet == 1) {
                findViewById<ImageView>(R.id.tvRedPacketMore).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.tvRedPacketMore).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.ll_redPacket).visibility = View.VISIBLE
        }
    }


    /**
     * 设置支付按钮内容
     */
    private fun setPayBtnText(text: String?) {
        findViewById<RoundCornerButton>(R.id.rcb_pay).text = text
    }

    /**
     * 请求账户余额
     */
    private fun requestMyBalance() {
        // Fetches the balance on an io thread and delivers it on the main thread, with the
        // progress dialog shown for the life of the request. Success feeds setData; failure toasts
        // the error message, or an empty string when there is none.
        YdlDataManager.http.getBalance(BalanceParam(1))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData<Balance>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .doAfterTerminate { dismissProgressDialog() }
                .subscribe(Consumer { balance ->
                    setData(balance.balance)
                    LogHelper.instance.writeLogSync("余额 = ${balance.balance}")
                }, Consumer<Throwable> { throwable ->
                    ToastHelper.show(throwable.message ?: "")
                })
    }

    /**
     * The hint title and content are only ever switched to visible here, and only when
     * visibleIndemnity is set; otherwise they keep the layout's visibility. The inlet 2 branch
     * dereferences payParams without a null check.
     */
    private fun setPaymentVisible() {
        when (inlet) {
            1 -> if (payParams != null) {
                if (payParams!!.visibleIndemnity) {
                    findViewById<TextView>(R.id.tv_hint_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_hint_content).visibility = View.VISIBLE
                }
            }
            2 -> if (redPacketPayBean != null) {
                if (redPacketPayBean!!.payParams!!.visibleIndemnity) {
                    findViewById<TextView>(R.id.tv_hint_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_hint_content).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     *设置补偿说明和平台说明
     */
    private fun setPaymentText() {
        // The pay notice comes from the in-memory global info. If it is null, the hint texts keep
        // their layout text; otherwise "<br>" markers in the content become line breaks.
        val globalInfo = YdlDataManager.ram.globalInfo
        if (globalInfo == null) return
        findViewById<TextView>(R.id.tv_hint_title).text = globalInfo.info.pay_notice.title
        findViewById<TextView>(R.id.tv_hint_content).text = globalInfo.info.pay_notice.content.replace("<br>", "\n")
    }


    /**
     * The payment calls branch on select (0 is WeChat, 1 is Alipay), not on this PAY_WECHAT/PAY_ALI value.
     */
    private var payType = PAY_ALI

    /**
     * 选择微信或支付宝
     */
    private fun selectPayType(option: Int) {
        // Tapping the option that is already selected does nothing, so the icons are only redrawn
        // on a real change.
        if (select == option) return
        select = option
        when (option) {
            0 -> {
                findViewById<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.ok_h)
                findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ok_n)
                payType = PAY_WECHAT
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ok_h)
                findViewById<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.ok_n)
                payType = PAY_ALI
            }
        }
    }


    /**
     * 个人余额设置
     */
    private fun setData(balance: Float) {
        // The combined coupon/balance separator is hidden only when the balance is exactly 0 and
        // there is no coupon text.
        balanceMoney = balance
        when (inlet) {
            1 -> {
                if (payParams == null) return
                if (0f == balance && redPacketMoneyContent.isEmpty()) {
                    findViewById<View>(R.id.v_redPacketAndBalance).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.v_redPacketAndBalance).visibility = View.VISIBLE
                }
                resetPayMoney()
            }
            2 -> {
                if (redPacketPayBean == null) return
                resetPayMoney()
            }
        }
    }


    /**
     * 计算支付金额，重新布局
     */
    private fun resetPayMoney() {
        //设置红包金额和内容
        findViewById<TextView>(R.id.tvRedPacketMoney).text = redPacketMoneyContent
        //设置最新支付金额
        when (inlet) {
            1 -> {
                // For inlet 1, any positive coupon goes through calculation. Without one, the
                // balance covers as much as it can: with needPay 30, a balance of 50 gives
                // canBalanceMoney 30 and payMoney 0, and the app-pay options are hidden.
                if (redPacketMoney > 0f) { //有红包优先使用红包
                    calculation(payParams!!.needPay)
                } else { //无红包
                    if (balanceMoney > payParams!!.needPay) {
                        canBalanceMoney = payParams!!.needPay
                        payMoney = 0f
                        findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.GONE
                    } else {
                        // For example, needPay 30 with balance 20 leaves payMoney 10 and shows the
                        // app-pay options. A balance exactly equal to needPay also lands here,
                        // giving payMoney 0 with the options still visible.
                        canBalanceMoney = balanceMoney
                        payMoney = payParams!!.needPay - balanceMoney
                        findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                // For inlet 2 the coupon always goes through calculation, even when it is 0 after
                // being deselected in the popup.
                calculation(redPacketPayBean!!.payParams!!.needPay)
            }
        }


        //设置是否显示个人余额
        if (balanceMoney == 0.0f) {
            findViewById<LinearLayout>(R.id.ll_Balance).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_Balance).visibility = View.VISIBLE
        }
        //设置余额


        val balanceBuffer = StringBuffer()
        // The raw float is appended without numFormat, e.g. "使用余额（可用￥12.5）".
        balanceBuffer.append("使用余额（可用￥")
        balanceBuffer.append(balanceMoney)
        balanceBuffer.append("）").toString()
        val balanceBuilder = SpannableStringBuilder(balanceBuffer.toString())
        // Index 4 is just past the four leading characters "使用余额", so the grey span covers the
        // bracketed available-amount part through the end of the text.
        balanceBuilder.setSpan(ForegroundColorSpan(this.resources.getColor(R.color.color_999999)), 4, balanceBuffer.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvBalanceTitle).text = balanceBuilder

        val useBalanceBuffer = StringBuffer()
        // Shows the part of the balance actually applied, not the whole balance, e.g. "-￥25.00".
        useBalanceBuffer.append("-￥").append(numFormat(canBalanceMoney))
        findViewById<TextView>(R.id.tvUseBalance).text = useBalanceBuffer.toString()

        //设置剩余费用
        findViewById<TextView>(R.id.tvRestPay).text = numFormat(payMoney)

        // With a nonzero balance the remaining-pay row always shows. With a zero balance it shows
        // only when the coupon bean has a non-empty coupon list.
        if (balanceMoney == 0f) {
            if (redPacketPayBean != null) {
                if (redPacketPayBean!!.data != null) {
                    if (redPacketPayBean!!.data!!.isNotEmpty()) {
                        findViewById<RelativeLayout>(R.id.rl_RestPay).visibility = View.VISIBLE
                    }else{
                        findViewById<RelativeLayout>(R.id.rl_RestPay).visibility = View.GONE
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.rl_RestPay).visibility = View.GONE
                }

            }else{
                findViewById<RelativeLayout>(R.id.rl_RestPay).visibility = View.GONE
            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_RestPay).visibility = View.VISIBLE
        }

        // Runs after ll_Balance visibility has been updated above, so the top separator reflects
        // the new state.
        isVisibleBalanceTop()

        //设置支付按钮内容
        val payBuffer = StringBuffer()
        // Replaces the button text set in initView with the computed amount, e.g. payMoney 10
        // gives "（￥10.00）确认付款".
        payBuffer.append("（￥").append(numFormat(payMoney)).append("）确认付款")
        setPayBtnText(payBuffer.toString())
    }

    private fun isVisibleBalanceTop() {
        // The top separator shows whenever at least one of the coupon or balance rows is visible.
        if (findViewById<LinearLayout>(R.id.ll_redPacket).visibility == View.GONE && findViewById<LinearLayout>(R.id.ll_Balance).visibility == View.GONE) {
            findViewById<View>(R.id.v_balanceTop).visibility = View.GONE
        } else {
            findViewById<View>(R.id.v_balanceTop).visibility = View.VISIBLE
        }
    }

    /**
     * 确认支付金额
     */
    private fun calculation(needPay: Float) {
        // Applies the coupon first, then the balance, and the rest goes to an app payment. With
        // needPay 50 and coupon 10: a balance of 25 gives canBalanceMoney 25 and payMoney 15; a
        // balance of 60 gives canBalanceMoney 40 and payMoney 0; a coupon of 60 alone zeroes both.
        if (redPacketMoney >= needPay) {
            //红包金额大于支付金额
            canBalanceMoney = 0f
            payMoney = 0f
            findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.GONE
        } else {
            if (balanceMoney > needPay - redPacketMoney) {
                canBalanceMoney = needPay - redPacketMoney
                payMoney = 0f
                findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.GONE
            } else {
                canBalanceMoney = balanceMoney
                payMoney = needPay - redPacketMoney - balanceMoney
                findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 红包选择展示
     */
    private fun showRedPacketPopupWindow() {
        // The popup needs a non-empty coupon list. It is built once, and later opens call bindData
        // on the same instance instead of rebuilding it.
        if (redPacketPayBean == null) return
        if (redPacketPayBean!!.data == null) return
        if (!redPacketPayBean!!.data!!.isNotEmpty()) return
        if (redPacketPopWindow == null) {
            redPacketPopWindow = RedPacketPopWindow(
                    this,
                    redPacketPayBean!!.data!!,
                    object : RedPacketPopWindow.OnSelectListener {
                        // A null bean means the user deselected: the text becomes the count of
                        // available coupons, e.g. "3个可用", and the id resets to "0" with no
                        // discount. Either way resetPayMoney then recomputes every amount and the
                        // button text.
                        override fun select(bean: RedPacketBean?) {
                            val sb = StringBuffer();
                            if (bean == null) {
                                sb.append(redPacketPayBean!!.data!!.size).append("个可用")
                                redPacketId = "0"
                                redPacketMoney = 0f
                            } else {
                                sb.append("-").append("￥").append(numFormat(bean.coupon_money!!))
                                redPacketId = bean.id
                                redPacketMoney = bean.coupon_money!!
                            }
                            redPacketMoneyContent = sb.toString()
                            resetPayMoney()
                        }
                    })
        } else {
            redPacketPopWindow!!.bindData()
        }
        val buttom = findViewById<RoundCornerButton>(R.id.rcb_pay)
        // The popup is anchored to the pay button at the bottom of the screen.
        redPacketPopWindow!!.showBottom(buttom)
    }

    private fun numFormat(money: Float): String {
        // A new formatter is built on each call; the pattern always gives at least one integer
        // digit and exactly two decimals, e.g. 0.5 becomes "0.50".
        return DecimalFormat("0.00").format(money)
    }

    private fun hideRedPacketPopupWindow() {
        // Called from onDestroy so the popup does not outlive the activity.
        if (redPacketPopWindow != null) {
            redPacketPopWindow!!.dismiss()
        }
    }

    private fun onClickPay() {
        // For inlet 1, a payParams.type other than 1 or 2 does nothing on tap. For inlet 2, the
        // order is always created before any payment.
        when (inlet) {
            1 -> {
                if (payParams == null) return
                when (payParams!!.type) {
                    1 -> recharge()
                    2 -> {
                        UMEventUtils.umEvent("支付页面底部按钮点击", "支付商品名称", payParams!!.title)
                        choicePayment()
                    }
                }

            }
            2 -> {
                addOrder()
            }
        }
    }


    private fun choicePayment() {
        // A payMoney of 0 means the coupon plus the balance cover the full amount, so only the
        // balance endpoint is called; anything left over goes to the app payment flow.
        if (payMoney == 0f) {
            balancePay()
        } else {
            appPay()
        }
    }

    private fun addOrder() {
        if (redPacketPayBean == null) return
        if (redPacketPayBean!!.payParams == null) return
        // Sends the selected coupon id, or "0" when none is chosen. On success the response is
        // stored in testAddOrderBean, whose payId the inlet 2 branches of balancePay, wxPay and
        // aliPay read.
        YdlDataManager.http.addOrder(AddOrderParam(redPacketPayBean!!.payParams!!.payId, redPacketId!!))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .doAfterTerminate { dismissProgressDialog() }
                .subscribe(Consumer { bean ->
                    testAddOrderBean = bean
                    LogHelper.instance.writeLogSync("测评下单成功")
                    choicePayment()
                }, Consumer<Throwable> { throwable ->
                    ToastHelper.show(throwable.message ?: "")
                })
    }

    private fun recharge() {
        if (payParams == null) return
        //先充值
        YdlDataManager.http.recharge(RechargeParam(payParams!!.needPay.toInt().toString()))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .flatMap { recharge ->
                    rechargeId = recharge.rechargeId
                    if (select == 0) wxPayById(recharge.payId) else aliPayById(recharge.payId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgressDialog("")
                }
                .doAfterTerminate { dismissProgressDialog() }
                .subscribe(Consumer { payStatus ->
                    LogHelper.instance.writeLogSync("支付成功")
                    // This path alone returns data: the result intent carries rechargeId to the
                    // caller.
                    ToastHelper.show("支付成功")
                    val intent = Intent()
                    intent.putExtra("rechargeId", rechargeId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }, Consumer<Throwable> { throwable ->
                    ToastHelper.show(throwable.message ?: "")
                })
    }


    private fun balancePay() {
        UMEventUtils.umEvent("支付页面底部按钮点击", "支付方式名称", "余额")
        // For inlet 2 the payId comes from the order made by addOrder; every other inlet uses
        // payParams.payId.
        when (inlet) {
            1 -> {
                balancePayById(payParams!!.payId)
            }
            2 -> {
                balancePayById(testAddOrderBean!!.payId!!)
            }
            else -> {
                balancePayById(payParams!!.payId)
            }
        }

    }

    private fun balancePayById(payId: String) {
        // Pays entirely from the balance. Success returns RESULT_OK with no data intent; failure
        // toasts the error and leaves the screen open.
        YdlDataManager.http.pay(BalancePayParam(payId))
                .compose(RxUtils.resultData<Any>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .doAfterTerminate { dismissProgressDialog() }
                .subscribe(Consumer {
                    LogHelper.instance.writeLogSync("支付成功")
                    ToastHelper.show("支付成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }, Consumer<Throwable> { throwable ->
                    ToastHelper.show(throwable.message ?: "")
                })
    }

    private fun appPay() {
        // The analytics label follows the current select value: 0 means WeChat, anything else
        // Alipay.
        UMEventUtils.umEvent("支付页面底部按钮点击", "支付方式名称", if (select == 0) "微信" else "支付宝")
        // Wraps the selection in an Observable so the order lookup starts on an io thread. flatMap
        // hands off to whichever chain wxPay or aliPay returns, and the dialog stays up until that
        // chain terminates.
        Observable.just(select)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    when (it) {
                        0 -> wxPay()
                        else -> aliPay()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgressDialog("")
                }
                .doAfterTerminate {
                    dismissProgressDialog()
                }
                .subscribe(Consumer {
                    LogHelper.instance.writeLogSync("支付成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }, Consumer<Throwable> { throwable ->
                    ToastHelper.show(throwable.message ?: "")
                })
    }

    /**
     * For inlet 2 this needs an order with a non-empty payId from addOrder; otherwise it returns
     * null instead of a chain.
     */
    private fun wxPay(): Observable<PayStatus>? {
        return when (inlet) {
            1 -> {
                wxPayById(payParams!!.payId)
            }
            2 -> {
                if (testAddOrderBean != null && !TextUtils.isEmpty(testAddOrderBean!!.payId!!)) {
                    wxPayById(testAddOrderBean!!.payId!!)
                } else {
                    null
                }

            }
            else -> {
                wxPayById(payParams!!.payId)
            }
        }
    }

    private fun wxPayById(payId: String): Observable<PayStatus> {
        // Fetches the WeChat order options. It switches to the main thread and dismisses the
        // loading dialog as the options arrive, before RxPay.wxPay receives them.
        return YdlDataManager.http.wxPay(PayParam.WxPayParam(payId))
                .compose(RxUtils.resultData<WXPay>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { dismissProgressDialog() }
                .flatMap { pay ->
                    RxPay.wxPay(this@PayActivity, pay.option)
                }
    }

    private fun aliPay(): Observable<PayStatus>? {
        return when (inlet) {
            1 -> {
                aliPayById(payParams!!.payId)
            }
            2 -> {
                if (testAddOrderBean != null && !TextUtils.isEmpty(testAddOrderBean!!.payId!!)) {
                    aliPayById(testAddOrderBean!!.payId!!)
                } else {
                    null
                }
            }
            else -> {
                aliPayById(payParams!!.payId)
            }
        }
    }

    private fun aliPayById(payId: String): Observable<PayStatus> {
        // Fetches the Alipay sign string and passes it to RxPay.aliPay. Every inlet branch makes
        // the same call.
        return YdlDataManager.http.aliPay(PayParam.AliPayParam(payId))
                .compose(RxUtils.resultData<Recharge>())
                .flatMap { recharge ->
                    when (inlet) {
                        1 -> RxPay.aliPay(this@PayActivity, recharge.aliSign)
                        2 -> RxPay.aliPay(this@PayActivity, recharge.aliSign)
                        else -> RxPay.aliPay(this@PayActivity, recharge.aliSign)
                    }
                }
    }

    override fun showProgressDialog(msg: String?) {
        // One dialog and one content view are created lazily and reused, and a call while the
        // dialog is already showing returns at once. msg is not used, and the message text is
        // always hidden.
        if (dialog != null) {
            if (dialog!!.isShowing) return
        }
        if (dialog == null) {
            dialog = AlertDialog.Builder(this).create()
        }
        if (dialogContentView == null) {
            dialogContentView = LayoutInflater.from(this).inflate(R.layout.fragment_loading_dialog, null)
            dialogContentView?.findViewById<TextView>(R.id.tvMsg)?.visibility = View.GONE
        }
        dialog?.show()
        // The content view and gravity are applied after show(), replacing what the built
        // AlertDialog would display.
        dialog?.window?.setContentView(dialogContentView)
        dialog?.window?.setGravity(Gravity.CENTER)
        val p = dialog?.window!!.attributes   //获取对话框当前的参数值
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // Sized from the display: on 1080x1920 the dialog gets height 384 (0.2 of 1920) and width
        // 378 (0.35 of 1080).
        p.height = (point.y * 0.2).toInt()   //高度设置为屏幕的0.2
        p.width = (point.x * 0.35).toInt()    //宽度设置为屏幕的0.35
        dialog?.window!!.attributes = p     //设置生效
    }

    override fun dismissProgressDialog() {
        // Only a dialog that exists and is showing gets dismissed, so repeated calls from
        // doAfterTerminate and doOnNext have no effect.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the coupon popup if one was created.
        hideRedPacketPopupWindow()
    }
}

/*
 * Lets the user withdraw up to a balance passed in through start to a chosen account, confirmed by
 * a four-character code sent to the user's phone. initDataAndEvent wires the views and then
 * getData loads the account list; showData picks the account with isDefault() == 1 and sets
 * hasDefault. The two text watchers set isMoneyComplete and isCodeCompelte, and checkEnsureEnable
 * combines all three flags to enable the confirm button. The code countdown lives in the
 * companion's time and isFirstIn, so a later instance of the screen can resume it. Choosing or
 * adding an account returns through onActivityResult, which either reapplies the returned list or
 * reloads it.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View

import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.DefaultAccountCmd
import com.jalvitra.welreno.bean.WithDrawCmd
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.mine.bean.AccountBean
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.ToastUtil
import com.welreno.dynamic.router.DynamicIn
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.http.request.CodeParam
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.tool.TransferCacheUtils
import com.welreno.ydlcommon.view.MoneyValueFilter
import com.welreno.ydlcommon.view.NoBindPhoneDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_with_draw.*

class WithDrawActivity : BaseActivity() {
    // time and isFirstIn sit here rather than on the instance, so their values carry over to the
    // next opening of this screen.
    companion object {
        //基本变量
        private const val CHOOSE_ACCOUNT_REQUEST_CODE = 1102
        private const val ADD_ACCOUNT_REQUEST_CODE = 1103
        /**
         * Key under which onActivityResult reads the chosen account list from TransferCacheUtils
         * and then removes it.
         */
        const val INTENT_ACCOUNT_DATA = "intent_account_data";
        /**
         * Extra that start writes and initDataAndEvent reads into maxMoney.
         */
        const val INTENT_ACCOUNT_MONEY = "intent_account_money"

        /**
         * 剩余可用时间
         */
        var time = 60L
        /**
         * 是否是第一次进入当前界面
         */
        var isFirstIn = true
        /**
         * 启动activity
         */
        fun start(activity: Activity,money: String) {
            val intent = Intent(activity, WithDrawActivity::class.java)
            intent.putExtra(INTENT_ACCOUNT_MONEY,money)
            activity.startActivity(intent)
        }
    }
    // Set only by showData(AccountBean); while it is null, withDraw returns without doing
    // anything.
    private var accountBean: AccountBean? = null
    // Gates both the get-code button and the confirm button in checkEnsureEnable.
    private var hasDefault: Boolean = false
    private var timerSub: Disposable? = null
    // A null or empty value makes the account row open the add-account screen instead of the
    // chooser.
    private var list: MutableList<AccountBean>? = null
    // Expected to parse as a float, since the money watcher and withDraw both compare against
    // maxMoney!!.toFloat().
    private var maxMoney:String? = null
    private var isCodeCompelte = false
    private var isMoneyComplete = false
    override fun layoutResId(): Int = R.layout.activity_with_draw

    override fun initDataAndEvent() {
        maxMoney = intent.getStringExtra(INTENT_ACCOUNT_MONEY)
        val moneyStr = StringBuffer()
        moneyStr.append("余额").append(maxMoney).append("元")
        tv_max_money.text = moneyStr.toString()
        // Both branches use request codes that onActivityResult tells apart.
        ll_choose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val safeList = list
                if (safeList != null && !safeList.isEmpty()) {
                    ChooseAccountActivity.startForResult(this@WithDrawActivity, safeList, CHOOSE_ACCOUNT_REQUEST_CODE)
                } else {
                    AddAccountActivity.startForResult(this@WithDrawActivity, ADD_ACCOUNT_REQUEST_CODE)
                }
            }
        })
        //全部提现
        tv_all.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Setting the text fires the money watcher, which updates the warning and the
                // button state.
                et_money.setText(maxMoney)
            }
        })

        //验证码点击
        tv_get_code.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getCode()
            }
        })
        //提现
        btn_ensure.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                withDraw()
            }
        })
        val ssb = SpannableString("请输入验证码")
        val ass = AbsoluteSizeSpan(17,true)
        // The span covers the whole hint, and the true flag gives its size in dip, so only the
        // hint is drawn at 17dp.
        ssb.setSpan(ass,0,ssb.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        et_code.hint = SpannedString(ssb)

        //监听金额输入
        et_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(!TextUtils.isEmpty(s)){
                    val value = s.toString()
                    // Text starting with '.' skips the comparison but still counts as complete;
                    // withDraw rejects it later. For example, with a balance of "100", typing
                    // "150" shows tv_warn and "99.5" hides it.
                    if(!value.startsWith(".")){
                        if(maxMoney!!.toFloat() < s.toString().toFloat()){
                            tv_warn.visibility = View.VISIBLE
                        }else{
                            tv_warn.visibility = View.GONE
                        }
                    }
                    isMoneyComplete = true
                }else{
                    isMoneyComplete = false
                }
                checkEnsureEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Assigning a new array replaces any filters the field already had.
        et_money.filters = arrayOf(MoneyValueFilter())

        //监听验证码输入
        et_code.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only an exact length of 4 counts as complete, so 3 or 5 characters leave the
                // confirm button disabled.
                if(TextUtils.isEmpty(s) || s!!.length != 4){
                    isCodeCompelte = false
                }else{
                    isCodeCompelte = true
                }
                checkEnsureEnable()
            }

        })

        // getData answers asynchronously, so the checkEnsureEnable call below runs with every flag
        // false and disables both buttons until an account arrives.
        getData()
        btn_ensure.setDisableColor(resources.getColor(R.color.color_grey_c8c8c8))
        checkEnsureEnable()
        // On a later opening, a time below 60 means an earlier countdown was left unfinished, so
        // it resumes from the remaining seconds; otherwise the label is reset. On the first
        // opening the label is left as it is.
        if(!isFirstIn){
            if(time < 60){
                initTimer(time)
            }else{
                tv_get_code.text = "发送验证码"
            }
        }
    }

    // Checks run in order: a missing account returns silently, a leading "00" or "." is refused as
    // a format error, and an amount above maxMoney is refused as insufficient balance. For
    // example, a balance of "50" with "50.01" entered gives the insufficient-balance toast.
    private fun withDraw() {
        val safeAccountBean = accountBean ?: return
        val moneyString = et_money.text.trim().toString()
        // A single leading zero such as "0.5" passes; only a doubled zero is refused.
        if(moneyString.startsWith("00")){
            ToastUtil.toastShort("输入金额格式错误")
            return
        }
        if(moneyString.startsWith(".")){
            ToastUtil.toastShort("输入金额格式错误")
            return
        }
        if(maxMoney!!.toFloat() < moneyString.toFloat()){
            ToastUtil.toastShort("可提现余额不足")
            return
        }
        val cmd  = WithDrawCmd(safeAccountBean.getId(),moneyString,et_code.text.toString())
        showProgressDialog()
        // On success the success screen opens with the account's remark; on failure the handler's
        // accept(msg) closes the dialog and shows the text.
        AppDataManager.http.applyAccount(cmd).compose(RxUtils.resultData<Any>()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Any> {
            dismissProgressDialog()
            WithDrawSuccessActivity.start(this@WithDrawActivity,accountBean!!.getRemark()!!)
        },object : ThrowableConsumer(){
            override fun accept(msg: String) {
                dismissProgressDialog()
                ToastUtil.toastShort(msg)
            }
        })
    }

    // With no phone bound, it offers the phone-binding dialog. With a phone, a time below 60 means
    // a code was already sent, so the countdown restarts from the remaining seconds instead of
    // requesting another code.
    private fun getCode() {
        val phone = DynamicIn.getUserInfo()!!.phone
        if(TextUtils.isEmpty(phone)){
            NoBindPhoneDialog(this, object : NoBindPhoneDialog.OnBindPhoneListener{
                override fun bindPhone() {
                    this@WithDrawActivity.startActivity(DynamicIn.inputPhoneIntent(this@WithDrawActivity,"wxbind"))
                }

            }).show()

        }else{
            if(time < 60){
                // Disposing first stops two intervals from writing the label and time at the same
                // time.
                timerSub?.dispose()
                initTimer(time)
            }else{
                val safeParams = CodeParam("0086",DynamicIn.getUserInfo()!!.phone!!,"withdraw")
                // doOnSubscribe and doAfterTerminate wrap the request, so the progress dialog
                // closes on both success and error.
                UserHttpImpl.getInstance().code(safeParams).compose(RxUtils.resultData<Any>()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                    showProgressDialog("")
                }.doAfterTerminate {
                    dismissProgressDialog()
                }.subscribe(Consumer<Any> {
                    ToastUtil.toastShort("验证码已发送")
                    // Turns false only after a successful send, so later openings restore the
                    // countdown state.
                    isFirstIn = false
                    initTimer(60)
                }, GetCodeErrorConsumer())
            }
        }
    }

    private fun initTimer(allTime: Long) {
        // interval emits 0, 1, 2 and so on, starting at once; take(allTime) stops after allTime
        // ticks, and TimerCountMapper turns each tick into the seconds left. With allTime 60, the
        // label counts from 59 down to 0 over 59 seconds, and then the completion action runs.
        timerSub = Observable.interval(0,1,TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).take(allTime).map(TimerCountMapper(allTime))
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                    tv_get_code.isEnabled = false
                    tv_get_code.setTextColor(0xFFADADAD.toInt())
                }.subscribe(Consumer<String> {
                    tv_get_code.text = it
                },IgnoreErrorConsumer, Action {
                    time = 60
                    tv_get_code.text = "重新发送"
                    tv_get_code.isEnabled = true
                    tv_get_code.setTextColor(0xFF49D281.toInt())
                })
    }

    // The list is fetched on the io scheduler and goes to showData, or to showNoAccountView(false)
    // when it is empty; it is fetched again after an account is added.
    private fun getData() {
        showProgressDialog()
        AppDataManager.http.getAccountList().compose(RxUtils.resultData<List<AccountBean>>()).map { it.toMutableList() }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<MutableList<AccountBean>> {
                    dismissProgressDialog()
                    // An empty result leaves this.list as it was.
                    if (it != null && !it.isEmpty()) {
                       showData(it)
                    } else {
                        //显示没有帐号的界面
                        showNoAccountView(false)
                    }
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        dismissProgressDialog()
                        ToastHelper.show(msg)
                    }
                })
    }

    // hasAccount only picks the label: true means accounts exist but none is default, and false
    // means none exist. Both cases clear hasDefault, so both buttons disable.
    private fun showNoAccountView(hasAccount:Boolean) {
        hasDefault = false
        if(hasAccount){
            tv_account_name.text = "请选择提现帐号"
            account_icon.setImageResource(R.drawable.ico_warn)
        }else{
            tv_account_name.text = "您还未添加提现帐号，点击添加"
            account_icon.setImageResource(R.drawable.ico_warn)
        }
        tv_account_num.text = ""
        tv_remark.text = ""
        checkEnsureEnable()
    }

    // Each account flagged default is shown in turn, so with several defaults the last one stays
    // displayed and chosen; with none, the please-choose view is shown. The list is stored in
    // either case.
    private fun showData(list: MutableList<AccountBean>) {
        var hasDefaultAccount = false
        for (bean in list) {
            if (bean.isDefault() == 1) {
                showData(bean)
                hasDefaultAccount = true
            }
        }
        if(!hasDefaultAccount){
            showNoAccountView(true)
        }
        this.list = list
    }

    private fun checkEnsureEnable() {
        // The get-code button follows hasDefault alone, while the confirm button needs all three
        // flags.
        tv_get_code.isEnabled = hasDefault
        if(!hasDefault || !isCodeCompelte ||!isMoneyComplete){
            btn_ensure.disableButton()
        }else{
            btn_ensure.enableButton()
        }
    }


    // Marks the account as default on the server and, on success, sets the flag on the entry in
    // the stored list with the same id; errors only close the dialog.
    private fun setDefault(bean: AccountBean) {
        showProgressDialog()
        val parms = DefaultAccountCmd(bean.getId())
        AppDataManager.http.setDefaultAccount(parms).compose(RxUtils.resultData<Any>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Any> {
                    dismissProgressDialog()
                    list?.run {
                        for (b in this) {
                            if (TextUtils.equals(b.getId(), bean.getId())) {
                                b.setDefault(1)
                            }
                        }
                    }
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        dismissProgressDialog()
                    }
                })
    }

    private fun showData(bean: AccountBean) {
        accountBean = bean
        // Types 1 and 2 get fixed labels and type 3 gets the bank name; any other type keeps the
        // previous label.
        when (bean.getType()) {
            1 -> tv_account_name.text = "支付宝"
            2 -> tv_account_name.text = "微信"
            3 -> tv_account_name.text = bean.getBankName()
        }
        // Only type 1 uses a bundled icon; every other type loads getBankIcon() through GlideApp.
        if (bean.getType() == 1) {
            account_icon.setImageResource(R.drawable.ico_alipay_round)
        } else {
            GlideApp.with(this).load(bean.getBankIcon()).into(account_icon)
        }
        tv_account_num.text = bean.getAccount() + " " + bean.getCashName()
        tv_remark.text = bean.getRemark()
        hasDefault = true
        checkEnsureEnable()
    }

    // Any result other than RESULT_OK is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_ACCOUNT_REQUEST_CODE) {
                // The chooser's list comes through TransferCacheUtils rather than the Intent, with
                // an unchecked cast, and the entry is removed once it has been handled.
                val list = TransferCacheUtils.getTransferData(INTENT_ACCOUNT_DATA) as MutableList<AccountBean>
                if (!list.isEmpty()) {
                    this.showData(list)
                    //遍历有没有默认账号
                    for (bean in list) {
                        // Each account flagged default is also posted to the server through
                        // setDefault, after the list has been displayed.
                        if (bean.isDefault() == 1)
                            setDefault(bean)
                    }
                } else {
                    //显示没有帐号的界面
                    showNoAccountView(false)
                }
                TransferCacheUtils.removeTransferData(INTENT_ACCOUNT_DATA)
            } else if (requestCode == ADD_ACCOUNT_REQUEST_CODE) {
                // A newly added account is picked up by reloading the whole list from the server.
                getData()
            }
        }
    }
}

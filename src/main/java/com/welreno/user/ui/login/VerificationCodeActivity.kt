/*
 * Code-entry screen for three flows chosen by the status extra. On launch the forget-password flow
 * requests a reset code itself, while the other flows only start the 60-second resend countdown.
 * When SquarePinField reports a complete code, verify() sends the request that matches the status.
 * request() shows progress, treats codes 0 and 200 as success, and otherwise clears the field and
 * shows the message in a toast. Each successful branch sets RESULT_OK and finishes, which
 * RegisterAndLoginActivity uses to close itself.
 */
package com.welreno.user.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.LoginFlags
import com.welreno.user.R
import com.welreno.user.UserCache
import com.welreno.user.UserSession
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IUserService
import com.welreno.user.databinding.UserActivityVerificationCodeNewBinding
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.user.ui.login.model.VerificationCodeModelImpl
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 输入短信验证码：登录（STATUS_LOGIN）、为已登录用户绑定手机号（STATUS_BIND_PHONE）或找回密码前的校验（STATUS_FORGET_PWD）
 */
class VerificationCodeActivity : BaseActivity() {

    private lateinit var binding: UserActivityVerificationCodeNewBinding
    private val model = VerificationCodeModelImpl()
    private val disposables = CompositeDisposable()
    private var timer: CountDownTimer? = null
    private lateinit var phone: String
    private lateinit var countryCode: String
    /**
     * Defaults to STATUS_LOGIN when the extra is missing; it is read once in initDataAndEvent.
     */
    private var status = STATUS_LOGIN

    override fun initDataAndEvent() {
        binding = UserActivityVerificationCodeNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing phone becomes an empty string, and a missing country code falls back to 86.
        phone = intent.getStringExtra(EXTRA_PHONE) ?: ""
        countryCode = intent.getStringExtra(EXTRA_COUNTRY_CODE) ?: RegisterAndLoginActivity.COUNTRY_CODE
        status = intent.getIntExtra(EXTRA_STATUS, STATUS_LOGIN)
        binding.tvPhone.text = "+$countryCode $phone"
        binding.imgRegBack.setOnClickListener { finish() }
        binding.notGetCode.setOnClickListener { sendCode() }
        binding.verifyCode.onTextCompleteListener = { code -> verify(code) }
        // Login and bind launches from RegisterAndLoginActivity arrive after a code was already
        // sent, so only the countdown starts; the forget-password flow sends its code here.
        if (status == STATUS_FORGET_PWD) sendCode() else startCountDown()
    }

    private fun sendCode() {
        // Any status other than STATUS_FORGET_PWD, bind included, uses the login code; the
        // countdown restarts only after the server accepts the send.
        val send = if (status != STATUS_FORGET_PWD) model.sendLoginMsgCode(phone, countryCode) else model.sendResetCode(phone, countryCode)
        request(send) { startCountDown() }
    }

    private fun verify(code: String) {
        if (status == STATUS_LOGIN) {
            request(model.loginByMsgCode(PhoneLoginCodeParam(phone, countryCode, code))) { onLogin(it) }
        } else if (status == STATUS_BIND_PHONE) {
            val userService = ServiceLocator.getService(IUserService::class.java)
            // An empty uid is sent when no session is stored.
            request(model.bindPhone(BindPhoneJavaParam(userService.userResponse?.uid ?: "", phone, countryCode, code))) {
                // The phone is written into the existing user info object, which is then assigned
                // back to the service; if userInfo is null, null is assigned.
                userService.userInfo = userService.userInfo?.also { it.phone = phone }
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            request(model.checkResetCode(phone, countryCode, code)) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /** 保存登录会话，回调等待登录的一方，进入首页 */
    private fun onLogin(session: LoginSession?) {
        // A success response with null data leaves the screen open with nothing saved.
        if (session == null) return
        val userService = ServiceLocator.getService(IUserService::class.java)
        userService.userResponse = session
        UserCache.getInstance().userInfo = session.userInfo
        UserSession.onLogin()
        LoginFlags.inLoginFlow = false
        // Notifies the waiting caller before navigating, then clears it so that
        // RegisterAndLoginActivity.onDestroy does not send onCancel.
        RegisterAndLoginActivity.pendingCallBack?.onSuccess()
        RegisterAndLoginActivity.pendingCallBack = null
        ARouter.getInstance().build("/main/main").navigation(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The success lambda receives data, which may be null even when the code is 0 or 200.
     */
    private fun <T> request(observable: Observable<BaseResponse<T>>, onSuccess: (T?) -> Unit) {
        showProgressDialog()
        disposables.add(observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissProgressDialog()
                if (it.code == 0 || it.code == 200) {
                    onSuccess(it.data)
                } else {
                    // Clearing the field leaves it at length 0, so SquarePinField does not fire
                    // completion again until a full code is typed.
                    binding.verifyCode.setText("")
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                }
            }, {
                dismissProgressDialog()
                Toast.makeText(this, R.string.user_network_error, Toast.LENGTH_SHORT).show()
            }))
    }

    private fun startCountDown() {
        // Cancels any running timer first, so only one countdown updates the views.
        timer?.cancel()
        binding.notGetCode.isEnabled = false
        timer = object : CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division shows whole seconds, e.g. 45,800 ms remaining displays 45.
                binding.tvCountdownTime.text = getString(R.string.user_resend_countdown, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding.tvCountdownTime.text = ""
                binding.notGetCode.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops the timer and disposes pending requests, so no callback touches the views after
        // destroy.
        timer?.cancel()
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PHONE = "phone"
        private const val EXTRA_COUNTRY_CODE = "country_code"
        private const val EXTRA_STATUS = "status"
        private const val COUNT_DOWN_MILLIS = 60_000L

        @JvmStatic
        val STATUS_LOGIN = 1

        @JvmStatic
        val STATUS_FORGET_PWD = 2

        @JvmStatic
        val STATUS_BIND_PHONE = 3

        @JvmStatic
        fun start(context: Context, phone: String?, countryCode: String?, status: Int) {
            context.startActivity(intent(context, phone, countryCode, status))
        }

        /**
         * Builds the launch intent without starting it, so RegisterAndLoginActivity can start it
         * for a result.
         */
        fun intent(context: Context, phone: String?, countryCode: String?, status: Int): Intent =
            Intent(context, VerificationCodeActivity::class.java)
                .putExtra(EXTRA_PHONE, phone)
                .putExtra(EXTRA_COUNTRY_CODE, countryCode)
                .putExtra(EXTRA_STATUS, status)
    }
}

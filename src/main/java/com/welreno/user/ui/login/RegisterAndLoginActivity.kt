/*
 * Phone-number login screen, also used to bind a phone when the SMS_ACTION extra equals
 * ACTION_BIND_PHONE. The next button is enabled only for an 11-digit number. next() checks the
 * number and the protocol tick again, requests a login SMS code with country code 86, then opens
 * VerificationCodeActivity for a result. A RESULT_OK from that screen finishes this one, and
 * pendingCallBack links this screen with the caller that asked for login.
 */
package com.welreno.user.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.user.LoginFlags
import com.welreno.user.R
import com.welreno.user.databinding.UserActivityRegisterAndLoginNewBinding
import com.welreno.user.ui.login.model.VerificationCodeModelImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.service.IUserService
import login.LoginCallback

/**
 * 手机号登录/注册：输入手机号、同意协议后下发验证码，进入验证码页完成登录
 */
@Route(path = "/user/login")
class RegisterAndLoginActivity : BaseActivity() {

    private lateinit var binding: UserActivityRegisterAndLoginNewBinding
    /**
     * Requests started here are added to disposables and cleared in onDestroy, so responses that
     * arrive later do not reach a destroyed screen.
     */
    private val model = VerificationCodeModelImpl()
    private val disposables = CompositeDisposable()
    /**
     * Starts unticked on every launch; each tap on checkProtocol flips it along with the selected
     * state of ivSelectProtocol.
     */
    private var protocolChecked = false

    override fun initDataAndEvent() {
        binding = UserActivityRegisterAndLoginNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Bind mode changes the title and shows the hint and the skip button; in bind mode skip
        // simply finishes the screen.
        val bindPhone = intent.getStringExtra(SMS_ACTION) == ACTION_BIND_PHONE
        binding.tvLoginTitle.setText(if (bindPhone) R.string.user_bind_phone_title else R.string.user_login_title)
        binding.bindPhoneHint.visibility = if (bindPhone) View.VISIBLE else View.GONE
        binding.skipBind.visibility = if (bindPhone) View.VISIBLE else View.GONE
        binding.countryCode.text = "+$COUNTRY_CODE"

        binding.imgRegBack.setOnClickListener { finish() }
        binding.skipBind.setOnClickListener { finish() }
        binding.tvSetting.setOnClickListener { LoginSettingActivity.launch(this) }
        binding.tvProtocol.setOnClickListener { H5Activity.start(this, true) }
        binding.ivDel.setOnClickListener { binding.etPhoneNumber.setText("") }
        binding.checkProtocol.setOnClickListener {
            protocolChecked = !protocolChecked
            binding.ivSelectProtocol.isSelected = protocolChecked
        }
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivDel.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Reads the length from the field's phone value rather than from s; e.g. 11
                // characters enable the button, while 10 or 12 disable it.
                binding.llNext.isEnabled = binding.etPhoneNumber.phone.length == PHONE_LENGTH
            }
        })
        // Disabled until the watcher sees a valid length, since no text change has happened yet.
        binding.llNext.isEnabled = false
        binding.llNext.setOnClickListener { next() }
    }

    /** 校验手机号与协议勾选，下发登录验证码后进入验证码页 */
    private fun next() {
        val phone = binding.etPhoneNumber.phone
        if (phone.length != PHONE_LENGTH) {
            toast(getString(R.string.user_phone_invalid))
            return
        }
        if (!protocolChecked) {
            toast(getString(R.string.user_agree_protocol_first))
            return
        }
        showProgressDialog()
        disposables.add(model.sendLoginMsgCode(phone, COUNTRY_CODE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissProgressDialog()
                // Both 0 and 200 count as success; any other code shows the server message and
                // stays on this screen.
                if (it.code == 0 || it.code == 200) {
                    // Re-reads the launch extra so that a bind-phone launch leads to the bind
                    // status on the code screen.
                    val status = if (intent.getStringExtra(SMS_ACTION) == ACTION_BIND_PHONE) VerificationCodeActivity.STATUS_BIND_PHONE else VerificationCodeActivity.STATUS_LOGIN
                    startActivityForResult(VerificationCodeActivity.intent(this, phone, COUNTRY_CODE, status), REQUEST_LOGIN)
                } else {
                    toast(it.msg)
                }
            }, {
                dismissProgressDialog()
                toast(getString(R.string.user_network_error))
            }))
    }

    private fun toast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /** 验证码页登录成功后关闭登录页 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) finish()
    }

    override fun onDestroy() {
        // 未登录就离开登录页，通知等待登录的一方
        if (isFinishing && pendingCallBack != null && !ServiceLocator.getService(IUserService::class.java).isLogin()) {
            pendingCallBack?.onCancel()
            pendingCallBack = null
        }
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val SMS_ACTION = "sms_action"
        const val ACTION_BIND_PHONE = "bind_phone"
        const val COUNTRY_CODE = "86"
        private const val PHONE_LENGTH = 11
        private const val REQUEST_LOGIN = 1

        /** 登录成功后要回调的监听（由一键登录入口留下） */
        @JvmStatic
        var pendingCallBack: LoginCallback? = null

        /**
         * @param showLogin 直接展示手机号登录
         * @param finishCurrent 打开后关闭当前页面
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, showLogin: Boolean = true, finishCurrent: Boolean = false) {
            val intent = Intent(context, RegisterAndLoginActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // finishCurrent only has an effect when the context is an Activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            if (finishCurrent) (context as? Activity)?.finish()
        }

        /** 从引导页进入登录 */
        @JvmStatic
        fun startFromGuide(context: Context, showLogin: Boolean, finishCurrent: Boolean) {
            // Marks the login flow as active; VerificationCodeActivity sets it back to false once
            // login succeeds.
            LoginFlags.inLoginFlow = true
            start(context, showLogin, finishCurrent)
        }
    }
}

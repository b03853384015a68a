package com.jalvitra.welreno

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.welreno.common.tools.ToastUtil
import com.welreno.user.databinding.UserMineActivityPwdcheckBinding
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.http.request.CheckPwd
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 更换手机号前先验证登录密码；验证通过后去绑定新手机号
 */
class PwdCheckActivity : BaseActivityWithViewBinding<UserMineActivityPwdcheckBinding>() {

    override fun getViewBinding(): UserMineActivityPwdcheckBinding {
        return UserMineActivityPwdcheckBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        binding.changeNext.setOnClickListener {
            val pwd = binding.checkPassword.text.toString()
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.toastShort("请输入密码")
                return@setOnClickListener
            }
            UserHttpImpl.getInstance().checkPwd(CheckPwd(pwd))
                    .compose(RxUtils.resultData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        RegisterAndLoginActivity.start(this, true)
                        finish()
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            ToastUtil.toastShort(msg)
                        }
                    })
        }
    }
}

/*
 * Account deletion screen. initDataAndEvent inflates the view binding, loads the H5 notice page
 * and wires the button. The delete request runs on the io scheduler and delivers its result on the
 * main thread. On success the user is logged out locally, the login page opens and this screen
 * finishes; on failure the error message is shown as a toast. The request is held in a
 * CompositeDisposable that onDestroy clears, so no callback reaches a destroyed activity.
 */
package com.welreno.user.mine

import android.content.Intent
import android.widget.Toast
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.user.LoginUtils
import com.welreno.user.R
import com.welreno.user.databinding.ActivityAccountUnRegisterBinding
import com.welreno.user.mine.data.MineRepository
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 注销账号：展示注销须知，确认后注销当前账号并回到登录页
 */
class AccountUnRegisterActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountUnRegisterBinding
    private val disposables = CompositeDisposable()

    override fun initDataAndEvent() {
        binding = ActivityAccountUnRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tbTitle.setTitle(getString(R.string.user_account_unregister))
        // The notice page URL is the H5 base address with unregister appended.
        binding.webView.loadUrl(YdlRetrofitUtils.H5_URL + "unregister")
        binding.tvUnregister.setOnClickListener { unregister() }
    }

    private fun unregister() {
        // Every path of the subscription dismisses this dialog again.
        showProgressDialog()
        disposables.add(MineRepository.http.unregister()
            .compose(RxUtils.resultJavaData())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissProgressDialog()
                // Local logout happens only after the server has confirmed the deletion.
                LoginUtils.logout()
                // If the login page is already in the task, CLEAR_TOP removes the activities above
                // it instead of stacking a new copy on top.
                startActivity(Intent(this, RegisterAndLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }, {
                dismissProgressDialog()
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }))
    }

    override fun onDestroy() {
        // Clearing disposes an unfinished request, so neither callback runs after the activity is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }
}

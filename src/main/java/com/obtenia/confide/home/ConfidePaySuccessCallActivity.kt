/*
 * Opened through its route after a payment, this screen reads doctorId and orderId from the intent
 * and asks the view model for the doctor's profile. It then renders each successful LiveData
 * emission. The confideLine value selects the status text and background, and decides whether the
 * status view can start a call. The chat button opens a peer-to-peer IM session and closes the
 * screen. The last confideLine received is kept so that onDestroy can log it next to the log
 * written on entry.
 */
package com.obtenia.confide.home

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ConfideActivityPaySuccessCallBinding
import com.obtenia.confide.home.modular.service.ConfideWebServiceImpl
import com.obtenia.confide.home.viewmodel.ConfidePaySuccessCallViewModel
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.ClickUtils
import com.welreno.im.api.service.IImService
import logger.CallLogger
import com.obtenia.ydlcommon.modular.ServiceLocator

@Route(path = "/confide/pay_success_call")
class ConfidePaySuccessCallActivity : BaseActivityWithViewBinding<ConfideActivityPaySuccessCallBinding>() {
    /**
     * The view model is built with this activity and handed to BaseViewModel.provideViewModel as
     * its factory result.
     */
    private val mViewModel by viewModels<ConfidePaySuccessCallViewModel> { BaseViewModel.provideViewModel(ConfidePaySuccessCallViewModel(this)) }
    /**
     * Assigned first thing in initViewAndData, so nothing may read it before that method runs.
     */
    private lateinit var mDoctorId: String
    /**
     * Stays 0 when the intent has no orderId, and is passed unchanged to the call request.
     */
    private var mOrderId = 0L
    /**
     * Starts at 2 so that onDestroy logs 2 if no successful response ever arrived.
     */
    private var mConfideLine = 2
    override fun getViewBinding(): ConfideActivityPaySuccessCallBinding {
        return ConfideActivityPaySuccessCallBinding.inflate(LayoutInflater.from(this))
    }

    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "0", which is still sent to getConfideDoctorInfo.
        mDoctorId = intent.getStringExtra("doctorId") ?: "0"
        mOrderId = intent.getLongExtra("orderId", 0)

        binding.ivMore.setOnClickListener { MorePopupMenu(this).show(binding.ivMore) }
        binding.ivBack.setOnClickListener { finish() }
        // The request starts before the observer is registered. LiveData delivers its latest value
        // once the observer becomes active, so an early result still reaches the handler.
        mViewModel.getConfideDoctorInfo(mDoctorId)
        mViewModel.mConfideCallLiveData.observe(this) {
            if (it == null) return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    Glide.with(this).load(it.data?.head).into(binding.ivAvatar)
                    binding.tvName.text = it.data?.name
                    binding.tvNote.text = it.data?.note
                    mConfideLine = it.data?.confideLine ?: 2
                    // A null confideLine falls back to 2, both here and in the stored field. Only
                    // value 1 makes the status view start a call. Values 2, 5 and 6 show the same
                    // offline look, and 3 shows in-call. Any other value, such as 4, leaves the
                    // views as they were.
                    when (it.data?.confideLine ?: 2) {
                        1 -> {
                            //在线
                            binding.ivStatus.text = ""
                            binding.ivStatus.setBackgroundResource(R.drawable.confide_ic_pay_success_call)
                            binding.tvStatus.text = "立即拨打"
                            binding.ivStatus.setOnClickListener {
                                // isFastClick drops rapid repeat taps so that a double tap does
                                // not start two call requests.
                                if (ClickUtils.isFastClick()) return@setOnClickListener
                                // Each tap creates a new ConfideWebServiceImpl and gives it the
                                // order id and this activity.
                                ConfideWebServiceImpl().requestPermissionAndCall(mOrderId, 3, this, "1")
                            }
                        }
                        2 -> {
                            //离线
                            binding.ivStatus.text = "已离线"
                            binding.ivStatus.setBackgroundResource(R.drawable.confide_ic_pay_success_offline)
                            binding.tvStatus.text = "请稍后拨打"
                        }
                        3 -> {
                            //通话中
                            binding.ivStatus.text = "通话中"
                            binding.ivStatus.setBackgroundResource(R.drawable.confide_ic_pay_success_calling)
                            binding.tvStatus.text = "请稍后拨打"
                        }
                        5, 6 -> {
                            //离线
                            binding.ivStatus.text = "已离线"
                            binding.ivStatus.setBackgroundResource(R.drawable.confide_ic_pay_success_offline)
                            binding.tvStatus.text = "请稍后拨打"
                        }
                    }
                    // The handler captures this emission, so the session uses its userType and
                    // uid, defaulting to 2 and 0. The activity then finishes.
                    binding.ivChat.setOnClickListener { _ ->
                        ServiceLocator.provide(IImService::class.java).startP2PSession(this,
                                it.data?.userType ?: 2, it.data?.uid ?: 0, 0)
                        finish()
                    }
                    // Records the state seen on entry; onDestroy records the state at exit for
                    // comparison.
                    CallLogger.getInstance().log("进入页面倾诉师状态","confideLine: "+it.data?.confideLine)
                }
                // Errors show errorMsg as a toast, and every other status is ignored.
                ApiRequestStatus.ERROR -> ToastUtils.showShort(it.errorMsg)
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CallLogger.getInstance().log("页面销毁倾诉师状态","confideLine: "+mConfideLine)
    }
}

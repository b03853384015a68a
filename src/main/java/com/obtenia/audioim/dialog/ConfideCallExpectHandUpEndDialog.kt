/*
 * Shows the dialog that appears after a call ends abnormally and redials by itself after a
 * five-second countdown. An Rx interval updates the auto-call label every second on the main
 * thread. When the countdown completes, the dialog invokes callback(true) and dismisses itself.
 * Tapping auto-call does the same at once, and tapping exit invokes callback(false). onDestroyView
 * disposes the countdown subscription, so ticks and the completion action stop once the view is
 * torn down.
 */
package com.obtenia.audioim.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.obtenia.audioim.R
import com.obtenia.audioim.databinding.DialogConfideCallExceptHandupBinding
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.LogUtil
import com.welreno.im.api.service.IImService
import com.obtenia.ydlcommon.modular.ServiceLocator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 介绍：通话异常中断弹窗，倒计时结束后自动重新拨打
 */
class ConfideCallExpectHandUpEndDialog(private var listenerUid: String? = null) :
    BaseDialogFragmentWithViewBinding<DialogConfideCallExceptHandupBinding>() {

    /**
     * true means redial and false means leave. While it is null, every path only dismisses the
     * dialog.
     */
    var callback: ((Boolean) -> Unit)? = null

    /**
     * Holds the countdown subscription from onViewCreated so onDestroyView can cancel it.
     */
    private var mDisposable: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The field stays null when onViewCreated returned early for a recreated instance, so
        // there is nothing to dispose then.
        if (mDisposable != null) {
            mDisposable?.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated instance has no callback from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        isCancelable = false
        EventTracker.onEvent("advs_ae", HashMap<String, String>().apply {
            put("part", "dial_phone_$listenerUid")
            put("position", "popup_window")
            put("element", "")
            put("name", "通话异常中断弹窗")
        })
        binding.run {
            // 5秒倒计时，结束后自动拨打
            mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .take(6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // interval starts at 0 with no initial delay, and take(6) lets ticks 0 to 5
                    // through. The label therefore reads 5s immediately and counts down to 0s
                    // about five seconds later.
                    tvAutoCall.text = "自动拨打(${5 - it}s)"
                }, {
                    // An error only logs its message; the callback is not invoked and the dialog
                    // stays open.
                    LogUtil.log(it.message)
                }, {
                    // Completion follows the sixth tick, so reaching 0s acts like tapping
                    // auto-call.
                    callback?.invoke(true)
                    dismissAllowingStateLoss()
                })

            // Leaving invokes callback(false) and dismisses the dialog, which ends the countdown
            // through onDestroyView.
            tvExit.setOnClickListener {
                callback?.invoke(false)
                dismissAllowingStateLoss()
                EventTracker.onEvent("advs_click", HashMap<String, String>().apply {
                    put("part", "dial_phone_$listenerUid")
                    put("position", "popup_window")
                    put("element", "quit")
                    put("name", "通话结束弹窗")
                })
            }

            // Tapping redials right away instead of waiting for the countdown to finish.
            tvAutoCall.setOnClickListener {
                callback?.invoke(true)
                dismissAllowingStateLoss()
                EventTracker.onEvent("advs_click", HashMap<String, String>().apply {
                    put("part", "dial_phone_$listenerUid")
                    put("position", "popup_window")
                    put("element", "continue")
                    put("name", "通话结束弹窗")
                })
            }

            SpanUtils.with(tvContactService)
                .append("碰到问题？")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_62636F))
                .append("联系客服小壹")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_5dcea8))
                .create()
            // Opens customer-service chat without dismissing the dialog, so the countdown keeps
            // running and can still redial.
            tvContactService.setOnClickListener {
                ServiceLocator
                    .get(IImService::class.java)
                    .startKefuChat(requireContext(), "", 0, 0)
                EventTracker.onEvent("advs_click", HashMap<String, String>().apply {
                    put("part", "dial_phone_$listenerUid")
                    put("position", "popup_window")
                    put("element", "service")
                    put("name", "通话异常中断弹窗")
                })
            }
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogConfideCallExceptHandupBinding {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container parameters are not used.
        return DialogConfideCallExceptHandupBinding.inflate(layoutInflater)
    }

    /**
     * The dialog is only as wide as its content.
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}

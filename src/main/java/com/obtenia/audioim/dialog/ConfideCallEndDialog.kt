/*
 * Shows the dialog that closes a finished call and reports the user's choice through callback. The
 * creator passes the listener uid, a status, a time in seconds and the remaining time through the
 * constructor. onViewCreated uses those to pick the prompt text, wires the exit, continue and
 * customer-service actions, and logs an exposure event plus one click event per action.
 * setMaxCoupon can add a discount label when the coupon amount is positive.
 */
package com.obtenia.audioim.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.obtenia.audioim.R
import com.obtenia.audioim.databinding.DialogConfideCallEndBinding
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.im.api.service.IImService
import com.obtenia.ydlcommon.modular.ServiceLocator
import ext.show
import java.text.DecimalFormat

/**
 * 介绍：通话结束弹窗
 */
class ConfideCallEndDialog(
    private var listenerUid: String? = null,
    private var status: Int = 0,
    private var time: Long = 0,
    private var remainingTime: Int = 0
) :
    BaseDialogFragmentWithViewBinding<DialogConfideCallEndBinding>() {

    /**
     * The first flag means continue and the second means exit. The exit button passes (false,
     * true) and the continue button passes (true, false). While it is null, the buttons only
     * dismiss the dialog and log.
     */
    var callback: ((Boolean, Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated instance has no call data or callback from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Back presses and outside taps cannot close the dialog, so only the exit and continue
        // buttons dismiss it.
        isCancelable = false
        // The part key is built from listenerUid, so a null uid is logged as "dial_phone_null".
        EventTracker.onEvent("advs_ae", HashMap<String, String>().apply {
            put("part", "dial_phone_$listenerUid")
            put("position", "popup_window")
            put("element", "")
            put("name", "通话结束弹窗")
        })
        binding.run {
            // The checks run in order, so any positive remainingTime wins over status. Otherwise
            // status 1 shows a reserved-minutes message whose value uses Long division: time 300
            // gives 5 minutes and time 90 gives 1.
            if (remainingTime > 0) {
                tvContent.text = "如需再次倾诉，请点击继续"
            } else if (status == 1) {
                tvContent.text = "我将为您预留${time / 60}分钟，如继续倾诉请尽快下单"
            } else {
                tvContent.text = "如需再次倾诉请尽快下单"
            }

            // The callback runs before the dismissal and the click event, so the creator sees the
            // choice first.
            tvExit.setOnClickListener {
                callback?.invoke(false, true)
                dismissAllowingStateLoss()
                EventTracker.onEvent("advs_click", HashMap<String, String>().apply {
                    put("part", "dial_phone_$listenerUid")
                    put("position", "popup_window")
                    put("element", "quit")
                    put("name", "通话结束弹窗")
                })
            }
            tvContinueConfide.setOnClickListener {
                callback?.invoke(true, false)
                dismissAllowingStateLoss()
                EventTracker.onEvent("advs_click", HashMap<String, String>().apply {
                    put("part", "dial_phone_$listenerUid")
                    put("position", "popup_window")
                    put("element", "continue")
                    put("name", "通话结束弹窗")
                })
            }

            // Builds a two-colour label: a grey question followed by a green contact phrase.
            SpanUtils.with(tvContactService)
                .append("碰到问题？")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_62636F))
                .append("联系客服小壹")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_5dcea8))
                .create()
            // Opens customer-service chat but leaves the dialog open, so the user still has to
            // pick exit or continue.
            tvContactService.setOnClickListener {
                ServiceLocator
                    .get(IImService::class.java)
                    .startKefuChat(requireContext(), "", 0, 0)
                EventTracker.onEvent("advs_click", HashMap<String, String>().apply {
                    put("part", "dial_phone_$listenerUid")
                    put("position", "popup_window")
                    put("element", "service")
                    put("name", "通话结束弹窗")
                })
            }
        }
    }

    // 最大优惠券
    fun setMaxCoupon(maxCoupon: Double){
        // A zero or negative amount leaves the label untouched.
        if(maxCoupon > 0) {
            binding.run {
                tvMaxCoupon.show()
                // The "#.##" pattern drops trailing zeros and keeps at most two decimals, so 10.0
                // shows as "10" and 12.5 shows as "12.5".
                val format = DecimalFormat("#.##").format(maxCoupon)
                tvMaxCoupon.text = "立减${format}元"
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent; the inflater and container
     * parameters are not used.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogConfideCallEndBinding = DialogConfideCallEndBinding.inflate(layoutInflater)


    /**
     * The dialog is only as wide as its content.
     */
    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}

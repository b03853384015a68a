/*
 * Shows a reminder card filled from a ConfideDialNoticeResponse: title, text, head picture, tags,
 * button text and an optional coupon line. Its confide button dismisses the dialog and dials
 * through AudioHomeViewModel, with an order or doctor id chosen by type. Its chat button dismisses
 * the dialog and opens a session with the doctor's uid.
 */
package com.obtenia.confide.home.popwindow

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.obtenia.audioim.AudioHomeViewModel
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideDialNoticeResponse
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.api.service.IImService

/**
 * 倾诉首页的提醒弹窗：拨打提醒（有待拨打的订单）或倾听者的邀请。"倾诉"按钮向该倾听者拨打，"私聊"打开与他的会话。
 */
class DialNoticeDialog(
    private val activity: FragmentActivity,
    private val notice: ConfideDialNoticeResponse,
    private val type: Int
) : Dialog(activity) {

    companion object {
        private const val TYPE_DIAL = 1
        private const val TYPE_INVITE = 2

        /**
         * Exposes the private type codes 1 and 2 for callers that build this dialog.
         */
        fun typeDial(): Int = TYPE_DIAL

        fun typeInvite(): Int = TYPE_INVITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.confide_custom_ad_dialog)
        // A transparent window background lets the layout's own shape show without the default
        // frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.tvTitle).text = notice.title
        findViewById<TextView>(R.id.tvContent).text = notice.content
        // An empty head keeps the image the layout defines.
        if (notice.head.isNotEmpty()) {
            Glide.with(activity).load(notice.head).into(findViewById<ImageView>(R.id.ivPic))
        }
        val tags = findViewById<LinearLayout>(R.id.flowlayout_tag)
        // Each tag becomes a plain TextView, added in order; a null ext or tag list adds none.
        notice.ext?.specialTags?.forEach { tag ->
            tags.addView(TextView(context).apply { text = tag })
        }
        val buttonText = notice.ext?.listenButtonText
        findViewById<TextView>(R.id.tv_confide).text = if (buttonText.isNullOrEmpty()) "立即倾诉" else buttonText
        val coupon = notice.ext?.couponSubMoney
        findViewById<TextView>(R.id.tv_confide_coupon_tip).apply {
            // Visible only for a non-empty amount, e.g. "5" shows 已优惠5元.
            visibility = if (coupon.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = "已优惠${coupon}元"
        }
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<View>(R.id.ll_confide).setOnClickListener {
            dismiss()
            // 拨打提醒拨打自己的订单；邀请没有订单，按倾听者拨打
            val id = if (type == TYPE_DIAL && notice.orderId > 0) notice.orderId else notice.doctorId.toLong()
            // activity must be an AppCompatActivity, or this cast throws.
            AudioHomeViewModel(activity).getDoctorInfoAndDial(activity as AppCompatActivity, notice.doctorId.toString(), id)
        }
        findViewById<View>(R.id.tvSms).setOnClickListener {
            dismiss()
            ServiceLocator.get(IImService::class.java).startP2PSession(activity, notice.doctorUid, 2, 0)
        }
    }
}

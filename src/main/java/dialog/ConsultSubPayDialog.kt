/*
 * Reminds the user of an unpaid order and counts down to its deadline. The constructor binds the
 * doctor, product, price and avatar and wires the close and pay buttons. show computes the time
 * left from toPayTime and the clock, opens nothing once it has passed, and starts a one-second
 * CountDownTimer. The timer refreshes the label and dismisses at zero. dismiss cancels that timer
 * before closing.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import com.bumptech.glide.Glide
import com.obtenia.ydl_router.manager.RouterManager
import com.welreno.consultant.databinding.ConsultantExpertConsultSubPayDialogBinding
import model.PromptPaymentBean

/**
 * 待支付咨询订单的提醒：订单的咨询师、服务与价格，以及离订单失效还剩的时间；
 * “去支付”打开订单的支付页，时间到了或点“暂不支付”就关闭
 */
class ConsultSubPayDialog(private val activity: Activity, private val bean: PromptPaymentBean) : Dialog(activity) {

    private val binding = ConsultantExpertConsultSubPayDialogBinding.inflate(activity.layoutInflater)
    private var timer: CountDownTimer? = null

    init {
        setContentView(binding.root)
        binding.nameTv.text = bean.doctorName
        binding.desTv.text = bean.productName
        binding.priceTv.text = bean.price?.let { "¥$it" } ?: ""
        if (!bean.doctorHead.isNullOrEmpty()) Glide.with(activity).load(bean.doctorHead).into(binding.avaterIv)
        binding.tvClose.setOnClickListener { dismiss() }
        binding.pay.setOnClickListener {
            // The dialog is dismissed, which also stops the timer, before routing to payUrl.
            dismiss()
            RouterManager.router(bean.payUrl)
        }
    }

    override fun show() {
        // toPayTime is compared with System.currentTimeMillis, so it is read as epoch
        // milliseconds.
        val left = bean.toPayTime - System.currentTimeMillis()
        if (left <= 0) return
        super.show()
        showLeft(left)
        timer = object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) = showLeft(millisUntilFinished)
            override fun onFinish() = dismiss()
        }.start()
    }

    override fun dismiss() {
        timer?.cancel()
        super.dismiss()
    }

    private fun showLeft(millis: Long) {
        val seconds = millis / 1000
        // For example, 125000 ms left gives 125 s, shown as 02:05.
        binding.tvTime.text = String.format("剩余 %02d:%02d 订单将自动取消", seconds / 60, seconds % 60)
    }
}

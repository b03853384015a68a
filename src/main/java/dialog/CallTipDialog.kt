/*
 * Builds the call-tip dialog's layout in code. Type 3 shows the microphone-denied text with a 知道了
 * button, and every other type shows the call-back text with a 拨打 button. Each button calls its
 * listener method first and then dismisses.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 通话提示弹窗：type 1 为双向回拨（AXB）提示，3 为麦克风权限被拒提示；确认与关闭各回调一次后关闭
 */
class CallTipDialog(
    private val activity: Activity,
    private val type: Int,
    private val listener: DialogListener
) : Dialog(activity) {

    interface DialogListener {
        fun onConfirm()
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only outside touches are blocked here. The dialog stays cancelable, so the back key
        // still closes it without calling onConfirm or onClose.
        setCanceledOnTouchOutside(false)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
        }
        root.addView(TextView(context).apply {
            text = if (type == 3) "未开启麦克风权限，将为您转为电话接通" else "老师将通过电话与您接通，请留意来电"
        })
        root.addView(Button(context).apply {
            text = if (type == 3) "知道了" else "拨打"
            setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
        })
        root.addView(Button(context).apply {
            text = "取消"
            setOnClickListener {
                listener.onClose()
                dismiss()
            }
        })
        setContentView(root)
    }

    override fun show() {
        // Showing is skipped once the activity is finishing, so no window is opened for a closing
        // page.
        if (!activity.isFinishing) super.show()
    }
}

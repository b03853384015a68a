package ui

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * 全局的进度弹框，同一时间只显示一个
 */
object ProgressDrawable {

    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        if (activity.isFinishing) return
        dismiss()
        dialog = Dialog(activity).apply {
            setCancelable(false)
            setContentView(ProgressBar(activity))
            show()
        }
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}

/*
 * Holds at most one non-cancelable dialog that shows a bare ProgressBar. show dismisses any dialog
 * already held before it opens a new one. hide and dismiss both close the held dialog and forget
 * it.
 */
package ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * 全局的进度弹框，同一时间只显示一个
 */
object ProgressDrawable {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        // A finishing activity gets no dialog, and this early return also leaves any dialog
        // already held untouched.
        if (context is Activity && context.isFinishing) return
        dismiss()
        dialog = Dialog(context).apply {
            setCancelable(false)
            setContentView(ProgressBar(context))
            show()
        }
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun hide() = dismiss()

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}

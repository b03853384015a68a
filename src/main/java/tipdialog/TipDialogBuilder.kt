/*
 * Wraps AppCompat's AlertDialog.Builder. Every setter returns this builder for chaining, and each
 * button handler dismisses the dialog before running the caller's action.
 */
package tipdialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 提示弹框：一段提示文字，左边取消、右边确认两个按钮
 */
class TipDialogBuilder(context: Context) {

    private val builder = AlertDialog.Builder(context)

    fun setMessage(message: String): TipDialogBuilder = apply { builder.setMessage(message) }

    fun setNegativeButton(text: String, onClick: () -> Unit): TipDialogBuilder = apply {
        builder.setNegativeButton(text) { dialog, _ ->
            dialog.dismiss()
            onClick()
        }
    }

    fun setPositiveButton(text: String, onClick: () -> Unit): TipDialogBuilder = apply {
        builder.setPositiveButton(text) { dialog, _ ->
            dialog.dismiss()
            onClick()
        }
    }

    /**
     * Decides whether the back key can close the dialog.
     */
    fun setCancelable(cancelable: Boolean): TipDialogBuilder = apply { builder.setCancelable(cancelable) }

    /**
     * Builds and shows in one step. Each call makes a new dialog from the same settings.
     */
    fun show(): AlertDialog = builder.show()
}

/*
 * Collects settings through chained setters and builds a framework AlertDialog only inside show.
 * Each setX method forwards to its shorter twin, so both styles write the same fields. The
 * positive button is always registered. The negative one is registered only while negativeVisible
 * holds. Each button runs its optional callback before dismissing.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat

/**
 * 通用提示弹窗：标题、内容、左（取消）右（确定）按钮，点击按钮先回调再关闭；两套写法（title/setTitle 等）效果相同
 */
class CommonDialog(private val context: Context) {

    private var title: String? = null
    private var message: String? = null
    private var negativeText: String? = "取消"
    private var negativeClick: (() -> Unit)? = null
    private var positiveText: String? = "确定"
    private var positiveClick: (() -> Unit)? = null
    private var negativeVisible = true
    private var cancelable = true
    /**
     * A value of 0 keeps the default button color. Any other value is resolved as a color resource
     * id after the dialog is shown.
     */
    private var positiveColor = 0
    private var negativeColor = 0
    private var onCancel: DialogInterface.OnCancelListener? = null

    fun title(title: String?) = apply { this.title = title }

    fun setTitle(title: String?) = title(title)

    fun message(message: String?) = apply { this.message = message }

    fun setMessage(message: String?) = message(message)

    fun negativeButton(text: String?, click: (() -> Unit)?) = apply {
        negativeText = text
        negativeClick = click
    }

    fun positiveButton(text: String?, click: (() -> Unit)?) = apply {
        positiveText = text
        positiveClick = click
    }

    fun setNegativeButton(text: String?, click: (() -> Unit)?) = negativeButton(text, click)

    fun setPositiveButton(text: String?, click: (() -> Unit)?) = positiveButton(text, click)

    /**
     * Only View.VISIBLE keeps the negative button, so INVISIBLE and GONE both leave it out.
     */
    fun setNegativeButtonVisibility(visibility: Int) = apply { negativeVisible = visibility == View.VISIBLE }

    fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setCancelable(cancelable: Boolean) = cancelable(cancelable)

    /** 右按钮文字颜色（颜色资源） */
    fun setPositiveColor(colorRes: Int) = apply { positiveColor = colorRes }

    /** 左按钮文字颜色（颜色资源） */
    fun setNegativeColor(colorRes: Int) = apply { negativeColor = colorRes }

    /** 返回键或点外部关闭时回调 */
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) = apply { onCancel = listener }

    fun show(): AlertDialog {
        // A new builder is made on every call, so calling show twice opens two separate dialogs
        // with the same settings.
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setOnCancelListener(onCancel)
            .setPositiveButton(positiveText) { d, _ ->
                positiveClick?.invoke()
                // The callback runs before dismiss, so it still sees the dialog on screen.
                d.dismiss()
            }
        if (negativeVisible) {
            builder.setNegativeButton(negativeText) { d, _ ->
                negativeClick?.invoke()
                d.dismiss()
            }
        }
        val dialog = builder.show()
        // Colors are applied after builder.show because AlertDialog creates its buttons only once
        // it is shown.
        if (positiveColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, positiveColor))
        if (negativeColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, negativeColor))
        return dialog
    }
}

/*
 * Holds a title, message, cancelability and up to two buttons, and builds a framework AlertDialog
 * in show. Each button handler dismisses first and then passes the dialog to its callback. A
 * button is added only if it was set, and the negative one also needs negativeVisible. A null or
 * empty title is left off.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * 标题、内容与两个按钮的提示框；按钮点击后先关闭对话框，再调用各自的回调
 */
class DialogBuilder(private val context: Context) {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var cancelable = true
    /**
     * Each button keeps its text and handler together, and null means the button was never set.
     */
    private var negative: Pair<CharSequence, (DialogInterface) -> Unit>? = null
    private var negativeVisible = true
    private var positive: Pair<CharSequence, (DialogInterface) -> Unit>? = null

    fun setTitle(title: CharSequence?) = apply { this.title = title }

    fun setMessage(message: CharSequence?) = apply { this.message = message }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setNegativeButton(text: CharSequence, onClick: (DialogInterface) -> Unit) = apply { negative = text to onClick }

    /** View.GONE (or INVISIBLE) leaves the negative button out. */
    fun setNegativeVisibility(visibility: Int) = apply { negativeVisible = visibility == View.VISIBLE }

    fun setPositiveButton(text: CharSequence, onClick: (DialogInterface) -> Unit) = apply { positive = text to onClick }

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(context).setCancelable(cancelable)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        builder.setMessage(message)
        // takeIf drops the negative pair when it is hidden, so a negative button that was set but
        // hidden is never added.
        negative?.takeIf { negativeVisible }?.let { (text, onClick) -> builder.setNegativeButton(text) { d, _ -> d.dismiss(); onClick(d) } }
        positive?.let { (text, onClick) -> builder.setPositiveButton(text) { d, _ -> d.dismiss(); onClick(d) } }
        return builder.show()
    }
}

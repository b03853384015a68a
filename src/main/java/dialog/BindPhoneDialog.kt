package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Asks the user to bind a phone number: a message with a give-up and a bind button, each with
 * its own action.
 */
class BindPhoneDialog(context: Context) {

    private val builder = AlertDialog.Builder(context)

    fun message(message: String) = apply { builder.setMessage(message) }

    fun negativeButton(text: String, action: (DialogInterface) -> Unit) = apply {
        builder.setNegativeButton(text) { dialog, _ -> action(dialog) }
    }

    fun positiveButton(text: String, action: (DialogInterface) -> Unit) = apply {
        builder.setPositiveButton(text) { dialog, _ -> action(dialog) }
    }

    fun cancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    fun show(): AlertDialog = builder.show()
}

package helper

import android.app.Activity

/**
 * Stand-in for the operations pop-up that a page may show when it opens (served by the operations
 * back end, which is not part of this app): no pop-up is due, so the page goes straight on.
 */
object PopupDialog {
    @JvmStatic
    fun show(activity: Activity, onDismiss: () -> Unit) {
        onDismiss()
    }
}

package widget

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * Finds the screen that a view's context belongs to, to show pop-ups on it.
 */
object PopupDialog {

    /** The FragmentActivity behind context (through its wrappers), or null if there is none. */
    @JvmStatic
    fun getFragmentActivity(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c != null) {
            if (c is FragmentActivity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}

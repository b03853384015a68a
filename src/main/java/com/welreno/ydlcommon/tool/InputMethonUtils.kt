/*
 * Gives an EditText focus and then asks the system input method to show the soft keyboard for it;
 * the single static method keeps no state apart from the shared changeQuickRedirect hook.
 */
package com.welreno.ydlcommon.tool

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InputMethonUtils {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun showSoftInputFromWindow(context: Context, editText: EditText?) {
            // When changeQuickRedirect holds a redirect that accepts this method, PatchProxy runs
            // it in place of the body below.
            if (PatchProxy.isSupport(arrayOf(context, editText), this, changeQuickRedirect, false, 12090, arrayOf(Context::class.java, EditText::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context, editText), this, changeQuickRedirect, false, 12090, arrayOf(Context::class.java, EditText::class.java), Void.TYPE)
            } else {
                // Focus comes first because the input method shows the keyboard only for the
                // focused view; a null editText skips these three steps.
                editText?.isFocusable = true
                editText?.isFocusableInTouchMode = true
                editText?.requestFocus()
                val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, 0)
            }
        }

    }
}

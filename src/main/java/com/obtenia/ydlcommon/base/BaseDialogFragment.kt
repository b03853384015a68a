package com.obtenia.ydlcommon.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog that inflates getLayoutResourceId (when not 0) and sits at getGravity, getWidth x
 * getHeight, moved down by getY, on a transparent window of the theme setTheme (0: the default).
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutResourceId(): Int

    open fun getGravity(): Int = Gravity.CENTER

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getY(): Int = 0

    open fun setTheme(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, setTheme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = getLayoutResourceId()
        return if (layout != 0) inflater.inflate(layout, container, false) else null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = getGravity()
        params.width = getWidth()
        params.height = getHeight()
        params.y = getY()
        window.attributes = params
    }

    /** Shows the dialog on the page under tag: again if it is there already, else added anew. */
    fun showFragment(activity: FragmentActivity, dialog: DialogFragment?, tag: String) {
        dialog ?: return
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        if (dialog.isAdded && manager.findFragmentByTag(tag) != null) {
            transaction.show(dialog)
        } else {
            manager.executePendingTransactions()
            transaction.remove(dialog).add(dialog, tag)
        }
        transaction.commitAllowingStateLoss()
    }
}

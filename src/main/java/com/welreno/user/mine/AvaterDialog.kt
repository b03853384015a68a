/*
 * Bottom-anchored dialog offering album, photo or cancel choices. Each tap passes an index and the
 * dialog itself to a caller-supplied listener, which decides what to do next.
 */
package com.welreno.user.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obtenia.ydlcommon.base.BaseDialogFragment
import com.welreno.user.R

class AvaterDialog : BaseDialogFragment() {
    /**
     * Must be assigned before any button is tapped, or the lateinit access throws.
     */
    lateinit var listener: (Int, DialogFragment) -> Unit
    override fun getLayoutResourceId() = R.layout.dialog_album_photo

    override fun onViewCreated(view: View, bundle: Bundle?) {
        view.findViewById<TextView>(R.id.tv_album).setOnClickListener {
            // Indices are 0 album, 1 photo and 2 cancel. No tap here dismisses the dialog, so the
            // listener gets the fragment to do that.
            listener.invoke(0, this)
        }
        view.findViewById<TextView>(R.id.tv_photo).setOnClickListener {
            listener.invoke(1, this)
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener.invoke(2, this)
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}

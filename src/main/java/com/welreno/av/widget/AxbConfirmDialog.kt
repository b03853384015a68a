/*
 * Shows a confirmation dialog that closes through its close icon, its confirm area or the back
 * key, and notifies an optional listener when the user confirms.
 */
package com.welreno.av.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import com.welreno.av.R

class AxbConfirmDialog(private var activity: Activity?, private var listener: OnClickEnsureListener?) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_axb_confirm)
        setCanceledOnTouchOutside(false)
        window.setBackgroundDrawable(ColorDrawable())

        findViewById<ImageView>(R.id.ic_close).setOnClickListener {
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.rl_ensure).setOnClickListener {
            // The listener runs before dismiss and is skipped when null; the dialog closes either
            // way.
            listener?.onClickEnsure()
            dismiss()
        }
    }

    interface OnClickEnsureListener {
        fun onClickEnsure()
    }

    /**
     * Does nothing when the activity is null or finishing, because such an activity can no longer
     * host the dialog window.
     */
    override fun show() {
        activity?.let {
            if (!it.isFinishing) {
                super.show()
            }
        }
    }

}

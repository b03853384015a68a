package com.welreno.ydlcommon.view

import android.app.AlertDialog
import android.content.Context

/**
 * Tells the user that the action needs a bound phone, and offers binding; the listener opens the
 * binding screen.
 */
class NoBindPhoneDialog(context: Context, private val listener: OnBindPhoneListener) {

    private val dialog: AlertDialog = AlertDialog.Builder(context)
            .setMessage("为了您的账户安全，请先绑定手机")
            .setNegativeButton("忍痛放弃", null)
            .setPositiveButton("果断绑定") { _, _ -> listener.bindPhone() }
            .create()

    fun show() {
        dialog.show()
    }

    interface OnBindPhoneListener {
        fun bindPhone()
    }
}

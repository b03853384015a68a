package com.obtenia.m_live.chat

import com.obtenia.m_live.LiveDialogFragment

/**
 * Runs the callback after the default onConfirm handling. Other dialog events keep their defaults.
 */
class DialogCallback(private val callback: () -> Unit): LiveDialogFragment.DialogListener {
    override fun onConfirm() {
        super.onConfirm()
        callback.invoke()
    }

}

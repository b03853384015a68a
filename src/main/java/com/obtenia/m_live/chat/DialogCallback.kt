package com.obtenia.m_live.chat

import com.obtenia.m_live.LiveDialogFragment

/**
 * Runs the callback when the left button (the confirm text) is pressed. Other dialog events keep
 * their defaults.
 */
class DialogCallback(private val callback: () -> Unit): LiveDialogFragment.LiveDialogListener {
    override fun onLeftClick() {
        super.onLeftClick()
        callback.invoke()
    }

}

package com.welreno.dynamic.dialog.listener

/**
 * Told when the user confirms that they stop following.
 */
interface CancelFocusListener {
    fun onSure()
}

package com.welreno.im.helper

import com.welreno.im.manager.ImManager

/**
 * IM housekeeping for the app shell.
 */
object ImHelper {
    /** Signs the user out of IM when the session ends. */
    @JvmStatic
    fun clear() {
        ImManager.logout()
    }
}

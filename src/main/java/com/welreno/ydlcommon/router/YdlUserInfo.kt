/*
 * Holds one user's id, token, password, name and avatar URL as a value type; only headUrl can
 * change after construction.
 */
package com.welreno.ydlcommon.router

import com.meituan.robust.ChangeQuickRedirect

data class YdlUserInfo(
        val userId: String,
        val token: String,
        val password: String,
        val userName: String,
        var headUrl: String
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

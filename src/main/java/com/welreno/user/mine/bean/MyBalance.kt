package com.welreno.user.mine.bean

/**
 * The user's balance (auth/uc/myBalance).
 */
class MyBalance {
    var balance: String? = null
}

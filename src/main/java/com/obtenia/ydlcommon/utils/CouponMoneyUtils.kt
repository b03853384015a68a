package com.obtenia.ydlcommon.utils

import android.content.Context
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * The coupon amount last given to a user (keyed by LoginHelper.currentUserKey), which the test
 * lists show beside paid tests.
 */
object CouponMoneyUtils {

    private const val SP_NAME = "coupon_money"

    /** null when the user was given none. */
    @JvmStatic
    fun getLastCouponMoney(userKey: String): String? =
            YdlCommonApp.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(userKey, null)
}

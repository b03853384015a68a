package com.welreno.ydlcommon.http.params

/**
 * Fixed values of the coupon service's queries: coupons for users, on the app.
 */
class HttpConfig {
    companion object {
        val HTTP_TYPE_USER: String = "user"
        val HTTP_END_USER_APP: String = "app"
    }
}

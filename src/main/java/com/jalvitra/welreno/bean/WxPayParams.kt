/*
 * Holds the payment option fields as plain strings inside one outer wrapper; both classes override
 * toString so their printed labels differ from the class names.
 */
package com.jalvitra.welreno.bean

data class WxPayParams(val option: WxOption) {
    override fun toString(): String = "WXPay(option=$option)"

    data class WxOption(
            val appid: String,
            val timestamp: String,
            val noncestr: String,
            val partnerid: String,
            val prepayid: String,
            val sign: String
    ) {
        /**
         * Prints every field, sign included, under the label WXOption.
         */
        override fun toString(): String =
                "WXOption(appid=$appid, timestamp=$timestamp, noncestr=$noncestr, partnerid=$partnerid, prepayid=$prepayid, sign=$sign)"
    }
}

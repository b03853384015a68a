/*
 * Holds app-wide constants and mutable URL strings exposed through getter and setter functions.
 * The hosts come from YdlRetrofitUtils when the companion first initializes, and the page URLs are
 * built from the H5 host at that moment.
 */
package com.welreno.ydlcommon.constant

import com.welreno.ydlcommon.http.YdlRetrofitUtils

class YdlConstants {
    companion object {
        const val SILENCED_CODE: Int = 1000020

        /**
         * The !! throws during companion initialization if H5_URL is still null at that point.
         */
        private var API_HOST_H5: String = YdlRetrofitUtils.H5_URL!!
        fun getAPI_HOST_H5(): String {
            return API_HOST_H5
        }

        /**
         * Changes only the host: ZJZHUYE and YUYDETAIL keep the value built at initialization, so
         * with a starting host X/ the expert URL stays X/experts/.
         */
        fun setAPI_HOST_H5(api_host_h5: String) {
            API_HOST_H5 = api_host_h5
        }

        private var API_HOST_WEB: String = YdlRetrofitUtils.WEB_URL!!
        fun getAPI_HOST_WEB(): String {
            return API_HOST_WEB
        }

        fun setAPI_HOST_WEB(api_host_web: String) {
            API_HOST_WEB = api_host_web
        }

        /**
         * H5分享地址（专家模块）
         */
        private var ZJZHUYE: String = API_HOST_H5 + "experts/"
        fun getZJZHUYE(): String {
            return ZJZHUYE
        }

        fun setZJZHUYE(zjzhuye: String) {
            ZJZHUYE = zjzhuye
        }

        /**
         *预约单详情页
         */
        private var YUYDETAIL: String = API_HOST_H5 + "booking/order-detail?orderid="
        /**
         * The value ends with orderid=, so callers append the order id.
         */
        fun getYUYDETAIL(): String {
            return YUYDETAIL
        }

        fun setYUYDETAIL(yuydetail: String) {
            YUYDETAIL = yuydetail
        }

        const val BUNDLE: String = "bundle"
        const val HELP_URL: String = "https://h2.mindcare.example/ex-help/96"
        const val PUBLISH_TYPE: String = "publish_type"
        const val HOLDER_PARAM: String = "holder_param"
        //app环境
        const val API_HOST: String = "https://app2.mindcare.example/v3/"
        //微信绑定专用
        const val BIND_PHONE_ACTION: String = "wxbind"

        /*H5分享地址（专家模块）*/
        const val SHAREZJ: String = "http://m.mc.example/experts/"
    }
}

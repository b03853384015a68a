/*
 * Holds fixed customer-service values and a page size, plus H5 page URLs that are built by
 * appending paths to YdlCommonOut.API_HOST_H5 when the companion object is first loaded.
 */
package com.jalvitra.welreno

import com.welreno.ydlcommon.router.YdlCommonOut

/**
 * api接口和其他常量
 */
class AppConstants {
    companion object {
        const val HEAD_SERVICE = "http://static.example/mobile/images/avatar_girl_app.png"//客服头像
        const val UID_SERVICE = "14"//客服uid
        const val FUND_PAGE_SIZE = 20;//帐户交易一页数据条数
        /**
         * Each URL is concatenated once at initialisation, so a later change to the host is not
         * reflected here.
         */
        var REDPOCKET_RECORD: String = YdlCommonOut.API_HOST_H5 + "consult/bonus";//红包记录
        var MY_ORDER: String = YdlCommonOut.API_HOST_H5 + "order";//我的订单
        var MYDATA: String = YdlCommonOut.API_HOST_H5 + "listen";
        var HOME_SEARCH: String = YdlCommonOut.API_HOST_H5 + "experts/search2"//搜索第二版H5
        var MY_GUANZHU_H5: String = YdlCommonOut.API_HOST_H5 + "mine/follow-per"   //我的关注
        var MY_FENSI_H5: String = YdlCommonOut.API_HOST_H5 + "mine/fans-list"   //我的粉丝
        var My_BLACK: String = YdlCommonOut.API_HOST_H5 + "mine/black-list/"//黑名单
    }
}

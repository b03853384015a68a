/*
 * Carries the home page response; every field except latestListeners is non-null, and all of them
 * can be reassigned.
 */
package com.obtenia.confide.home.bean

data class ConfideHomeResponse (
        //头部广告轮播
        var banner: BannerBean,
        var filters: List<ConfideFilterBean>,
        var barrages: List<ConfideBarragesBean>,
        //最新入住约见列表
        var latestListeners: List<ConfideListenersBean>?,
        //最新约见总数
        var listenOrderNum: Int,
        // 优惠券文案
        var couponNotice: String

)

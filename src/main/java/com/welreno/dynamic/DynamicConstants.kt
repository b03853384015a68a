/*
 * Holds H5 URLs, request codes and page sizes for the dynamic feature in a companion object. The
 * URL vars are concatenated once, when the companion is first initialized, so later host changes
 * do not reach them unless they are reassigned. The request codes are compile-time ints, and
 * reusing one value for two purposes on the same screen would make their results
 * indistinguishable.
 */
package com.welreno.dynamic

import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.router.YdlCommonOut

/**
* 服务端或h5相关常量命名静态链接
*/
class DynamicConstants{
    companion object {
        var TRENDS_ZAN_LIST_H5:String = YdlCommonOut.API_HOST_H5 + "active/active-members"//点赞列表(动态)
        var TOPIC_DETAIL_H5:String = YdlCommonOut.API_HOST_H5 + "active/topic-members/"
        var ZHUANJIA = YdlRetrofitUtils.YDL_H5 + "confideDetail?id="//网页专家详情
        var WWWXIADAN = YdlCommonOut.API_HOST_H5 + "consult/commit/"//网页下单(话题)
        const val TRENF_INFO_SHARE_H5 = "http://m.course-app.example/ask/"//动态详情分享超链

        /** 动态相关
         * */
        const val REQUEST_CODE_GALLERY_TREN = 21006
        const val REQUEST_CODE_CAMER_TREND = 21007
        const val REQUEST_CODE_SELECT_TOPIC = 21008
        const val REQUEST_SAVE_IMG_SUCCESS = 21004
        const val REQUEST_SAVE_IMG_FAIL = 21005
        const val PUBLISH_PIC_BROW = 21009
        /**
         * Lists load 20 items per page; thank-you replies use the same size.
         */
        const val EACH_PAGE_DATA_NUM = 20
        const val THX_REPLY_PAGE_SIZE = 20
        const val IMAGE_PICKER = 32001

        const val JUMP_TREND_INFO = 30006//跳转动态详情页
        const val TOPIC_DETAIL_NEW_REFRESH = 32101//话题详情最新选项下刷新
        const val TOPIC_DETAIL_HOT_REFRESH = 32102//话题详情最热选项下刷新
        const val MEMBER_REFRESH = 32103//点赞列表刷新
    }
}

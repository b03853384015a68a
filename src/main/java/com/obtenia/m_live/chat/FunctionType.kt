/*
 * Lists the function items BottomFunctionAdapter can show, each pairing a drawable resource id
 * with its displayed label.
 */
package com.obtenia.m_live.chat

import com.obtenia.m_live.R

enum class FunctionType(val res: Int, val showName: String) {
    PICTURE(R.drawable.icon_live_photo, "相册"),
    COUPON(R.drawable.icon_live_coupon, "优惠券"),
    COURSE_RECOMMEND(R.drawable.icon_live_recommend, "推荐"),
    START_LIVE(R.drawable.icon_live_start, "开始直播"),
    STOP_LIVE(R.drawable.icon_live_stop, "结束直播"),
    PAUSE_LIVE(R.drawable.icon_live_pause, "暂停直播"),
    CONTINUE_LIVE(R.drawable.icon_live_continue, "继续直播")
}

package com.obtenia.ydlcommon.view.banner.listener

/**
 * banner 的点击，position 为第几张图
 */
interface OnBannerClickListener {
    fun OnBannerClick(position: Int)
}

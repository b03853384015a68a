/*
 * Entry type 2: shareMedia returns WEIXIN_CIRCLE, so ShareFactory.share sends it through
 * ShareAction unless the sheet's onChoose claims it first.
 */
package com.obtenia.m_live.view

import com.obtenia.m_live.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Share to WeChat Moments.
 */
object MomentsShareType : ShareFactory() {
    val instance: MomentsShareType get() = this

    override fun type(): Int = 2

    override fun iconRes(): Int = R.drawable.live_share_moments

    override fun label(): String = "朋友圈"

    override fun shareMedia(): SHARE_MEDIA = SHARE_MEDIA.WEIXIN_CIRCLE
}

/*
 * Entry type 6: shareMedia returns SINA, so ShareFactory.share sends it through ShareAction unless
 * the sheet's onChoose claims it first.
 */
package com.obtenia.m_live.view

import com.obtenia.m_live.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Share to Weibo.
 */
object WeiboShareType : ShareFactory() {
    val instance: WeiboShareType get() = this

    override fun type(): Int = 6

    override fun iconRes(): Int = R.drawable.live_share_weibo

    override fun label(): String = "微博"

    override fun shareMedia(): SHARE_MEDIA = SHARE_MEDIA.SINA
}

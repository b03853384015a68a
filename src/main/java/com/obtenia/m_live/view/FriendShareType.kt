/*
 * Entry type 1: shareMedia returns WEIXIN, so ShareFactory.share sends it through ShareAction
 * unless the sheet's onChoose claims it first.
 */
package com.obtenia.m_live.view

import com.obtenia.m_live.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Share to a WeChat friend.
 */
object FriendShareType : ShareFactory() {
    val instance: FriendShareType get() = this

    override fun type(): Int = 1

    override fun iconRes(): Int = R.drawable.live_share_wechat

    override fun label(): String = "微信好友"

    override fun shareMedia(): SHARE_MEDIA = SHARE_MEDIA.WEIXIN
}

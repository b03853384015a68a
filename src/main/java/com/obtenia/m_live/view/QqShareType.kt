/*
 * Entry type 5: shareMedia returns QQ, so ShareFactory.share sends it through ShareAction unless
 * the sheet's onChoose claims it first.
 */
package com.obtenia.m_live.view

import com.obtenia.m_live.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Share to a QQ friend.
 */
object QqShareType : ShareFactory() {
    val instance: QqShareType get() = this

    override fun type(): Int = 5

    override fun iconRes(): Int = R.drawable.live_share_qq

    override fun label(): String = "QQ"

    override fun shareMedia(): SHARE_MEDIA = SHARE_MEDIA.QQ
}

package com.obtenia.m_live.view

import com.obtenia.m_live.R

/**
 * Copy the room's link (the sheet does it).
 */
object CopyLinkShareType : ShareFactory() {
    val instance: CopyLinkShareType get() = this

    override fun type(): Int = 3

    override fun iconRes(): Int = R.drawable.live_share_link

    override fun label(): String = "复制链接"
}

package com.obtenia.m_live.view

import com.obtenia.m_live.R

/**
 * Save the share picture to the gallery (the sheet does it).
 */
object SaveImageShareType : ShareFactory() {
    val instance: SaveImageShareType get() = this

    override fun type(): Int = 7

    override fun iconRes(): Int = R.drawable.live_share_save

    override fun label(): String = "保存图片"
}

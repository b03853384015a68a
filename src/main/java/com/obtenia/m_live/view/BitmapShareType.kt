package com.obtenia.m_live.view

import com.obtenia.m_live.R

/**
 * Make the room's share picture (the sheet does it).
 */
object BitmapShareType : ShareFactory() {
    val instance: BitmapShareType get() = this

    override fun type(): Int = 4

    override fun iconRes(): Int = R.drawable.live_share_bitmap

    override fun label(): String = "生成海报"
}

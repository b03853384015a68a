/*
 * Copies one listener's fields into the given HomeRecentItem and returns that same item.
 */
package com.obtenia.confide.home.adapter

import com.obtenia.confide.home.bean.ConfideHomeBodyBean

/**
 * 把一位倾听者填进列表卡片（近期倾诉、视频展示）用的 HomeRecentItem
 */
object ItemVideoShowMapper {

    fun map(item: HomeRecentItem, bean: ConfideHomeBodyBean): HomeRecentItem {
        item.name.set(bean.confidedName)
        // A null line state becomes 0.
        item.state.set(bean.confideLine ?: 0)
        item.coverUrl.set(bean.confidedIcon)
        item.videoCoverUrl.set(bean.coverVideoPicture)
        item.doctorId = bean.doctorId
        item.confideId = bean.confidedId
        // A numeric uid becomes text, and null stays null.
        item.uid = bean.uid?.toString()
        return item
    }
}

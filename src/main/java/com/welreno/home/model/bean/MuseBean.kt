package com.welreno.home.model.bean

/**
 * 首页助眠冥想分类
 */
class MuseBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var list: List<Item>? = null

    class Item {
        var id: String? = null
        var title: String? = null
        var cover: String? = null
        var musicUrl: String? = null
    }
}

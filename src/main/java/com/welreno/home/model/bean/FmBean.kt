/*
 * FM section data in which every item field, id included, is a nullable string. HomeFMBean is an
 * alias for this class.
 */
package com.welreno.home.model.bean

/**
 * 首页心灵电台（FM）分类
 */
class FmBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var list: List<Item>? = null

    class Item {
        var id: String? = null
        var title: String? = null
        var cover: String? = null
        var url: String? = null
        var host: String? = null
    }
}

typealias HomeFMBean = FmBean

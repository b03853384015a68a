package com.welreno.home.model.bean

/**
 * 首页文章分类
 */
class ArticleBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var list: List<Item>? = null

    class Item {
        var id: String? = null
        var title: String? = null
        var cover: String? = null
        var linkUrl: String? = null
        var readNum: Int = 0
    }
}

typealias HomeArticleBean = ArticleBean

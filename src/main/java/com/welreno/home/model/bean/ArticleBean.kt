/*
 * Article section data holding items of the imported article bean type. HomeArticleBean is an
 * alias for this class.
 */
package com.welreno.home.model.bean

import com.obtenia.home_module.model.bean.HomeArticleBean as ArticleItem

/**
 * 首页文章分类，条目与旧版首页的文章条目相同
 */
class ArticleBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var list: List<ArticleItem.Bean>? = null
}

typealias HomeArticleBean = ArticleBean

/*
 * Holds the article section of the home screen: a category list and an article list. Both stay
 * null until they are filled in.
 */
package com.obtenia.home_module.model.bean

class HomeArticleBean {
    var category: List<CategoryBean>? = null
    var list: List<Bean>? = null

    class CategoryBean {
        var descript: String? = null
        var id = 0
        var isShow = 0
        var keyword: String? = null
        var name: String? = null
        var parentId = 0
        var place = 0
        var title: String? = null
    }

    class Bean {
        var countOfFavorite = 0
        var createTime: String? = null
        var createTimeFormat: String? = null
        var desc: String? = null

        var doctorId = 0
        /**
         * The field is private and reached through gethUrl and sethUrl. The setter accepts only a
         * non-null value, but the field can still hold null until it is set.
         */
        private var hUrl: String? = null

        var id = 0
        var imgUrl: String? = null
        var name: String? = null
        var pseudonym: String? = null
        var readNum = 0
        var smallImage: String? = null
        var title: String? = null
        var url: String? = null

        fun gethUrl(): String? {
            return hUrl
        }

        fun sethUrl(hUrl: String) {
            this.hUrl = hUrl
        }
    }

}

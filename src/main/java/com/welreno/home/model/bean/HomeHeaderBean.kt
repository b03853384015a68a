/*
 * Header data for the home page, with each section's item types declared inside it. YdlHomeAdapter
 * reads listenCategoryDate for the confide tabs and consultCategoryData for the consult tabs.
 * BaseHomeEventPresenter takes link URLs from HomeFocusBean and CategoryGoldListDataBean. Every
 * field is nullable and starts null, so readers check each one before use.
 */
package com.welreno.home.model.bean

/**
 * 首页头部数据：banner、金刚区分类、倾诉与咨询的分类标签、滚动文字和活动弹窗
 */
class HomeHeaderBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var focusList: List<HomeFocusBean>? = null
    var askCategoryData: MutableList<AskCategoryItem>? = null
    var categoryGoldListData: List<CategoryGoldListDataBean>? = null
    /**
     * Tab list for the confide section. Its index is the one kept as confidePosition in
     * YdlHomeAdapter.
     */
    var listenCategoryDate: List<ListenCategory>? = null
    var consultCategoryData: MutableList<ConsultCategory>? = null
    var homeSaleData: List<HomeSaleDataBean>? = null
    var keywordData: List<String>? = null
    var doctorName: String? = null
    var activityResponse: ActivityResponse? = null

    class HomeFocusBean {
        var id: Int = 0
        var imageUrl: String? = null
        var linkUrl: String? = null
        var title: String? = null
    }

    class AskCategoryItem {
        var id: Int = 0
        var title: String? = null
        var icon: String? = null
        var linkUrl: String? = null
    }

    class CategoryGoldListDataBean {
        var id: Int = 0
        var title: String? = null
        var icon: String? = null
        var linkUrl: String? = null
    }

    class ListenCategory {
        var id: Int = 0
        var name: String? = null
    }

    /**
     * The only data class here, so two categories with the same id and name are equal and can be
     * duplicated with copy().
     */
    data class ConsultCategory(var id: String? = null, var name: String? = null)

    class HomeSaleDataBean {
        var doctorName: String? = null
        var nickName: String? = null
        var contentBefore: String? = null
        var contentAfter: String? = null
        var url: String? = null
    }

    class ActivityResponse {
        var title: String? = null
        var imageUrl: String? = null
        var imageBanner: String? = null
        var linkUrl: String? = null
        var btnLinkurl: String? = null
    }

    class Banner {
        var imageUrl: String? = null
        var linkUrl: String? = null
    }

    class ListenType {
        var id: Int = 0
        var name: String? = null
    }
}

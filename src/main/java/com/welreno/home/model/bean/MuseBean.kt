/*
 * Meditation section data. mditationIndexInfo holds the greeting header, and mditationListResponse
 * holds one MeditationTab per pager page, which MeditationViewPagerAdapter turns into a horizontal
 * list. A failed request yields MuseBean(true) from HomeModelImpl, with both fields null.
 */
package com.welreno.home.model.bean

/**
 * 首页助眠冥想分类（meditation/meditation/list）：头部的问候与视频，下面每个 tab 一组冥想
 */
class MuseBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var mditationIndexInfo: IndexInfo? = null
    var mditationListResponse: List<MeditationTab>? = null

    class IndexInfo {
        var greetings: String? = null
        var desc: String? = null
        var videoLink: String? = null
        /** 标题栏“更多”的链接 */
        var upperFloorMore: String? = null
    }

    /** 一个 tab：comment 为 tab 名，meditationType 为 0 时条目打开原生播放页，否则打开 homeLink 网页 */
    class MeditationTab {
        var comment: String = ""
        var buried: String? = null
        var meditationType: Int? = null
        var cateId: Long? = null
        var mark: Int? = null
        var moreLink: String? = null
        var homeLink: String? = null
        var list: MutableList<MeditationItem>? = null
    }

    class MeditationItem {
        var meditationId: Long = 0
        var title: String? = null
        var coverImageUrl: String? = null
        var mediaIdCoverImageUrl: String? = null
        /**
         * duration is nullable, so an absent value stays null rather than 0.
         */
        var duration: Float? = null
    }
}

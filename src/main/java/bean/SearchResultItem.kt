/*
 * Models one row of the comprehensive search results list. The adapter reads getItemType to choose
 * the row's layout, so viewType must be set before the row is added. The matching data field is
 * the only one expected to be filled; the rest stay null.
 */
package bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtenia.confide.home.bean.ConfideHomeNewBodyBean
import com.welreno.consultant.bean.TitleType
import model.RecommendStoreBean

/**
 * 综合搜索结果的一行：viewType 决定用哪种布局，随类型只填其中一个数据字段；
 * 标题行带关键词、标题、跳转类型，showLine 为 false 的行不画分隔线
 */
class SearchResultItem : MultiItemEntity {
    var viewType = 0
    var searchKeyWords = ""
    var title: String? = null
    var jumpType: TitleType? = null
    var jumpUrl: String? = null
    /**
     * Rows draw a divider unless a builder sets this to false.
     */
    var showLine = true

    var searchSuggestListBean: SearchSuggestBean? = null
    var test: SearchTestBean? = null
    var wiki: SearchWikiBean? = null
    var counselor: SearchCounselorBean? = null
    var recommendStore: RecommendStoreBean? = null
    var confideBean: ConfideHomeNewBodyBean? = null
    var relatedCase: SearchRelatedCaseBean? = null
    var courseBean: SearchCourseBean? = null
    var articleBean: SearchArticleBean? = null
    var qAInfoBean: SearchQaBean? = null
    var topicBean: SearchTopicBean? = null
    var fmBean: SearchFmBean? = null

    /**
     * Returns viewType unchanged, which the multi-type adapter uses to pick the layout.
     */
    override fun getItemType(): Int = viewType
}

/*
 * Models the comprehensive search response together with one small class per result kind. The
 * response's own properties are read-only once parsed, and only search_suggests is set afterwards,
 * because it comes from another request. Every constructor parameter, here and in the nested
 * beans, has a default, so Kotlin also gives each class a no-argument constructor. A parser can
 * therefore build them and leave absent keys at null, zero or an empty string. Sorted sections are
 * laid out by the names in sorts, and each list may be null when its section is missing.
 */
package bean

import com.obtenia.confide.home.bean.ConfideHomeNewBodyBean
import model.RecommendStoreBean

/**
 * 综合搜索接口的结果：sorts 给出各分区的先后，suggest_type 为 "recommend" 时是推荐结果；
 * search_suggests 来自联想词接口
 */
class ComprehensiveSearchResultBean(
    val sorts: List<String>? = null,
    val suggest_type: String? = null,
    val community: List<SearchQaBean>? = null,
    val articles: List<SearchArticleBean>? = null,
    val listeners: List<ConfideHomeNewBodyBean>? = null,
    val counselors: List<SearchCounselorBean>? = null,
    val topics: List<SearchTopicBean>? = null,
    val top_test_items: List<SearchTestBean>? = null,
    val fms: List<SearchFmBean>? = null,
    val wiki: SearchWikiBean? = null,
    val store: RecommendStoreBean? = null,
    val evaluates: List<SearchRelatedCaseBean>? = null,
    val courses: List<SearchCourseBean>? = null,
    val test_items: List<SearchTestBean>? = null
) {
    /**
     * Declared outside the constructor, so the search response leaves it null. It is filled from
     * the suggestion response after both requests return.
     */
    var search_suggests: List<SearchSuggestBean>? = null
}

/** 测评 */
class SearchTestBean(
    var cover: String? = null,
    var name: String? = null,
    var tips_title: String? = null,
    var test_num: Int = 0,
    var hits: Int = 0,
    var url: String? = null
)

/** 百科词条 */
class SearchWikiBean(
    var title: String = "",
    var intro: String? = null,
    var created_by: String? = null,
    val evaluate_tags: MutableList<EvaluateTagBean>? = null,
    var url: String? = null
)

/** 咨询师 */
class SearchCounselorBean(
    var id: Int? = null,
    var doctor_name: String? = null,
    var head: String? = null,
    var consult_display_status: Int = 0,
    var consult_display_status_desc: String? = null,
    var attr_combine: String? = null,
    var audit_tag: String? = null,
    var display_region: String? = null,
    var job_title: List<String>? = null,
    var sum_service_time_str: String? = null,
    var evaluate_num_str: String? = null,
    var work_years: Int = 0,
    var feature_tags: List<FeatureTag>? = null,
    var mental_vars: MentalVars? = null,
    var link_url: String? = null
) {
    /**
     * One feature tag of a counselor; is_highlight stays false when the response omits it.
     */
    class FeatureTag(var tag_name: String? = null, var is_highlight: Boolean = false)

    /** 推荐理由：recommend_reason_perspective 指明用官方的还是用户的那句 */
    class MentalVars(
        var recommend_reason_perspective: String? = null,
        var recommend_reason_official: String? = null,
        var recommend_reason_user: String? = null
    )
}

/** 相关案例（咨询评价） */
class SearchRelatedCaseBean(
    var nick_name: String? = null,
    var create_time_desc: String? = null,
    var category_name: String? = null,
    var content: String? = null,
    var doctor_head: String? = null,
    var doctor_name: String? = null,
    var doctor_recommend_rate: Double = 0.0,
    var doctor_evaluate_count: Int = 0,
    var url: String? = null,
    var cate_url: String? = null
)

/** 课程 */
class SearchCourseBean(var pic: String? = null, var title: String? = null, var apply_num: Int = 0, var url: String? = null)

/** 文章 */
class SearchArticleBean(
    var title: String? = null,
    var description: String? = null,
    var img_url: String? = null,
    var doctor_head: String? = null,
    var doctor_name: String? = null,
    var read_num: Int = 0,
    var like_num: Int = 0,
    var url: String? = null
)

/** 问答：问题、标签与一条回答 */
class SearchQaBean(
    var title: String? = null,
    var tagInfo: List<Tag>? = null,
    var answer: Answer? = null,
    var url: String? = null
) {
    /**
     * One label of a question, by name only.
     */
    class Tag(var tagName: String? = null)
    /**
     * The single answer shown under a question in the results.
     */
    class Answer(
        var answerer: Answerer? = null,
        var content: String? = null,
        var totalViews: Int = 0,
        var totalLikes: Int = 0,
        var totalComments: String? = null
    )

    /**
     * The answerer's avatar, nickname and short tags.
     */
    class Answerer(var avatar: String? = null, var nickName: String? = null, var tags: List<String>? = null)
}

/** 话题 */
class SearchTopicBean(var title: String? = null, var user_num: Int = 0, var url: String? = null)

/** 电台 */
class SearchFmBean(
    var image_url: String? = null,
    var name: String? = null,
    var author: String? = null,
    var hits: Int = 0,
    var url: String? = null
)

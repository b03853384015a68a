/*
 * Turns one combined search into a flat list of typed rows for a search-results list. The search
 * call sends a suggested-words request and the main search request together, then zips their
 * replies so the suggestions are carried on the main result. It walks the server's sorts array
 * and, for each non-empty section, emits a title row followed by content rows. The finished list
 * is pushed to observers as a success state, with a flag telling whether the server marked the
 * results as recommendations; a failure of either request becomes an error state instead.
 */
package com.welreno.consultant.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_ARTICLE
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_CONFIDE
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_COURSE
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_EXPERT
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_FM
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_QA
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_RELATED_CASE
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_STORE
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_TALK
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_TEST1
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_TEST2
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_TITLE
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_ITEM_WIKIPEDIA
import com.welreno.consultant.adapter.ComprehensiveSearchResultAdapter.Companion.TYPE_RECOMMEND_SEARCH_WORD
import com.welreno.consultant.bean.TitleType
import com.welreno.consultant.model.SearchApi
import bean.ComprehensiveSearchResultBean
import bean.SearchResultBean
import bean.SearchResultItem
import bean.SearchResultState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The owner goes to the base class and is also handed to RxLifecycleUtils.bindLifecycle when the
 * request chain is composed; search can be called repeatedly, and each call subscribes its own
 * chain.
 */
class ComprehensiveSearchResultViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {
    /**
     * Search outcomes arrive here: setSuccess carries the recommend flag and the row list, which
     * may be empty, and setError carries the failure's message, or an empty string when it has
     * none.
     */
    val mComprehensiveSearchResultsModelLD: ApiStateLivedata<SearchResultState> = ApiStateLivedata<SearchResultState>()

    /**
     * params is passed unchanged to the search endpoint; only its keywords entry is read here, to
     * seed the suggested-words request and the keyword given to title rows.
     */
    fun search(params: Map<String, String?>) {
        // Stays empty when params has no keywords key or maps it to null, so the words request is
        // then sent with an empty content value. The success lambda below captures this variable
        // and may overwrite it before section rows read it.
        var keywords = ""
        params["keywords"]?.let {
            keywords = it
        }

        //获取更多词接口
        val searchWordsParams = HashMap<String, String?>()
        searchWordsParams["content"] = keywords
        // The words request is built from keywords as it stands at call time, before any
        // reassignment in the callback.
        val observableA = SearchApi.getSearchApi().getSearchWords(searchWordsParams).compose(HttpSchedulers.resultJavaData())
        //搜索接口
        val observableB = SearchApi.getSearchApi().search(params).compose(HttpSchedulers.resultJavaData())
        // zip pairs the first reply of each request, so nothing is posted until both have
        // answered; if either fails, the combined stream fails and only the error callback runs,
        // with no partial result.
        Observable.zip(observableA, observableB)
        { result1: SearchResultBean, result2: ComprehensiveSearchResultBean ->
            result2.search_suggests = result1.search_suggests
            // The search result is the object passed on; the words result contributes only its
            // search_suggests, replacing whatever the search result held in that field.
            result2
        }
                .subscribeOn(Schedulers.io())//并发请求2个接口（zip操作符）
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe(
                        {
                            // With no sorts, success is reported with an empty row list so
                            // observers show an empty result.
                            if (it.sorts == null || it.sorts.isEmpty()) {
                                // The suggestion row is not added on this path either, so a reply
                                // with suggestions but no sorts still yields an empty list.
                                mComprehensiveSearchResultsModelLD.setSuccess(SearchResultState("recommend" == it.suggest_type, ArrayList<SearchResultItem>()))
                                return@subscribe
                            }
                            // Rows are appended in build order and posted as built, with no later
                            // sorting or grouping.
                            val list: MutableList<SearchResultItem> = ArrayList<SearchResultItem>()
                            var isRecommend = false
                            // Only the exact string recommend sets the flag; any other value,
                            // including null, keeps the related wording. The flag picks the prefix
                            // of every section title below and is posted along with the rows.
                            if ("recommend" == it.suggest_type) {
                                isRecommend = true
                            }
                            //搜索词
                            if (it.search_suggests != null && it.search_suggests!!.isNotEmpty()) {
                                // Only the first suggestion becomes a row, and since the list is
                                // still empty here it always sits ahead of every section.
                                val item = SearchResultItem()
                                item.viewType = TYPE_RECOMMEND_SEARCH_WORD
                                // The !! is backed by the null check just above, and index 0 by
                                // the emptiness check.
                                item.searchSuggestListBean = it.search_suggests!![0]
                                list.add(item)
                                // When that suggestion has relations, the first one replaces
                                // keywords for every title and wiki row built afterwards, so the
                                // keyword handed on can differ from the one searched; e.g.
                                // searching a with relations b and c gives titles carrying b.
                                if (it.search_suggests!![0].suggest_relations.size > 0) {
                                    //获取更多搜索词所需的关键字
                                    keywords = it.search_suggests!![0].suggest_relations.get(0)
                                }
                            }
                            //处理sorts
                            val sorts = it.sorts
                            // Section order follows the order of sorts as sent by the server.
                            // Names matching no branch are skipped, a name listed twice adds its
                            // section twice, and a listed section whose data is null or empty adds
                            // nothing.
                            sorts.forEach { sort ->
                                when (sort) {
                                    //问答
                                    "community" ->
                                        if (it.community != null && it.community.isNotEmpty()) {
                                            // List sections share one layout: a title row carrying
                                            // the keyword, the prefixed title and a jump type,
                                            // then one row per element of the section's data.
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            // With isRecommend true the title is the recommend
                                            // prefix plus the section name; otherwise the related
                                            // prefix, which begins with a hyphen, is used.
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "问答"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.QA
                                            list.add(itemTitle)

                                            for ((i, item) in it.community.withIndex()) {
                                                val itemQA = SearchResultItem()
                                                itemQA.viewType = TYPE_ITEM_QA
                                                itemQA.qAInfoBean = item
                                                // Only the last row of a section turns its divider
                                                // off; with 3 items, indices 0 and 1 leave showLine
                                                // untouched and index 2 sets it false.
                                                if (i == it.community.size - 1) {
                                                    itemQA.showLine = false
                                                }
                                                list.add(itemQA)
                                            }
                                        }
                                    //文章
                                    "articles" -> {
                                        // Same title-then-rows layout and last-row divider rule as
                                        // the community section, here with article rows.
                                        if (it.articles != null && it.articles.isNotEmpty()) {
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "文章"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.ARTICLE
                                            list.add(itemTitle)
                                            for ((index, item) in it.articles.withIndex()) {
                                                val itemArticle = SearchResultItem()
                                                itemArticle.viewType = TYPE_ITEM_ARTICLE
                                                itemArticle.articleBean = item
                                                if (index == it.articles.size - 1) {
                                                    itemArticle.showLine = false
                                                }
                                                list.add(itemArticle)
                                            }
                                        }
                                    }
                                    //倾诉师
                                    "listeners" ->
                                        if (it.listeners != null && it.listeners.isNotEmpty()) {
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "倾诉师"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.CONFIDE
                                            list.add(itemTitle)
                                            for ((i, item) in it.listeners.withIndex()) {
                                                val itemConfide = SearchResultItem()
                                                itemConfide.viewType = TYPE_ITEM_CONFIDE
                                                itemConfide.confideBean = item
                                                if (i == it.listeners.size - 1) {
                                                    itemConfide.showLine = false
                                                }
                                                list.add(itemConfide)
                                            }
                                        }

                                    //咨询师
                                    "counselors" ->
                                        if (it.counselors != null && it.counselors.isNotEmpty()) {
                                            // Besides building rows, this branch reports the
                                            // counselors shown to EventTracker each time it runs.
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "咨询师"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.CONSULT
                                            list.add(itemTitle)
                                            // Collects, in list order, the ids of only those
                                            // counselors that carry mental_vars.
                                            val idsList = ArrayList<Int?>()
                                            // Starts at 1 and is rewritten by each counselor with
                                            // mental_vars, so the value sent reflects the last
                                            // such counselor; e.g. an official perspective
                                            // followed by any other gives 2. With no mental_vars
                                            // at all, 1 is sent beside an empty id list.
                                            var type = 1
                                            for ((index, item) in it.counselors.withIndex()) {
                                                val itemExpert = SearchResultItem()
                                                itemExpert.counselor = item
                                                itemExpert.viewType = TYPE_ITEM_EXPERT
                                                if (index == it.counselors.size - 1) {
                                                    itemExpert.showLine = false
                                                }
                                                list.add(itemExpert)
                                                // Every counselor gets a row regardless; mental_vars
                                                // only decides whether its id joins the tracking
                                                // list and updates type.
                                                if (null != item.mental_vars) {
                                                    idsList.add(item.id)
                                                    // Yields 1 only when recommend_reason_perspective is
                                                    // exactly recommend_reason_official; any other
                                                    // value, including null, yields 2.
                                                    type = if ("recommend_reason_official" == item.mental_vars?.recommend_reason_perspective) 1 else 2
                                                }
                                            }
                                            // Fires once for each counselors section built, inside
                                            // the success callback on the main thread. doctor_ids
                                            // lists every counselor in shown order; inside map, it
                                            // refers to each counselor, not to the search result.
                                            EventTracker.onEvent("doctor_ae", hashMapOf(
                                                    "part" to "synthetical_search_result_page",
                                                    "position" to "synthetical_search_result_doctor_list",
                                                    "element" to "",
                                                    "doctor_ids" to it.counselors.map { it.id },
                                                    "recommend_phrase_doctor_ids" to idsList,
                                                    "recommend_phrase_type" to type
                                            ))
                                        }
                                    //精选话题
                                    "topics" ->
                                        if (it.topics != null && it.topics.isNotEmpty()) {
                                            // Topics follow the shared layout, with TYPE_ITEM_TALK
                                            // rows under a TALK title.
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "话题"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.TALK
                                            list.add(itemTitle)

                                            for ((i, item) in it.topics.withIndex()) {
                                                val itemTopic = SearchResultItem()
                                                itemTopic.viewType = TYPE_ITEM_TALK
                                                itemTopic.topicBean = item
                                                if (i == it.topics.size - 1) {
                                                    itemTopic.showLine = false
                                                }
                                                list.add(itemTopic)
                                            }
                                        }

                                    //Top 搜索结果
                                    "top_test_items" ->
                                        if (it.top_test_items != null && it.top_test_items.isNotEmpty()) {

                                            // Unlike the list sections, only the first top test
                                            // becomes a row, with no title row and showLine left
                                            // untouched; any further entries are ignored.
                                            val itemTest = SearchResultItem()
                                            itemTest.viewType = TYPE_ITEM_TEST1
                                            itemTest.test = it.top_test_items[0]
                                            list.add(itemTest)
                                        }
                                    //电台
                                    "fms" ->
                                        if (it.fms != null && it.fms.isNotEmpty()) {
                                            // Radio entries follow the shared layout, with
                                            // TYPE_ITEM_FM rows under an FM title.
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "电台"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.FM
                                            list.add(itemTitle)
                                            for ((index, item) in it.fms.withIndex()) {
                                                val itemFm = SearchResultItem()
                                                itemFm.viewType = TYPE_ITEM_FM
                                                itemFm.fmBean = item
                                                if (index == it.fms.size - 1) {
                                                    itemFm.showLine = false
                                                }
                                                list.add(itemFm)
                                            }
                                        }

                                    //维基词条
                                    "wiki" -> {
                                        // return@forEach ends only this sort's iteration, like
                                        // continue, so later sorts are still processed. The wiki
                                        // row stands alone with no title row and takes the
                                        // possibly replaced keyword.
                                        if (it.wiki == null) {
                                            return@forEach
                                        }
                                        val itemTest = SearchResultItem()
                                        itemTest.searchKeyWords = keywords
                                        itemTest.viewType = TYPE_ITEM_WIKIPEDIA
                                        itemTest.wiki = it.wiki
                                        list.add(itemTest)
                                    }

                                    //商品推荐
                                    "store" -> {
                                        // Same skip as the wiki branch; the store row stands alone
                                        // and, unlike wiki, is given no keyword.
                                        if (it.store == null) {
                                            return@forEach
                                        }
                                        val store = SearchResultItem()
                                        store.recommendStore = it.store
                                        store.viewType = TYPE_ITEM_STORE
                                        list.add(store)
                                    }
                                    //相关案例
                                    "evaluates" ->
                                        if (it.evaluates != null && it.evaluates.isNotEmpty()) {
                                            // Cases follow the shared layout, with
                                            // TYPE_ITEM_RELATED_CASE rows under a RELATED_CASE
                                            // title.
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "案例"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.RELATED_CASE
                                            // The title's jumpUrl comes from the first case's
                                            // cate_url, and no other case's value is read; no
                                            // other section title is given a jumpUrl.
                                            itemTitle.jumpUrl = (it.evaluates[0]).cate_url
                                            list.add(itemTitle)
                                            for ((i, item) in it.evaluates.withIndex()) {
                                                val itemRelatedCase = SearchResultItem()
                                                itemRelatedCase.viewType = TYPE_ITEM_RELATED_CASE
                                                itemRelatedCase.relatedCase = item
                                                if (i == it.evaluates.size - 1) {
                                                    itemRelatedCase.showLine = false
                                                }
                                                list.add(itemRelatedCase)
                                            }
                                        }
                                    //课程
                                    "courses" ->
                                        if (it.courses != null && it.courses.isNotEmpty()) {
                                            // Courses follow the shared layout, with
                                            // TYPE_ITEM_COURSE rows under a COURSE title.
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "课程"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.COURSE
                                            list.add(itemTitle)

                                            for ((i, item) in it.courses.withIndex()) {
                                                val itemCourse = SearchResultItem()
                                                itemCourse.viewType = TYPE_ITEM_COURSE
                                                itemCourse.courseBean = item
                                                if (i == it.courses.size - 1) {
                                                    itemCourse.showLine = false
                                                }
                                                list.add(itemCourse)
                                            }
                                        }

                                    //测试
                                    "test_items" ->
                                        if (it.test_items != null && it.test_items.isNotEmpty()) {
                                            // This section and top_test_items both fill the test
                                            // field, but viewType keeps them apart:
                                            // TYPE_ITEM_TEST2 rows here sit under a title, while
                                            // the top entry uses TYPE_ITEM_TEST1 on its own.
                                            val itemTitle = SearchResultItem()
                                            itemTitle.searchKeyWords = keywords
                                            itemTitle.title = (if (isRecommend) "推荐" else "-相关") + "测试"
                                            itemTitle.viewType = TYPE_ITEM_TITLE
                                            itemTitle.jumpType = TitleType.TEST
                                            list.add(itemTitle)

                                            for ((i, item) in it.test_items.withIndex()) {
                                                val itemTest = SearchResultItem()
                                                itemTest.viewType = TYPE_ITEM_TEST2
                                                itemTest.test = item
                                                if (i == it.test_items.size - 1) {
                                                    itemTest.showLine = false
                                                }
                                                list.add(itemTest)
                                            }
                                        }
                                }
                            }
                            // If no sort produced rows, the list holds only the suggestion row or
                            // nothing at all, and success is still posted rather than an error.
                            mComprehensiveSearchResultsModelLD.setSuccess(SearchResultState(isRecommend, list))
                        }, {
                    // A failure whose message is null is reported as an empty string, so observers
                    // see the same value as for a failure with an empty message.
                    mComprehensiveSearchResultsModelLD.setError(it.message ?: "")
                })
    }

}

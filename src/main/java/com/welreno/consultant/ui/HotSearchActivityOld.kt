/*
 * Runs the consultant search screen: on start it loads saved search history, asks the presenter
 * for local data, hot words and hot-search data, and focuses the search box with the keyboard
 * shown. Each edit to the box asks the presenter for suggestion words, and the answer comes back
 * through getSearchWordsSuccess. That callback either fills the suggestion list or, when isSearch
 * is true, goes straight on to a search. A search ends in one of two ways: opening an H5 page for
 * a jump-word suggestion, or doSearch, which records history, opens ExpertSearchActivity and
 * closes this screen. History, hot expert and hot word chips are rebuilt from scratch into flow
 * containers.
 */
package com.welreno.consultant.ui

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_router.manager.RouterParams
import com.obtenia.ydlcommon.base.BaseMvpActivity
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import com.obtenia.ydlcommon.utils.FixSizeLinkedList
import com.obtenia.ydlcommon.utils.LogUtil
import com.obtenia.ydlcommon.utils.ScreenUtils2
import com.obtenia.ydlcommon.view.banner.GlideImageLoader
import com.welreno.consultant.ExpertSearchActivity
import com.welreno.consultant.R
import com.welreno.consultant.adapter.SearchWordsAdapter
import com.welreno.consultant.api.IConsultantService
import com.welreno.consultant.presenter.HotSearchPresenterImpl

import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.course.courseNew.BannerBean
import bean.HotKeywordBean
import bean.HotSearchBean
import bean.PopularDoctorBean
import bean.SearchResultBean
import bean.SearchSuggestBean
import bean.SearchWordsSuggestBean
import contract.HotSearchContract
import com.welreno.common.tools.DimenUtils
import com.welreno.common.tools.ScreenUtils
import com.obtenia.ydl_image.module.ImageLoader
import model.BottomWordItem
import model.HotSearchGroup
import router.ConsultRouter
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.modular.ServiceLocator
import status.StatusViewOptions

import kotlinx.android.synthetic.main.consultant_activity_hot_search_old.*

@Route(path = "/consult/hot_search_old")
class HotSearchActivityOld : BaseMvpActivity<HotSearchContract.View, HotSearchContract.Presenter>(), HotSearchContract.View {
    
    // Width budget in pixels for the history and hot expert chips, set in initViews. Chips stop
    // being added once their summed estimated width passes it.
    private var maxWidth: Int = 0
    

    companion object {
        /**
         * Suggestion type marker: a suggestion whose suggest_types contains it opens its jump_url
         * in an H5 page instead of running a search.
         */
        private const val JUMP_WORD = "jump_word"
        /**
         * SharedPreferences key for the history list, stored as a Gson JSON array of strings; an
         * empty string means no history.
         */
        private const val CACHE_CONSULT_SEARCH_HISTORY_DATA = "cache_consult_search_history_data"
        private const val HOT_SEARCH_DOCTOR_NAME = "hot_search_doctor_name"
    }

    // Pixel value of 60dp, added per chip as padding when estimating hot expert chip widths.
    private var dp42: Int = 0
    // Running width of history chips. It is only reset in onDestroy, so it carries across repeated
    // calls to initHistoryData.
    private var historyCurrentWidth: Int = 0
    private var expertWidth = 0
    private lateinit var searchWordsAdapter: SearchWordsAdapter
    // Backing list of the suggestion adapter, shared with the editor action listener, which reads
    // its first element.
    private val searchSuggestList = ArrayList<SearchSuggestBean>()
    // Last non-empty text sent for suggestions, passed to the adapter together with the returned
    // suggestions.
    private var mSearchContent: String = ""
    // Set to false when a suggestion request is sent and to true when its result arrives. Until
    // then a keyboard search uses the raw text instead of the suggestions.
    private var lenovoResultSuccess: Boolean = false

    // History terms, oldest first; built with a size argument of 15.
    private var historyList = FixSizeLinkedList<String>(15)

    // Image URLs handed to the banner.
    private val bannerList = ArrayList<String>()


    override fun layoutResId(): Int {
        return R.layout.consultant_activity_hot_search_old
    }

    override fun createPresenter(): HotSearchContract.Presenter {
        return HotSearchPresenterImpl()
    }

    override fun getStatusViewOptions(): StatusViewOptions {
        return StatusViewOptions(true)
    }


    override fun initDataAndEvent() {
        // Resizes the layout for the keyboard and starts with it hidden; initData later asks for
        // it explicitly once the box has focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        getDataFromIntent()
        initViews()
        initData()
    }

    private fun getDataFromIntent() {
        // A doctor name passed in becomes the box hint. The search paths fall back to the hint
        // when the text is empty.
        val doctorName = intent.getStringExtra(HOT_SEARCH_DOCTOR_NAME)
        if (!doctorName.isNullOrEmpty()) {
            etSearch.hint = doctorName
            iv_delete_icon.visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        ScreenUtils2.setupActivity(this)
        // For example, a 1080px-wide screen where 60dp is 180px gives 1080 * 2 - 180 = 1980px.
        maxWidth = ScreenUtils.getScreenWidth(this) * 2 - DimenUtils.dp2px(60f)
        dp42 = DimenUtils.dp2px(60f)
        iv_delete_icon.setOnClickListener {
            etSearch.setText("")
        }

        // Keyboard search action. If no suggestion result has arrived for the current text and the
        // text is non-empty, it searches the raw text. If suggestions are loaded, it uses the
        // first one. Otherwise it requests suggestions with isSearch = true, so
        // getSearchWordsSuccess completes the search.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Analytics.trackEvent("app_consult_list_page|YDL_USER_CONSULT_SEARCH_CONFIRM_CLICK", etSearch.text.toString(),etSearch.hint.toString())
                var relation = ""
                var isSuggest = false
                if (!lenovoResultSuccess && etSearch.text.toString().isNotEmpty()) {
                    doSearch(etSearch.text.toString(), "", isSuggest)
                } else if (searchSuggestList.isNotEmpty()) {
                    //搜索建议
                    if (searchSuggestList[0].suggest_relations.size > 0) {
                        // Relation is the first suggest_relations entry; when there is none, or it
                        // is empty, suggest_content is used.
                        isSuggest = true
                        relation = searchSuggestList[0].suggest_relations[0]
                    }
                    if (TextUtils.isEmpty(relation) && !TextUtils.isEmpty(searchSuggestList[0].suggest_content)) {
                        relation = searchSuggestList[0].suggest_content
                    }
                    if (searchSuggestList[0].suggest_types.contains(JUMP_WORD)) {
                        NewH5Activity.start(this@HotSearchActivityOld, H5Params(searchSuggestList[0].jump_url!!, null))
                    } else if (etSearch.text.toString().isEmpty())
                        // An empty box searches the hint, which may be the doctor name from the
                        // intent.
                        doSearch(etSearch.hint.toString(), relation, isSuggest)
                    else
                        doSearch(etSearch.text.toString(), relation, isSuggest)
                } else if (TextUtils.isEmpty(etSearch.text.toString())) {
                    // Empty text and no suggestions: search via a suggestion lookup on the hint.
                    getSearchWords(etSearch.hint.toString(), true)
                } else {
                    getSearchWords(etSearch.text.toString(), true)
                }
            }

            true
        }

        tv_search_cancle.setOnClickListener { finish() }

        iv_delete_history.setOnClickListener {
            // Clearing stores an empty string, which initHistoryData treats as no history and
            // hides the history section.
            SharedPreferencesEditor.putString(CACHE_CONSULT_SEARCH_HISTORY_DATA, "")
            initHistoryData()
        }


        //导医图标
        val previewData = ServiceLocator.getService(IConsultantService::class.java).getGuideImage(5)
        // The guide image is shown only when the service returns at least one entry. Its first
        // entry supplies both the picture and the navigation target.
        if ((previewData?.size ?: 0) > 0) {
            val imgUrl = previewData?.get(0)?.pic
            iv_daoyi_image.visibility = View.VISIBLE

            ImageLoader.with(mContext)
                    .load(imgUrl).into(iv_daoyi_image)

            iv_daoyi_image.setOnClickListener {
                LogUtil.log("跳转导医:location=" + previewData!![0].location + ",title=" + previewData[0].title)
                // location is a string parsed with toInt, so a non-numeric value throws
                // NumberFormatException on tap.
                ConsultRouter.navigate(this@HotSearchActivityOld, previewData[0].location.toInt(), "learning")
            }
        }


        //搜索建议联想词
        searchWordsAdapter = SearchWordsAdapter(searchSuggestList)
        rv_search_words.layoutManager = LinearLayoutManager(this)
        rv_search_words.adapter = searchWordsAdapter
        // Tapping a suggestion reuses the editor action's relation rule for that position: first
        // relation, else suggest_content. It then opens the H5 page for jump words or searches the
        // suggestion's content.
        searchWordsAdapter.setOnItemClickListener { view, _, position ->
            var relation: String = ""
            val isSuggestDoctor: Boolean
            if (searchSuggestList.isEmpty() || searchSuggestList.size <= 0) {
                isSuggestDoctor = false
            } else {
                isSuggestDoctor = searchSuggestList[position].suggest_relations.size > 0
                if (isSuggestDoctor) {
                    relation = searchSuggestList[position].suggest_relations[0]
                }
                if (TextUtils.isEmpty(relation) && !TextUtils.isEmpty(searchSuggestList[position].suggest_content)) {
                    relation = searchSuggestList[position].suggest_content
                }
            }
            if (searchSuggestList[position].suggest_types.contains(JUMP_WORD)) {
                NewH5Activity.start(this@HotSearchActivityOld, H5Params(searchSuggestList[position].jump_url!!, null))
            } else {
                doSearch(searchSuggestList[position].suggest_content, relation, isSuggestDoctor)
            }

            Analytics.trackPageEvent("ydl_user_main_page", "ydl_user_associate_word_click", etSearch.text.toString(), searchSuggestList[position].suggest_content, "app")
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit triggers getSearchWords with isSearch false. An empty box hides the
                // suggestion list and clears it without calling the presenter.
                if (TextUtils.isEmpty(s)) {
                    iv_delete_icon.visibility = View.INVISIBLE
                    rv_search_words.visibility = View.GONE
                    getSearchWords("", false)
                } else {
                    iv_delete_icon.visibility = View.VISIBLE
                    getSearchWords(s.toString(), false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * 执行搜索
     */
    private fun doSearch(searchTxt: String, relation: String, isSuggestDoctor: Boolean) {
        // The keyboard is hidden only when some view holds focus, since the window token comes
        // from the focused view.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        Analytics.trackEvent("ydl_user_main_page|ydl_user_search_click", searchTxt)
        if (!TextUtils.isEmpty(searchTxt)) {
            // Removing the term before adding it moves a repeated term to the end instead of
            // storing it twice. The whole list is then saved again as JSON.
            historyList.remove(searchTxt)
            historyList.add(searchTxt)
            SharedPreferencesEditor.putString(CACHE_CONSULT_SEARCH_HISTORY_DATA, Gson().toJson(historyList))
        }


        // The extras headerPage and headerPosition are forwarded, or empty strings when absent.
        // This screen then finishes, so backing out of results skips it.
        ExpertSearchActivity.start(this, searchTxt, "14", relation, isSuggestDoctor, intent?.getStringExtra("headerPage") ?: "", intent?.getStringExtra("headerPosition") ?: "")
        finish()

    }

    /**
     * 获取联想词
     */
    private fun getSearchWords(searchContent: String, isSearch: Boolean) {
        // Non-empty content clears lenovoResultSuccess until the presenter answers. isSearch
        // travels with the request and selects the branch in getSearchWordsSuccess.
        if (!TextUtils.isEmpty(searchContent)) {
            lenovoResultSuccess = false
            mSearchContent = searchContent
            val map = HashMap<String, Any>()
            map["content"] = searchContent
            mPresenter.getSearchWords(map, searchContent, isSearch)
        } else {
            rv_search_words.visibility = View.GONE
            searchSuggestList.clear()
            // Clears the adapter's list and search word so no stale suggestions remain.
            searchWordsAdapter.notifyDataAndSetSearchWord(searchContent)

        }

    }

    /**
     * 获取热搜词，本周热门等数据
     */
    private fun initData() {
        initHistoryData()
        val map = HashMap<String, Any>()
        map["type"] = 1
        mPresenter.localData(this)
        mPresenter.searchHotWordData(map)
        // If focus is granted but showSoftInput returns false, the window's soft input state is
        // switched to visible as a fallback.
        if (etSearch.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT)) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }
    }

    private fun refreshHotSearchData(keywordData: List<HotKeywordBean>?) {

    }

    /**
     * 更新历史数据
     */
    private fun initHistoryData() {
        // Rebuilds history from SharedPreferences each time: existing chips and the in-memory list
        // are cleared, then the stored JSON is parsed back in.
        fl_search_history.removeAllViews()
        historyList.clear()
        val searchWordHistory = SharedPreferencesEditor.getString(CACHE_CONSULT_SEARCH_HISTORY_DATA)
        if (!TextUtils.isEmpty(searchWordHistory)) {
            ll_search_history.visibility = View.VISIBLE
            val searchHistory = Gson().fromJson<List<String>>(searchWordHistory, object : TypeToken<List<String>>() {}.type)
            historyList.addAll(searchHistory)
        } else {
            ll_search_history.visibility = View.GONE
        }
        if (historyList.size > 0) {
            // Iterates in reverse so the most recent search appears first.
            for (searchWordinHistory in historyList.reversed()) {
                val itemLayout = LayoutInflater.from(this).inflate(R.layout.consultant_item_expert_hot_search_old, flHotSearch, false)
                itemLayout.findViewById<TextView>(R.id.tvHotSearch).text = searchWordinHistory
                var maxLength = searchWordinHistory
                // Only up to 8 characters are measured, so long terms count as their first 8
                // characters. For example, "abcdefghij" is measured as "abcdefgh".
                if (searchWordinHistory.length > 7) {
                    maxLength = searchWordinHistory.substring(0, 8)
                }
                // Estimated chip width is 50dp plus the measured text width. The chip that pushes
                // the total past maxWidth is not added, and no later chips are considered.
                historyCurrentWidth += (DimenUtils.dip2px(50f) + getTextContentWidth(itemLayout.findViewById(R.id.tvHotSearch), maxLength))
                if (historyCurrentWidth > maxWidth) {
                    break
                }
                itemLayout.setOnClickListener {
                    Analytics.trackEvent("ydl_user_main_page|search_bannerword_click", searchWordinHistory, "历史搜索")
                    // Tapping a history chip runs a suggestion lookup with isSearch true, so it
                    // may open an H5 page rather than the results screen.
                    getSearchWords(searchWordinHistory, true)
                }
                fl_search_history.addView(itemLayout)
            }
        }
    }

    // Measures the text's bounding box with the view's Paint and returns its pixel width. It
    // excludes padding, which callers add themselves.
    private fun getTextContentWidth(paramTextView: TextView, paramText: String): Int {
        val mRect = Rect()
        val mPaint = paramTextView.paint

        mPaint.getTextBounds(paramText, 0, paramText.length, mRect)
        return mRect.width()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the width accumulators.
        historyCurrentWidth = 0
        expertWidth = 0
    }

    private fun refreshHotExpertData(popularDoctors: List<PopularDoctorBean>?) {
        // Null or empty hides the hot expert section. Otherwise the chips are rebuilt with
        // expertWidth reset to zero.
        if (popularDoctors.isNullOrEmpty()) {
            llHotExpert.visibility = View.GONE
        } else {
            llHotExpert.visibility = View.VISIBLE
            expertWidth = 0
            flHotExpert.removeAllViews()
            for (i in popularDoctors.indices) {
                val itemLayout = LayoutInflater.from(this).inflate(R.layout.consultant_item_expert_hot_search_old, flHotSearch, false)
                itemLayout.findViewById<TextView>(R.id.tvHotSearch).text = popularDoctors[i].name
                // Only named doctors count toward the width budget. A chip with an empty name is
                // still added but adds no width.
                if (!TextUtils.isEmpty(popularDoctors[i].name)) {
                    val maxLength = if (popularDoctors[i].name!!.length > 7) {
                        popularDoctors[i].name!!.substring(0, 8)
                    } else {
                        popularDoctors[i].name!!
                    }
                    expertWidth += (dp42 + getTextContentWidth(itemLayout.findViewById(R.id.tvHotSearch), maxLength))
                    if (expertWidth > maxWidth) {
                        break
                    }
                }

                itemLayout.setOnClickListener {
                    Analytics.trackEvent("ydl_user_main_page|search_bannerword_click", "${popularDoctors[i].name}", "本周热门专家")
                    // A null name becomes the string "null" through the template.
                    getSearchWords("${popularDoctors[i].name}", true)
                }
                flHotExpert.addView(itemLayout)
            }
        }
    }

    // Hot word chips have no width budget: every word in the list gets a chip. Each chip's tap
    // runs a suggestion lookup with isSearch true.
    override fun searchHotWordData(wordList: List<BottomWordItem>) {
        if (wordList.isEmpty()) {
            llHotSearch.visibility = View.GONE
        } else {
            //使用流式布局 
            llHotSearch.visibility = View.VISIBLE
            flHotSearch.removeAllViews()
            wordList.indices.forEach { i ->
                val itemLayout = LayoutInflater.from(this).inflate(R.layout.consultant_item_expert_hot_search_old, flHotSearch, false)
                itemLayout.findViewById<TextView>(R.id.tvHotSearch).text = wordList[i].word
                itemLayout.setOnClickListener {
                    Analytics.trackEvent("ydl_user_main_page|search_bannerword_click", wordList[i].word!!, "热门搜索")
                    getSearchWords(wordList[i].word!!, true)
                }
                flHotSearch.addView(itemLayout)
            }

        }
    }

    override fun requestFail() {
        // A failed request goes through the null-banner path: the card is hidden, and taps fall
        // back to the fixed H5 route.
        refreshBanner(null)
    }

    override fun searchDataResponse(hotSearchBean: HotSearchBean) {
        // refreshHotSearchData has an empty body, so keywordData is not displayed here; hot words
        // come through searchHotWordData.
        refreshHotSearchData(hotSearchBean.keywordData)
        refreshHotExpertData(hotSearchBean.popularDoctors)
        refreshBanner(hotSearchBean.focusList)
    }

    private fun refreshBanner(banners: List<BannerBean>?) {
        // Null hides the card. An empty list leaves the card's visibility unchanged and adds no
        // images.
        if (banners == null) {
            card_view.visibility = View.GONE
        }
        if (!banners.isNullOrEmpty()) {
            for (banner in banners) {
                if (!TextUtils.isEmpty(banner.imageUrl)) {
                    bannerList.add(banner.imageUrl!!)
                }
            }
        }

        banner.setOnBannerListener { _: String?, it: Int ->
            if (!banners.isNullOrEmpty()) {
                // The click index is used directly on banners, while bannerList keeps only entries
                // with a non-empty imageUrl.
                RouterManager.router(banners[it].linkUrl)
            } else {
                RouterManager.router("ydl-user://h5/h5", RouterParams().putExtra("url","https://h2.example/ct/list"), "")
            }
        }

        //设置图片加载器
        banner.setImageLoader(GlideImageLoader(R.drawable.consultant_expert_banner_default))
        //设置图片集合 
        banner.setImages(bannerList)
        //banner设置方法全部调用完毕时最后调用
        banner.start()
        // Sets the indicator padding after start.
        banner.setIndicatorBottomPadding(5)
    }

    /**
     * 搜索词结果
     */
    override fun getSearchWordsSuccess(searchWordsBean: SearchResultBean, searchContent: String, isSearch: Boolean) {
        // Marks a suggestion result as received, so the editor action's second branch uses
        // searchSuggestList.
        lenovoResultSuccess = true
        if (isSearch) {
            var relation = ""
            var isSuggestDoctor = false
            // Same relation rule as the editor action, applied to the fresh response's first
            // suggestion. isSuggestDoctor is true only when that suggestion has relations.
            if (!searchWordsBean.search_suggests.isNullOrEmpty() && searchWordsBean.search_suggests.size > 0) {
                if (searchWordsBean.search_suggests[0].suggest_relations.size > 0) {
                    isSuggestDoctor = true
                    relation = searchWordsBean.search_suggests[0].suggest_relations[0]
                }
                if (TextUtils.isEmpty(relation) && !TextUtils.isEmpty(searchWordsBean.search_suggests[0].suggest_content)) {
                    relation = searchWordsBean.search_suggests[0].suggest_content
                }
            }

            // For a jump word, the typed term is still written to history, because this path skips
            // doSearch. The screen finishes after opening the page.
            if (!searchWordsBean.search_suggests.isNullOrEmpty() && searchWordsBean.search_suggests[0].suggest_types.contains(JUMP_WORD)) {
                if (!TextUtils.isEmpty(searchContent)) {
                    historyList.remove(searchContent)
                    historyList.add(searchContent)
                    SharedPreferencesEditor.putString(CACHE_CONSULT_SEARCH_HISTORY_DATA, Gson().toJson(historyList))
                }
                NewH5Activity.start(this@HotSearchActivityOld, H5Params(searchWordsBean.search_suggests[0].jump_url!!, null))
                finish()
            } else {
                doSearch(searchContent, relation, isSuggestDoctor)
            }
        } else {
            // Suggestion mode replaces the list contents and refreshes the adapter with
            // mSearchContent. It logs the suggestion contents joined with commas, for example
            // "a,b,c".
            searchSuggestList.clear()
            if (!searchWordsBean.search_suggests.isNullOrEmpty()) {

                rv_search_words.visibility = View.VISIBLE
                searchSuggestList.addAll(searchWordsBean.search_suggests)
                searchWordsAdapter.notifyDataAndSetSearchWord(mSearchContent)
                val suggestWords: String = searchSuggestList.joinToString(",") {
                    it.suggest_content
                }

                Analytics.trackPageEvent("ydl_user_main_page", "ydl_user_associate_word_visit", searchContent, suggestWords, "app")
            } else {
                // No suggestions hides the list; searchSuggestList stays empty, so a keyboard
                // search then takes the suggestion-lookup branch.
                rv_search_words.visibility = View.GONE

            }
        }
    }

    // Suggest-word results are ignored by this screen.
    override fun getSearchWordsSuggestSuccess(searchWordsBean: SearchWordsSuggestBean, searchContent: String, isSearch: Boolean) {
    }

    // Hot test groups are ignored by this screen.
    override fun getHotTestsAndList(mutableList: MutableList<HotSearchGroup>) {

    }

}

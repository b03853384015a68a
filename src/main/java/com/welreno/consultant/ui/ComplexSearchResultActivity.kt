/*
 * Shows a combined search result screen: a collapsing header with a wiki entry for the keyword,
 * above a tabbed pager of four result fragments. initDataAndEvent reads the keyword and starting
 * tab either from a JSON "routerParam" extra or from the plain extras written by start. It then
 * requests the wiki entry and builds the pager. The keyword must be set before initBaike and the
 * fragment list are built, since both read it only at that moment. The tab callbacks replace each
 * tab's view with a bold TextView: 18sp when selected and 16sp otherwise.
 */
package com.welreno.consultant.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.obtenia.confide.api.IConfideService
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.consultant.ExpertListFragment
import com.welreno.consultant.R
import com.welreno.consultant.adapter.ComplexFragmentAdapter
import com.welreno.consultant.bean.WikiQuestBeanCommand
import com.welreno.consultant.model.SearchApi
import com.welreno.dynamic.api.IDynamicService
import com.welreno.tests.api.service.ITestsApiService
import wiki.KeywordParam
import wiki.QuestFields
import wiki.QuestOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.consult_activity_complex_result.*
import com.obtenia.ydlcommon.utils.Analytics
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.ydlcommon.utils.ViewUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import config.UrlConfig

class ComplexSearchResultActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    companion object {
        private const val KEYWORD = "keyword"
        private const val LENOVOWORD = "lenovoword"
        private const val TYPE = "type"
        private const val ISRECOMMENDWORDS = "isrecommendwords"
        private const val ISBAIKEVISIBLE = "isBaikeVisible"

        const val BAIKE_URL = "newConsult/baike/detail?id="

        /**
         * Packs the arguments into extras under the companion keys, which initDataAndEvent and
         * getRouterParam read back.
         */
        fun start(context: Context, keyword: String, lenovo_word: String, type: Int, isRecommendWords: Boolean, isBaikeVisible: Boolean) {
            context.startActivity(Intent(
                    context, ComplexSearchResultActivity::class.java).apply {
                putExtra(KEYWORD, keyword)
                putExtra(LENOVOWORD, lenovo_word)
                putExtra(TYPE, type)
                putExtra(ISRECOMMENDWORDS, isRecommendWords)
                putExtra(ISBAIKEVISIBLE, isBaikeVisible)
            })
        }
    }

    /**
     * 收到路由启动参数，并赋值给成员
     */
    private fun getRouterParam() {
        // With no intent, keyword and type keep their defaults of "" and 0.
        intent?.run {

            if (hasExtra("routerParam")) {
                getStringExtra("routerParam")?.run {
                    // A malformed routerParam string makes the JSONObject constructor throw.
                    // Missing keys give optString "" and optInt 0, so a routed launch without a
                    // type opens the first tab.
                    val jsonObject = JSONObject(this)
                    keyword = jsonObject.optString(KEYWORD)
                    // The label is needed because inside run on an Intent, a bare type would
                    // resolve to the Intent's own type property, not this field.
                    this@ComplexSearchResultActivity.type = jsonObject.optInt(TYPE)
                }
            } else {
                keyword = getStringExtra(KEYWORD) ?: ""
                this@ComplexSearchResultActivity.type = getIntExtra(TYPE, 0)
            }

        }
    }

    /**
     * 百科词条
     */
    @SuppressLint("CheckResult")
    private fun initBaike() {
        // The query object is serialized with Gson and posted as a UTF-8 JSON body, with keyword
        // as the search term.
        val wiki = WikiQuestBeanCommand("1",
                QuestFields(true, true, true, true, true),
                KeywordParam(keyword),
                QuestOptions("wiki_main_search"))
        val json = Gson().toJson(wiki)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // callbacks below can touch views directly.
        SearchApi.getSearchApi().getWikiByWords(requestBody).compose(HttpSchedulers.resultJavaData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { result ->
                    dismissProgressDialog()
                    // With no wiki hit, the jump area is hidden and the collapsing layout's scroll
                    // flags are replaced by EXIT_UNTIL_COLLAPSED alone.
                    if (result.objects.isEmpty()) {
                        ViewUtils.hide(baike_jump)
                        val params = collapse_complex.getLayoutParams() as AppBarLayout.LayoutParams
                        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        collapse_complex.setLayoutParams(params)
                    } else {
                        // Only the first result is used. Each link is the H5 base plus BAIKE_URL,
                        // id and cateId. For example, id 12 and cate_id 3 on baike_2 give
                        // "...detail?id=12&cateId=3&type=2". baike_3 and baike_4 send type=4 and
                        // type=5, so the view index matches the type value only for the first
                        // three.
                        baike_title.text = result.objects[0].title
                        baike_desc.text = result.objects[0].intro
                        baike_jump.setOnClickListener {
                            Analytics.track("synthetical_search_result_page|encyclopedia_briefIntroduction_click")
                            NewH5Activity.start(this, H5Params(UrlConfig.getH5BaseUrl() + BAIKE_URL + result.objects[0].id + "&cateId=" + result.objects[0].cate_id, ""))
                        }
                        baike_0.setOnClickListener {
                            Analytics.track("synthetical_search_result_page|encyclopedia_title_click", baike_0.text.toString())
                            NewH5Activity.start(this, H5Params(UrlConfig.getH5BaseUrl() + BAIKE_URL + result.objects[0].id + "&cateId=" + result.objects[0].cate_id + "&type=0", ""))
                        }
                        baike_1.setOnClickListener {
                            Analytics.track("synthetical_search_result_page|encyclopedia_title_click", baike_1.text.toString())
                            NewH5Activity.start(this, H5Params(UrlConfig.getH5BaseUrl() + BAIKE_URL + result.objects[0].id + "&cateId=" + result.objects[0].cate_id + "&type=1", ""))
                        }
                        baike_2.setOnClickListener {
                            Analytics.track("synthetical_search_result_page|encyclopedia_title_click", baike_2.text.toString())
                            NewH5Activity.start(this, H5Params(UrlConfig.getH5BaseUrl() + BAIKE_URL + result.objects[0].id + "&cateId=" + result.objects[0].cate_id + "&type=2", ""))
                        }
                        baike_3.setOnClickListener {
                            Analytics.track("synthetical_search_result_page|encyclopedia_title_click", baike_3.text.toString())
                            NewH5Activity.start(this, H5Params(UrlConfig.getH5BaseUrl() + BAIKE_URL + result.objects[0].id + "&cateId=" + result.objects[0].cate_id + "&type=4", ""))
                        }
                        baike_4.setOnClickListener {
                            Analytics.track("synthetical_search_result_page|encyclopedia_title_click", baike_4.text.toString())
                            NewH5Activity.start(this, H5Params(UrlConfig.getH5BaseUrl() + BAIKE_URL + result.objects[0].id + "&cateId=" + result.objects[0].cate_id + "&type=5", ""))
                        }
                    }
                }, { error ->
            ViewUtils.hide(baike_jump)
            // On failure the jump area is hidden as in the empty case, but the scroll flags are
            // left unchanged.
            dismissProgressDialog()

        })
    }


    /**
     * Read by initBaike and by every fragment at construction, so changing it later does not
     * update them.
     */
    var keyword = ""//关键词
    /**
     * Index of the page shown first, with 0 to 3 matching mTitle.
     */
    var type = 0//搜索内容指定分类
    /**
     * Passed only to ExpertListFragment. It stays "" on routed launches, which carry no LENOVOWORD
     * extra.
     */
    var relative_word = ""//点击的联想词
    var isRecommendWords = false
    var isBaikeVisible = true

    /**
     * Tab titles, listed in the same order as the fragments passed to ComplexFragmentAdapter.
     */
    private val mTitle = arrayOf("咨询", "社区", "倾诉", "测评")
    /**
     * FLAG_TRANSLUCENT_STATUS is cleared and system bar backgrounds are enabled so the transparent
     * statusBarColor takes effect. The layout then draws under the status bar, and the bar shows
     * dark icons.
     */
    private fun initStatusBar() {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Builds a fresh centered TextView holding the tab's text. The callers then override its size
     * and make it bold.
     */
    private fun selectedTextView(tab: TabLayout.Tab?): TextView {
        val inflate = TextView(this)
        inflate.textSize = 16.toFloat()
        inflate.text = tab?.text
        inflate.gravity = Gravity.CENTER
        inflate.setTextColor(ContextCompat.getColor(this, R.color.color_1C1F28))
        return inflate
    }

    @SuppressLint("CheckResult")
    override fun initDataAndEvent() {
        Analytics.track("synthetical_search_result_page|synthetical_search_result_page_visit")
        initStatusBar()
        getRouterParam()
        // The !! relies on the null check just above.
        if (intent.getStringExtra(LENOVOWORD) != null) {
            relative_word = intent.getStringExtra(LENOVOWORD)!!
        }
        // Both flags come only from plain extras, so a routed launch gets false for each.
        isRecommendWords = intent.getBooleanExtra(ISRECOMMENDWORDS, false)
        isBaikeVisible = intent.getBooleanExtra(ISBAIKEVISIBLE, false)
        // The current screen finishes, so going back from the search page does not return here.
        ll_search_input.setOnClickListener {
            startActivity(Intent(this, HotSearchActivityOld::class.java))
            finish()
        }

        key_word.text = keyword
        cancel_complex.setOnClickListener {
            finish()
        }
        // Called after getRouterParam because the request uses keyword.
        initBaike()
        // Each fragment receives keyword at creation, and the list order must match mTitle.
        val fragments = ComplexFragmentAdapter(
                supportFragmentManager,
                mTitle,
                listOf(
                        ExpertListFragment().apply {
                            setHeaderPage("synthetical_search_middle_page")
                            setHeaderPosition("consult_doctor_list")
                        }.setIsFromComplex(true, keyword, relative_word, isRecommendWords),
                        ServiceLocator.getService(IDynamicService::class.java).getVoiceQAFragment(keyword),
                        ServiceLocator.getService(IConfideService::class.java).getConfideHomeFragmentComplex(true, keyword),
                        ServiceLocator.getService(ITestsApiService::class.java).getTestSearchHomeFragmentComplex(keyword)
                ))
        // With four pages, a limit of 3 keeps every page within range of any other, so none is
        // destroyed while swiping.
        complex_vp.offscreenPageLimit = 3
        complex_vp.adapter = fragments
        // Set before setupWithViewPager. ViewPager clamps a type outside 0 to 3 to the nearest
        // valid page.
        complex_vp.currentItem = type
        complex_tablayout.addOnTabSelectedListener(this)
        complex_tablayout.setupWithViewPager(complex_vp)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from the wiki pages. The visit track in
        // initDataAndEvent fires once per initialization.
        EventTracker.onEvent("page_visit", hashMapOf(Pair("part", "synthetical_search_result_page"), Pair("position", ""), Pair("element", "")))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * The old custom view is cleared before the replacement is attached, giving the unselected
     * 16sp bold style.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView = null
        val textView = selectedTextView(tab)
        textView.textSize = 16.0f
        textView.setTypeface(Typeface.DEFAULT_BOLD)
        tab?.setCustomView(textView)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // When tab is null, tab?.text.toString() sends the string "null".
        Analytics.track("synthetical_search_result_page|module_title_click", tab?.text.toString())
        tab?.customView = null
        val textView = selectedTextView(tab)
        textView.textSize = 18.0f
        textView.setTypeface(Typeface.DEFAULT_BOLD)
        tab?.setCustomView(textView)
    }

    /**
     * The synthetic view references used above, such as baike_0 and complex_vp, come from this
     * layout.
     */
    override fun layoutResId() = R.layout.consult_activity_complex_result
}

/*
 * Shows a searchable, filterable and paged list of cards fed by the smartRankListeners call.
 * Startup reads the keyword and an optional JSON "routerParam" extra, then loads the filter
 * configuration and pre-selects entries that match those router values. It also shows a banner
 * when "publicWelfareStatus" is among them, and runs the first search. Four filter popups and the
 * keyboard search action write into the shared allFiltersBean, then call searchListRefresh.
 * searchListRefresh drops the router values, resets the paging cursor mExtras and reloads page
 * one. Scrolling to the end calls searchList again, which sends the cursor and the ids already
 * shown so the next page is appended.
 */
package com.obtenia.confide.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ConfideSearchDetailActivityBinding
import com.obtenia.confide.home.adapter.ConfideHomeSearchItemAdapter
import com.obtenia.confide.home.adapter.ImageAdapter
import com.obtenia.confide.home.bean.ConfideFilterBean
import com.obtenia.confide.home.bean.ConfideHomeAllFiltersBean
import com.obtenia.confide.home.bean.ConfideHomeBodyGroupItemBean
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean
import com.obtenia.confide.home.bean.ConfideHomeNewBodyBean
import com.obtenia.confide.home.bean.ConfideHomeResponse
import com.obtenia.confide.home.bean.SmartRankListenerResponse
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.confide.home.popwindow.ConfideHomeFilterPopupWindow
import com.obtenia.confide.home.popwindow.ConfideHomeGoodPopupWindow
import com.obtenia.confide.home.popwindow.ConfideHomeSexAgePopupWindow
import com.obtenia.confide.home.popwindow.SortPopupWindow
import com.obtenia.confide.home.widget.ConfideNewHomeFilterView
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog
import com.welreno.im.api.service.IImService
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.obtenia.ydlcommon.mvp.lce.view.YDLStateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.WeakHashMap
import com.welreno.ydlcommon.http.BaseResponse
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.ydlcommon.utils.ViewUtils
import filter.ConfideFilterHelper
import im.ImManager
import config.UrlConfig
import com.obtenia.ydlnet.ApiFactory
import toast.ToastUtil3
import xi.AdBannerBean

@Route(path = "/confide/search_detail")
class ConfideSearchDetailActivity : BaseActivityWithViewBinding<ConfideSearchDetailActivityBinding>() {

    /**
     * Set only from the launch intent; initView reads it once to decide whether the search box
     * takes focus.
     */
    private var mIsShowKeyBoard = false

    /**
     * Created in initView; doSearch, searchList, onStop and the item click use it with !!, so none
     * of them may run before initView.
     */
    private var mSearchItemAdapter: ConfideHomeSearchItemAdapter? = null
    /**
     * Starts as the launch keyword and is replaced by the trimmed box text on each keyboard
     * search.
     */
    private var mSearchString: String = ""
    /**
     * Paging cursor: empty means the next doSearch loads page one and replaces the list; non-empty
     * means it appends. It is set from response.extras after each successful response.
     */
    private var mExtras: String = ""
    /**
     * toMutableMap copies the empty WeakHashMap into a LinkedHashMap, so entries are held
     * normally. They are merged into every request until searchListRefresh clears them.
     */
    private val searchParamMap = WeakHashMap<String, String>().toMutableMap()
    /**
     * Selection state shared by all filter popups and read by
     * ConfideFilterHelper.buildSearchParams; built by initFilterParam before any handler can touch
     * it.
     */
    var allFiltersBean: ConfideHomeAllFiltersBean? = null

    /**
     * Order matters. initFilterParam needs mSearchString already set, and getRouterParam must fill
     * searchParamMap before initData pre-selects filters from it. initView must create the adapter
     * before searchList runs.
     */
    override fun initViewAndData(savedInstanceState: Bundle?) {
        initStatusBar()
        mSearchString = intent.getStringExtra(KEY_WORD) ?: ""
        mIsShowKeyBoard = intent.getBooleanExtra(SHOW_KEY_BOARD, false)

        initFilterParam()
        getRouterParam()
        initData()
        initView()
        // An empty cursor makes the first searchList below load page one.
        mExtras = ""
        // With no keyword and no router values nothing is fetched; the loading view is hidden and
        // the screen waits for a keyboard search or filter choice.
        if (mSearchString.isNotEmpty() || searchParamMap.isNotEmpty()) {
            searchList()
        } else {
            binding.lceStateView.hideLoading()
        }
    }

    /**
     * Copies the JSON object in the "routerParam" extra into searchParamMap, stringifying keys and
     * values. Gson reads untyped numbers as Double, so {"publicWelfareStatus":1} is stored as
     * "1.0".
     */
    private fun getRouterParam() {
        if (intent != null && intent.hasExtra("routerParam")) {
            val routerParam = intent.getStringExtra("routerParam")
            // A null result from Gson, as for a missing string, is skipped by the ?. below.
            val paramMap = Gson().fromJson(routerParam, MutableMap::class.java)
            paramMap?.forEach {
                searchParamMap[it.key.toString()] = it.value.toString()
            }
        }
    }

    /**
     * Builds an empty selection: no category, no sex, and empty age, strength and filter lists.
     * The id "-1" is the value refreshSortFilterState and refreshSexAgeFilterState compare
     * against.
     */
    private fun initFilterParam() {
        // Runs after mSearchString is set from the intent, so a launch keyword becomes the initial
        // keywords value.
        val wordsStr = mSearchString  // 关键词
        val groupCategory = ConfideHomeFilterItemBean()
        groupCategory.id = "-1"
        groupCategory.name = ""
        val sexFilter = ConfideHomeFilterItemBean() // 性别筛选
        sexFilter.id = "-1"
        sexFilter.name = ""
        val ageFilter = ArrayList<ConfideHomeFilterItemBean>() // 年龄段配置
        val goodFilter = ArrayList<ConfideHomeFilterItemBean>() // 擅长
        val allFilter = ArrayList<ConfideHomeBodyGroupItemBean>() // 所有筛选
        allFiltersBean = ConfideHomeAllFiltersBean(
            wordsStr,
            groupCategory,
            sexFilter,
            ageFilter,
            goodFilter,
            allFilter
        )
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Loads the filter bar configuration. On code 200 it stores it in the companion field,
        // marks entries that match router values as selected, then binds the bar; other codes and
        // errors only toast.
        ApiFactory.create(ConfideHomeApi::class.java)
            .getNewHome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ confideHomeBeanBaseResponse: BaseResponse<ConfideHomeResponse> ->
                if (confideHomeBeanBaseResponse.code == 200) {
                    // The companion field outlives this activity and is readable elsewhere through
                    // filterBean.
                    mFilterBean = confideHomeBeanBaseResponse.data.filters
                    // 调起传过来的filter
                    mFilterBean?.forEach { filterBean ->
                        filterBean.group?.forEach { filterItem ->
                            val paramId = searchParamMap[filterItem.key] ?: return@forEach
                            val filterData =
                                filterItem.data?.find { data -> data.id ==  paramId}
                                    ?: return@forEach
                            // Marks the shared bean, so onTypeThreeClick later picks up these
                            // entries through their select flag.
                            filterData.select = true
                        }
                    }
                    // Binding happens only after pre-selection, so the bar first shows the
                    // already-marked entries.
                    binding.vFilterView.bindFilters(mFilterBean)
                } else {
                    ToastUtils.showShort("接口返回错误")
                }
            }) { throwable: Throwable -> ToastUtils.showShort(throwable.message) }
        // Checked once at startup, before any searchListRefresh can clear searchParamMap, so the
        // banner depends only on the launch router values.
        if (searchParamMap.isNotEmpty() && searchParamMap.containsKey("publicWelfareStatus")) {
            // 公益咨询内容配置
            ApiFactory.create(ConfideHomeApi::class.java)
                .getBanner("banner_site", "listener_search_page")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bannerResponse: BaseResponse<AdBannerBean> ->
                    if (bannerResponse.code == 200) {
                        // With an empty banner list nothing is set up, and the banner keeps the
                        // visibility given by the layout.
                        if (!bannerResponse.data.top_banner_site.banner.isEmpty()) {
                            ViewUtils.visible(binding.bannerSearchResult)
                            val bannerList = bannerResponse.data.top_banner_site.banner
                            // Registering the activity as lifecycle observer lets the banner
                            // follow this screen's lifecycle; taps index into the same list the
                            // adapter shows.
                            binding.bannerSearchResult.addBannerLifecycleObserver(this)
                                .setAdapter(
                                    ImageAdapter(
                                        this,
                                        bannerResponse.data.top_banner_site.banner
                                    )
                                )
                                .setIndicator(CircleIndicator(this))
                                .setOnBannerListener { _, position: Int ->
                                    val bannerData = bannerList[position]
                                    // The "ydl-user" test runs first, so a URL that contains both
                                    // markers goes to the router. A null URL, or one with neither
                                    // marker, does nothing.
                                    val jumpUrl = bannerData.jump_url
                                    if (jumpUrl != null && jumpUrl.contains("ydl-user")) {
                                        RouterManager.router(jumpUrl)
                                    } else if (jumpUrl != null && jumpUrl.contains("http")) {
                                        NewH5Activity.start(this, H5Params(jumpUrl))
                                    }
                                }
                                .addOnPageChangeListener(object : OnPageChangeListener {
                                    // The page change callbacks are required by the interface and
                                    // do nothing here.
                                    override fun onPageScrolled(
                                        position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int
                                    ) {

                                    }

                                    override fun onPageSelected(position: Int) {}
                                    override fun onPageScrollStateChanged(state: Int) {}
                                })
                        }
                    } else {
                        // A non-200 code shows the server message, while a thrown error is only
                        // printed, so a failed banner leaves the list usable.
                        ToastUtils.showShort(bannerResponse.msg)
                    }
                }) { throwable: Throwable -> throwable.printStackTrace() }
        }
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        // Stays until doSearch succeeds or fails, or until initViewAndData hides it when there is
        // nothing to search.
        binding.lceStateView.showLoading()
        mSearchItemAdapter = ConfideHomeSearchItemAdapter()

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mSearchItemAdapter
        // Load more reuses searchList; by then mExtras holds the cursor from the last response, so
        // it pages instead of restarting.
        mSearchItemAdapter?.setOnLoadMoreListener({
            searchList()
        }, binding.recyclerView)
        binding.etSearch.setText(mSearchString)
        // start() always passes true; other launches get false unless they set the extra.
        if (mIsShowKeyBoard) {
            binding.etSearch.requestFocus()
        }
        initClick()
    }

    private fun initClick() {
        // Returns true for every editor action, so no action falls through to default handling;
        // only the search action runs a search.
        binding.etSearch.setOnEditorActionListener(OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val etSearch = findViewById<EditText>(R.id.etSearch)
                // Trimmed text becomes the new keyword; an all-space entry searches with an empty
                // keyword.
                val searchStr = etSearch?.text?.trim().toString()
                Analytics.track(
                    "listen_counselor_list_page",
                    "listen_counselor_list_search_click",
                    searchStr
                )
                // The keyword is written to both places, because doSearch builds its query from
                // allFiltersBean, not from mSearchString.
                mSearchString = searchStr
                allFiltersBean?.keywords = searchStr
                // A refresh also drops router values, so after the first typed search only the
                // visible filters and keyword apply.
                searchListRefresh()
            }
            true
        })
        // Retry calls searchList with the current cursor, so a failed first page retries page one.
        binding.lceStateView.setListener(object : YDLStateView.Listener {
            override fun onEmptyClick() {
                finish()
            }

            override fun onRetryClick() {
                searchList()
            }
        })
        binding.imgBack.setOnClickListener { finish() }
        binding.imgShare.setOnClickListener {
            // The share dialog opens only when this returns true.
            if (ImManager.loginByOneKeyLogin(this, true)) {
                val shareUrl = UrlConfig.getshare_h5_host() + "listen"
                val shareDialog = YDLShareDialog.newInstance(
                    this,
                    "晴语-电话倾诉热线，新人首单免费",
                    shareUrl,
                    "晴语心理服务平台让天下人更快乐",
                    "http://static.example/v1/images/logo320.png",
                    "/pages/home/home?ffrom=listen_wechatapplet_adr_listen_main_share",
                    "YOUR_MINI_PROGRAM_ID",
                    true
                )
                // Shown through the activity's fragmentManager under the tag "share".
                shareDialog.show(fragmentManager, "share")
            }
        }
        binding.imgCustomer.setOnClickListener {
            // Opens a chat through the IM service found by ServiceLocator.
            ServiceLocator.getService(IImService::class.java).startP2PXiaoYi(this@ConfideSearchDetailActivity)
        }
        binding.imgHelp.setOnClickListener {
            // Opens the help page with its menu shown.
            val h5 = H5Params("https://activity.example/activity/qs", "")
            h5.showMenu = true
            NewH5Activity.start(this, h5)
        }
        //筛选代理监听
        binding.vFilterView.setFilterClick(object : ConfideNewHomeFilterView.FilterClickListener {
            // Sort popup. It opens only when the first group has entries, otherwise a toast is
            // shown.
            override fun onTypeOneClick(bodyBean: ConfideFilterBean) {
                Analytics.track("listen_counselor_list_page", "choice_filter_click")
                // Later lines use !! on selectSort, so a missing bean stops here.
                if(allFiltersBean == null) return
                // 排序
                val sortData = bodyBean.group?.get(0)?.data
                if (sortData != null && sortData.isNotEmpty()) {
                    // While a popup is open, each handler passes 2 as the second value. On dismiss
                    // it passes 1 or 0 depending on whether a selection remains.
                    ConfideFilterHelper.updateFilterState(
                        this@ConfideSearchDetailActivity,
                        1,
                        2,
                        binding.vFilterView
                    )
                    // Declared before construction so the select callback can dismiss the popup it
                    // belongs to.
                    var pop: SortPopupWindow? = null
                    pop = SortPopupWindow(
                        this@ConfideSearchDetailActivity,
                        sortData,
                        allFiltersBean?.selectSort!!,
                        object : SortPopupWindow.SortSelectListener {
                            override fun onSortSelected(sortItem: ConfideHomeFilterItemBean) {
                                ConfideFilterHelper.updateFilterState(
                                    this@ConfideSearchDetailActivity,
                                    1,
                                    2,
                                    binding.vFilterView
                                )
                                // The chosen item replaces selectSort, then the list reloads from
                                // page one and the popup closes.
                                allFiltersBean?.selectSort = sortItem
                                val event =
                                    hashMapOf(
                                        "part" to "listener_list_page",
                                        "position" to "search_column",
                                        "element" to "screen_content",
                                        "content" to sortItem.name.orEmpty()
                                    )
                                EventTracker.onEvent("content_click", event)
                                // 刷新列表
                                searchListRefresh()
                                pop?.dismiss()
                            }
                        })
                    // Recomputes the bar state however the popup closes, after a choice or by
                    // tapping outside.
                    pop.setOnDismissListener {
                        refreshSortFilterState(this@ConfideSearchDetailActivity)
                    }

                    // Syncs the popup with the current selection before showing, so it marks the
                    // same sort that the last search used.
                    if (pop.getSelectedSort() != allFiltersBean?.selectSort) {
                        pop.setSelectedSort(allFiltersBean?.selectSort!!)
                        pop.refresh()
                    }
                    pop.showAsDropDown(binding.vFilterView)
                } else {
                    ToastUtil3.show("数据初始化失败")
                }
            }
            // Example: selectSort with id "5" gives state 1; id "-1" gives state 0. A null bean or
            // selectSort also gives 1, because null != "-1".
            private fun refreshSortFilterState(activity: ConfideSearchDetailActivity){
                val isSelectFilter = activity.allFiltersBean?.selectSort?.id != "-1"
                if(isSelectFilter){
                    ConfideFilterHelper.updateFilterState(
                        activity,
                        1,
                        1,
                        activity.binding.vFilterView
                    )
                } else {
                    ConfideFilterHelper.updateFilterState(
                        activity,
                        1,
                        0,
                        activity.binding.vFilterView
                    )
                }
            }
            // Sex and age popup. The first group gives sex entries, the second age entries.
            override fun onTypeTwoClick(bodyBean: ConfideFilterBean) {
                // 性别
                val sexData = bodyBean.group?.get(0)?.data
                // Only a present but empty sex list is refused; a null group opens the popup with
                // empty lists.
                if (sexData != null && sexData.isEmpty()) {
                    ToastUtil3.show("数据初始化失败")
                    return
                }
                val sexList = ArrayList<ConfideHomeFilterItemBean>()
                // getOrNull keeps a missing first or second group from failing; that list is just
                // empty.
                sexList.addAll(bodyBean.group?.getOrNull(0)?.data ?: emptyList())

                val ageList = ArrayList<ConfideHomeFilterItemBean>()
                ageList.addAll(bodyBean.group?.getOrNull(1)?.data ?: emptyList())

                // Receives the shared bean itself, so the popup sees the current sex and age
                // choices.
                val popSex = ConfideHomeSexAgePopupWindow(this@ConfideSearchDetailActivity, sexList, ageList, allFiltersBean!!)
                ConfideFilterHelper.updateFilterState(
                    this@ConfideSearchDetailActivity,
                    2,
                    2,
                    binding.vFilterView
                )
                popSex.setOnDismissListener {
                    refreshSexAgeFilterState(this@ConfideSearchDetailActivity)
                }

                popSex.listener = object : ConfideHomeSexAgePopupWindow.OnFilterChangeListener {
                    // Copies name and id into the existing selectSex object instead of replacing
                    // it, and replaces the age list contents. It then reloads and closes the
                    // popup.
                    override fun onChanged(sexData: ConfideHomeFilterItemBean, ageData: ArrayList<ConfideHomeFilterItemBean>) {
                        ConfideFilterHelper.updateFilterState(
                            this@ConfideSearchDetailActivity,
                            2,
                            2,
                            binding.vFilterView
                        )
                        allFiltersBean?.selectSex?.name = sexData.name
                        allFiltersBean?.selectSex?.id = sexData.id
                        allFiltersBean?.selectAgeData?.clear()
                        allFiltersBean?.selectAgeData?.addAll(ageData)
                        // Example: sex "A" with ages "B" and "C" sends content "A_B_C"; with no
                        // ages it sends "A_".
                        val event =
                            hashMapOf(
                                "part" to "listener_list_page",
                                "position" to "search_column",
                                "element" to "screen_content",
                                "content" to "${sexData.name.orEmpty()}_${ageData.joinToString("_") { it.name.orEmpty() }}"
                            )
                        EventTracker.onEvent("content_click", event)
                        // 刷新列表
                        searchListRefresh()
                        popSex.dismiss()
                    }

                    // Unlike onChanged, this applies the choice and searches without
                    // dismissing the popup.
                    override fun onReset(sexData: ConfideHomeFilterItemBean, ageData: ArrayList<ConfideHomeFilterItemBean>) {
                        // Applies the choice and reloads like onChanged, but the popup stays open.
                        allFiltersBean?.selectSex?.name = sexData.name
                        allFiltersBean?.selectSex?.id = sexData.id
                        allFiltersBean?.selectAgeData?.clear()
                        allFiltersBean?.selectAgeData?.addAll(ageData)
                        // 刷新列表
                        searchListRefresh()
                    }

                }
                popSex.showAsDropDown(binding.vFilterView)
            }

            // Uses state 0 only when sex id is "-1" and no age is selected; any sex or any age
            // gives 1.
            private fun refreshSexAgeFilterState(activity: ConfideSearchDetailActivity){
                val selectSex = activity.allFiltersBean?.selectSex!!

                if(selectSex.id == "-1" && activity.allFiltersBean?.selectAgeData!!.size <= 0){
                    ConfideFilterHelper.updateFilterState(
                        activity,
                        2,
                        0,
                        activity.binding.vFilterView
                    )
                }else{
                    ConfideFilterHelper.updateFilterState(
                        activity,
                        2,
                        1,
                        activity.binding.vFilterView
                    )
                }
            }

            // Strengths popup. Entries already marked selected, for example by router
            // pre-selection in initData, are added to selectGoodData before the popup opens.
            override fun onTypeThreeClick(bodyBean: ConfideFilterBean) {
                //擅长
                val data = bodyBean.group?.get(0)?.data
                if (data != null && data.isNotEmpty()) {
                    for (index in data.indices) {
                        if (data[index].select) {
                            allFiltersBean?.selectGoodData?.add(data[index])
                        }
                    }
                    // Gets the full entry list plus the shared selection list, which the callbacks
                    // below clear and refill.
                    val popGood = ConfideHomeGoodPopupWindow(
                        this@ConfideSearchDetailActivity, data, allFiltersBean?.selectGoodData!!
                    )

                    ConfideFilterHelper.updateFilterState(
                        this@ConfideSearchDetailActivity,
                        3,
                        2,
                        binding.vFilterView
                    )
                    popGood.setOnDismissListener { refreshGoodFilterState(this@ConfideSearchDetailActivity,bodyBean) }
                    popGood.listener = object : ConfideHomeGoodPopupWindow.GoodListener {
                        // Replaces the whole selection with the popup's list, logs the joined
                        // names, reloads page one and closes the popup.
                        override fun onSelectionChanged(selectedGoodsList: ArrayList<ConfideHomeFilterItemBean>) {
                            ConfideFilterHelper.updateFilterState(
                                this@ConfideSearchDetailActivity,
                                3,
                                2,
                                binding.vFilterView
                            )
                            allFiltersBean?.selectGoodData?.clear()
                            allFiltersBean?.selectGoodData?.addAll(selectedGoodsList)
                            val event =
                                hashMapOf(
                                    "part" to "listener_list_page",
                                    "position" to "search_column",
                                    "element" to "screen_content",
                                    "content" to selectedGoodsList.joinToString("_") { it.name.toString() }
                                )
                            EventTracker.onEvent("content_click", event)
                            // 刷新列表
                            searchListRefresh()
                            popGood.dismiss()
                        }

                        // Same replacement and reload as a change, but the popup stays open.
                        override fun onReset(selectedGoodsList: ArrayList<ConfideHomeFilterItemBean>) {
                            allFiltersBean?.selectGoodData?.clear()
                            allFiltersBean?.selectGoodData?.addAll(selectedGoodsList)
                            // 刷新列表
                            searchListRefresh()
                        }
                    }
                    popGood.showAsDropDown(binding.vFilterView)
                } else {
                    ToastUtil3.show("数据初始化失败")
                }

            }
            // The first entry of the first group counts as no filter. Two or more selections give
            // state 1. Exactly one gives 1 unless it is that first entry. Zero gives 0.
            private fun refreshGoodFilterState(activity: ConfideSearchDetailActivity,bodyBean: ConfideFilterBean){
                val selectGoodData =  activity.allFiltersBean?.selectGoodData
                // Elvis binds tighter than >, so this reads (size ?: 0) > 1; a null list gives 0
                // and falls to the single-item test, which is false.
                val isSelectFilter = selectGoodData?.size?:0 > 1 || (selectGoodData?.size==1 && selectGoodData[0]!= bodyBean.group?.get(0)?.data?.get(0))
                ConfideFilterHelper.updateFilterState(
                    activity,
                    3,
                    if(isSelectFilter) 1 else 0,
                    activity.binding.vFilterView
                )
            }
            // Full filter popup. It receives a copy of all groups, and its callbacks replace
            // selectFilterData with the popup's list.
            override fun onTypeFourClick(bodyBean: ConfideFilterBean) {
                // 筛选
                val listeners = bodyBean.group?.get(0)?.data
                if (listeners != null && listeners.isNotEmpty()) {
                    val popFilter = ConfideHomeFilterPopupWindow(
                        this@ConfideSearchDetailActivity,
                        bodyBean.group?.toMutableList()
                    )
                    ConfideFilterHelper.updateFilterState(
                        this@ConfideSearchDetailActivity,
                        4,
                        2,
                        binding.vFilterView
                    )
                    popFilter.setListener(object : ConfideHomeFilterPopupWindow.FilterListener {
                        override fun onFilterChanged(data: MutableList<ConfideHomeBodyGroupItemBean>) {
                            // Change and reset store the popup's data the same way; both reload
                            // page one.
                            allFiltersBean?.selectFilterData = data
                            // 刷新列表
                            searchListRefresh()
                        }

                        override fun onReset(data: MutableList<ConfideHomeBodyGroupItemBean>) {
                            allFiltersBean?.selectFilterData = data
                            // 刷新列表

                            searchListRefresh()
                        }
                    })
                    // On dismiss the bar labels are rebuilt from selectFilterData.
                    popFilter.setOnDismissListener { showFilterSelection(this@ConfideSearchDetailActivity) }
                    popFilter.showAsDropDown(binding.vFilterView)
                    // Set right after showing, so each time the popup opens the selection starts
                    // from the groups as they are in bodyBean, until a callback replaces it.
                    allFiltersBean?.selectFilterData = bodyBean.group!!.toMutableList()
                } else {
                    ToastUtil3.show("数据初始化失败")
                }
            }

            // Returns without touching the bar when there is no bean or no filter data.
            private fun showFilterSelection(activity: ConfideSearchDetailActivity) {
                val selectFilterData = activity.allFiltersBean?.selectFilterData?:return
                ConfideFilterHelper.updateFilterSelection(activity, selectFilterData, activity.binding.vFilterView)
            }
        })

        // Logs the card tap, then opens a chat with the card's uid, but only after the login check
        // passes and uid is present.
        mSearchItemAdapter!!.setOnItemClickListener { _, _, position: Int ->
            val data = mSearchItemAdapter!!.data[position]
            Analytics.track("listen_counselor_list_page", "listen_counselor_card_click", data.confidedId.orEmpty())
            Analytics.track(
                "listen_counselor_popupwindows_page",
                "popupwindows_page_visit",
                data.confidedId.orEmpty(), "1"
            )
            val event =
                hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "listener_list",
                    "element" to "doctor_card",
                    "doctor_id" to data.doctorId.toString()
                )
            EventTracker.onEvent("doctor_card_click", event)
            if (ImManager.loginByOneKeyLogin(this, true)) {
                val uid = data.uid
                if (uid != null) {
                    ServiceLocator.getService(IImService::class.java)
                        .startP2PSession(this, 2, uid.toInt(), 0)
                }
            }
        }
    }

    /**
     * Builds the query from allFiltersBean and the cursor, then overlays router values; putAll
     * runs last, so a router value wins over a helper value with the same key.
     */
    @SuppressLint("CheckResult")
    private fun doSearch() {
        // 获取筛选参数
        val filterMap =
            ConfideFilterHelper.buildSearchParams(allFiltersBean, mExtras)
        // 接入路由过来的参数
        if (searchParamMap.isNotEmpty()) {
            filterMap.putAll(searchParamMap)
        }


        // Defaults to 0 and is passed to the adapter with every setData. Example:
        // "wordServiceSwitch" = "1" gives 1.
        var wordServiceSwitch = 0
        if (filterMap.containsKey("wordServiceSwitch")) {
            wordServiceSwitch = filterMap.getValue("wordServiceSwitch").toInt()
        }
        // The request goes through netCheck; success and error both close the progress dialog
        // shown by searchListRefresh.
        ApiFactory.create(ConfideHomeApi::class.java)
            .smartRankListeners(filterMap)
            .compose(HttpSchedulers.netCheck())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ confideSearchBeanBaseResponse: BaseResponse<SmartRankListenerResponse> ->
                dismissProgressDialog()
                if (confideSearchBeanBaseResponse.code == 200) {
                    binding.lceStateView.hideLoading()
                    val response = confideSearchBeanBaseResponse.data
                    // An empty cursor means page one: the list is cleared first. An empty body
                    // then shows the empty layout, otherwise the body becomes the list.
                    if (mExtras.isEmpty()) {
                        mSearchItemAdapter!!.setData(arrayListOf(), wordServiceSwitch)
                        if (response.body != null && response.body!!.isEmpty()) {
                            mSearchItemAdapter!!.setEmptyView(R.layout.confide_empty_layout)
                        } else {
                            mSearchItemAdapter!!.setData(response.body, wordServiceSwitch)
                        }
                    } else {
                        // Later pages: an empty body ends load-more, otherwise new items are
                        // appended to the shown list and loading is marked done.
                        if (response.body != null && response.body!!.size == 0) {
                            mSearchItemAdapter!!.loadMoreEnd()
                        } else {
                            val searchItemList: MutableList<ConfideHomeNewBodyBean> =
                                mSearchItemAdapter!!.data
                            response.body?.let { searchItemList.addAll(it) }
                            mSearchItemAdapter!!.setData(searchItemList, wordServiceSwitch)
                            mSearchItemAdapter!!.loadMoreComplete()
                        }
                    }
                    // Becomes the cursor for the next searchList; if the server returns an empty
                    // value, the next load-more reloads page one.
                    mExtras = response.extras
                } else if (mExtras.isEmpty()) {
                    binding.lceStateView.showError("网络不给力")
                }
            }) { throwable: Throwable ->
                dismissProgressDialog()
                throwable.printStackTrace()
                // A failed later page marks load-more as failed so it can retry; a failed page one
                // shows the error view, whose retry calls searchList.
                if (mExtras.isNotEmpty()) {
                    mSearchItemAdapter!!.loadMoreFail()
                } else {
                    binding.lceStateView.showError("网络不给力")
                }
            }
    }

    /**
     * 用于开始搜索使用
     */
    internal fun searchListRefresh() {
        // Router values are dropped here, so they shape only the searches before the first
        // user-driven refresh.
        searchParamMap.clear()
        showProgressDialog()
        mExtras = ""
        searchList()
    }

    /**
     * Page one sends an empty exclusion list. Later pages send the uid of every shown item so the
     * server can leave them out; example: shown uids 5, null, 9 send [5, 0, 9].
     */
    private fun searchList() {
        if (mExtras.isEmpty()) {
            // 初次进
            allFiltersBean?.notInUid = arrayListOf()
            doSearch()
        } else {
            // 分页加载
            val shownItems = mSearchItemAdapter!!.data
            val notInUidList = ArrayList<Int>()
            for (i in shownItems.indices) {
                val uid: Int = shownItems[i]?.uid?.toInt() ?: 0
                notInUidList.add(uid)
            }
            allFiltersBean?.notInUid = notInUidList
            doSearch()
        }
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        // Dark status bar text with the content fitted below the system bars.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun getViewBinding(): ConfideSearchDetailActivityBinding {
        return ConfideSearchDetailActivityBinding.inflate(layoutInflater)
    }

    override fun onStop() {
        super.onStop()
        // Stops voice playback in the list when the screen leaves the foreground; relies on
        // initView having created the adapter.
        mSearchItemAdapter!!.checkAndStopPlayVoice()
    }

    companion object {
        private const val KEY_WORD = "confide_key_word"
        private const val SHOW_KEY_BOARD = "show_key_board"
        /**
         * Static, so every instance of this activity, and any reader of filterBean, shares the
         * last filter configuration that initData loaded.
         */
        private var mFilterBean: List<ConfideFilterBean>? = null
        var filterBean: List<ConfideFilterBean>?
            get() = mFilterBean
            set(filterBean) {
                mFilterBean = filterBean
            }

        /**
         * Opens the screen with a keyword and the search box focused; it passes no router values.
         */
        @JvmStatic
        fun start(context: Context, searchStr: String) {
            context.startActivity(
                Intent(context, ConfideSearchDetailActivity::class.java)
                    .putExtra(KEY_WORD, searchStr)
                    .putExtra(SHOW_KEY_BOARD, true)
            )
        }
    }
}

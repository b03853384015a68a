/*
 * Runs a screen that loads a home payload (banners, grid entries, recent listeners, coupon text
 * and filter definitions) and, separately, pages through a ranked list of listeners. Choices made
 * in four filter popups are collected in one shared allFiltersBean, which doSearch turns into
 * query parameters. mExtras carries the paging cursor returned by each search and is cleared to
 * start over. initViewAndData fixes the order: filter state first, then route parameters, then
 * views and adapters, and only then the network requests, since the lateinit adapters and
 * allFiltersBean must exist before any reply arrives. A login event reloads both the home payload
 * and the first page of results.
 */
package com.obtenia.confide.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.ydlnet.ApiFactory
import codec.ConfideIdCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ConfideNewHomeActivityBinding
import com.obtenia.confide.home.ConfideBannerDialog
import com.obtenia.confide.home.ConfideDetailActivity
import com.obtenia.confide.home.adapter.ConfideHomeSearchItemAdapter
import com.obtenia.confide.home.adapter.ConfideHomeSmallBannerAdapter
import com.obtenia.confide.home.adapter.ConfideNewRecentAdapter
import com.obtenia.confide.home.adapter.ConfideTypeAdapter
import com.obtenia.confide.home.adapter.ImageAdapter
import com.obtenia.confide.home.bean.ConfideDialNoticeResponse
import com.obtenia.confide.home.bean.ConfideFilterBean
import com.obtenia.confide.home.bean.ConfideHomeAllFiltersBean
import com.obtenia.confide.home.bean.ConfideHomeBodyGroupItemBean
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean
import com.obtenia.confide.home.bean.ConfideHomeResponse
import com.obtenia.confide.home.bean.SmartRankListenerResponse
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.confide.home.popwindow.ConfideHomeFilterPopupWindow
import com.obtenia.confide.home.popwindow.ConfideHomeGoodPopupWindow
import com.obtenia.confide.home.popwindow.ConfideHomeSexAgePopupWindow
import com.obtenia.confide.home.popwindow.DialNoticeDialog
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
import com.welreno.user.api.service.IAppService
import com.youth.banner.indicator.CircleIndicator
import config.UrlConfig
import de.greenrobot.event.EventBus
import event.EventMessage
import filter.ConfideFilterHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import widget.CustomLoadMoreView
import com.welreno.ydlcommon.log.LogHelper
import im.ImManager
import org.json.JSONObject
import player.MusicPlayer
import com.welreno.ydlcommon.http.BaseResponse
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.mvp.lce.view.YDLStateView
import toast.ToastUtil3

/**
 * Registered under this route path so other modules can open it by route; the binding comes from
 * getViewBinding and is used by every method below.
 */
@Route(path = "/confide/home")
class ConfideHomeActivity : BaseActivityWithViewBinding<ConfideNewHomeActivityBinding>() {
    /**
     * Holds every current filter choice plus the uids to exclude. initFilterParam creates it empty
     * before anything reads it; the popups, route parameters and searchList then change it in
     * place, and doSearch reads it to build the query.
     */
    private var allFiltersBean: ConfideHomeAllFiltersBean? = null

    /**
     * 是否来自红包页面
     */
    private var isFromRed = false
    /**
     * AppBar 是否已完全折叠的标记
     */
    private var hideConfide = false
    /**
     * AppBar 是否已完全展开的标记
     */
    private var showConfide = false

    /**
     * Both this and doctorId come only from the launch intent; when both are non-empty the
     * activity forwards to the detail page and finishes right after setup.
     */
    private var confidedId = ""
    private var doctorId = ""// 医生id

    /**
     * Grid adapter; lateinit because initView creates it, so bindViewData must not run before
     * initView.
     */
    private lateinit var mConfideTypeAdapter: ConfideTypeAdapter

    private lateinit var mSmallAdapter: ConfideHomeSmallBannerAdapter

    /**
     * 过滤器
     */
    private var mFiltersBean: List<ConfideFilterBean>? = null
    /**
     * Copied into allFiltersBean once by initFilterParam; nothing in this class reassigns it, so
     * searches carry the keyword captured at that moment.
     */
    private var mKeyword = ""
    /**
     * 分页标识,为空时表示首次请求
     */
    private var mExtras = ""

    /**
     * 滚动监听,控制优惠券提示控件是否隐藏或者显示
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        
        // Hides the coupon bar while the list moves and shows it again once scrolling stops, but
        // only if bindViewData has already put text into it; with empty text the bar stays hidden
        // after every scroll.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (binding.tvCouponNotice.getText().toString().isNotEmpty()) {
                    binding.clCouponNotice.visibility = View.VISIBLE
                }
            } else {
                binding.clCouponNotice.visibility = View.GONE
            }
        }
    }


    // 路由参数filters中的goodType
    private var goodTypeFromRoute = ArrayList<String>()

    /**
     * Fills the header from a successful home response: banner, grid and small-banner adapters,
     * barrages, the recent-listener row, the filter bar and the coupon bar. The grid and small
     * banner keep their old items when the new lists are null or empty, while the recent row is
     * hidden in that case.
     */
    private fun bindViewData(response: BaseResponse<ConfideHomeResponse>) {
        val data = response.data
        setBannerData(data)
        if (!data.banner.sudokusPosition.isNullOrEmpty()) {
            mConfideTypeAdapter.setNewData(data.banner.sudokusPosition)
        }
        if (!data.banner.beancurdCube.isNullOrEmpty()) {
            mSmallAdapter.setNewData(data.banner.beancurdCube)
        }
        // The barrage list is copied into a mutable list before being handed to the barrage view.
        binding.bannerBarrages.addDanmuList(data.barrages.toMutableList())
        if (data.latestListeners.isNullOrEmpty()) {
            binding.llConfideHistory.visibility = View.GONE
        } else {
            binding.llConfideHistory.visibility = View.VISIBLE
            mRecentAdapter.setNewData(data.latestListeners)
        }
        // When the route asked for specific goods types, selectGoodData is rebuilt from the real
        // filter items so they carry the select flag. Only filters with filterType 3, and only
        // their first group, are scanned. For example, route goodType [5, 8] becomes "5" and "8"
        // and marks just the items with those ids. The placeholder beans added by
        // checkAddGoodTypeFromRoute are cleared first.
        if (goodTypeFromRoute.isNotEmpty()) {
            if (allFiltersBean  ?.selectGoodData == null) {
                allFiltersBean  ?.selectGoodData = ArrayList()
            }
            allFiltersBean  ?.selectGoodData?.clear()
            for (bean in data.filters) {
                if (bean.filterType == 3) {
                    if (!bean.group.isNullOrEmpty()) {
                        val groupItems = bean.group!![0].data
                        if (groupItems != null) {
                            for (bean in groupItems) {
                                if (goodTypeFromRoute.contains(bean.id)) {
                                    bean.select = true
                                    allFiltersBean  ?.selectGoodData?.add(bean)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The filter bar is bound after the route-driven select flags are set, so the beans it
        // receives already carry them; mFiltersBean keeps the same list.
        binding.vFilterView.bindFilters(data.filters)
        mFiltersBean = data.filters
        // 处理优惠券提示
        if (!TextUtils.isEmpty(data.couponNotice)) {
            // Visibility is set here in both branches; afterwards the scroll listener re-shows the
            // bar only if this text is non-empty.
            binding.clCouponNotice.visibility = View.VISIBLE
            binding.tvCouponNotice.setText(data.couponNotice)
        } else {
            binding.clCouponNotice.visibility = View.GONE
        }
    }

    /**
     * 处理来自路由的goodType,添加进过滤器选中数据
     */
    private fun checkAddGoodTypeFromRoute() {
        // For each route id not yet present, adds a placeholder bean to selectGoodData (the route
        // id, an empty name, selected). This lets the first search sent by initViewAndData already
        // filter by those types before the home response arrives. Each id is checked against the
        // list as it grows, so a repeated route id adds only one bean.
        if (goodTypeFromRoute.isNotEmpty()) {
            if (allFiltersBean  ?.selectGoodData == null) {
                allFiltersBean  ?.selectGoodData = ArrayList()
            }
            for (goodId in goodTypeFromRoute) {
                val exists = allFiltersBean  ?.selectGoodData!!.any { it.id == goodId }
                if (!exists) {
                    val bean = ConfideHomeFilterItemBean()
                    bean.id = goodId
                    bean.name = ""
                    bean.select = true
                    allFiltersBean?.selectGoodData!!.add(bean)
                }
            }
        }
    }

    /**
     * Sends one ranked-listener request built from allFiltersBean and mExtras and applies the
     * reply to the list adapter. An empty mExtras means a first page: the list is replaced, or the
     * empty layout is shown when the body is empty. Otherwise the new body is appended, or paging
     * is ended when it is empty. Both callbacks close the progress dialog opened by
     * searchListRefresh.
     */
    @SuppressLint("CheckResult")
    private fun doSearch() {
        val query = ConfideFilterHelper.buildSearchParams(allFiltersBean, mExtras)
        var isSearchWordService = 0
        // The switch arrives as a string in the query map; it is parsed to an int, defaults to 0
        // when absent, and is passed to the adapter with the data. A non-numeric value throws
        // before the request is made.
        if (query.containsKey("wordServiceSwitch")) {
            isSearchWordService = (query["wordServiceSwitch"] as String).toInt()
        }
        val queryType = isSearchWordService
        ApiFactory.create(ConfideHomeApi::class.java)
            .smartRankListeners(query)
            .compose(HttpSchedulers.netCheck())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BaseResponse<SmartRankListenerResponse> ->
                    dismissProgressDialog()
                    if (response.code == 200) {
                        val data = response.data
                        if (mExtras.isEmpty()) {
                            // 首次请求,刷新列表
                            mSearchItemAdapter.setData(ArrayList(), queryType)
                            // The list was just cleared, so a refresh whose body is empty shows
                            // the empty layout instead of stale rows.
                            if (data.body?.isEmpty() == true) {
                                mSearchItemAdapter.setEmptyView(R.layout.confide_empty_layout)
                            } else {
                                mSearchItemAdapter.setData(data.body, queryType)
                            }
                        } else {
                            // 做分页工作
                            if (data.body?.isEmpty() == true) {
                                mSearchItemAdapter.loadMoreEnd()
                            } else {
                                // 获得之前的原始数据
                                val newData =
                                    mSearchItemAdapter.data
                                // 加载更多数据
                                newData.addAll(data.body ?: emptyList())
                                // newData is the adapter's own list with the page appended, e.g.
                                // 20 rows plus 10 new gives 30, and it is handed back so the
                                // adapter rebinds.
                                mSearchItemAdapter.setData(newData, queryType)
                                mSearchItemAdapter.loadMoreComplete()
                            }
                        }
                        // Stores the cursor for the next load-more; a non-200 code leaves both
                        // mExtras and the list unchanged.
                        mExtras = data.extras
                    }
                },
                { throwable: Throwable ->
                    dismissProgressDialog()
                    // Only a paging request has a load-more footer to mark as failed; a failed
                    // first page only logs the error.
                    if (mExtras.isNotEmpty()) mSearchItemAdapter.loadMoreFail()
                    throwable.printStackTrace()
                })
    }

    /**
     * Reads launch parameters in one of two formats: a routerParam JSON string, or plain intent
     * extras. Only the JSON form supplies uid and the goodType filter. Without routerParam, values
     * come from separate extras and default to false or an empty string.
     */
    private fun getRouterParam() {
        val intent = intent
        if (intent != null) {
            var isNewRouter = intent.hasExtra("routerParam")
            if (isNewRouter) {
                val routerParam = intent.getStringExtra("routerParam")
                if (routerParam != null) {
                    // JSONObject throws JSONException on a malformed string, and nothing here
                    // catches it. Missing keys are harmless, because the opt getters return false
                    // or an empty string.
                    val jsonObject = JSONObject(routerParam)
                    isFromRed = jsonObject.optBoolean("by_red_packet")
                    confidedId = jsonObject.optString("confidedId")
                    doctorId = jsonObject.optString("doctorId")
                    uid = jsonObject.optString("uid")
                    if (jsonObject.has("filters")) {
                        val filters = jsonObject.getJSONObject("filters")
                        if (filters.has("goodType")) {
                            val jsonArray = filters.getJSONArray("goodType")
                            goodTypeFromRoute.clear()
                            for (i in 0 until jsonArray.length()) {
                                // Each goodType entry must be an integer; it is stored as its
                                // decimal string so it can be compared with the string ids of
                                // filter items, e.g. 12 becomes "12".
                                goodTypeFromRoute.add(jsonArray.getInt(i).toString())
                            }
                        }
                    }
                }
            } else {
                isFromRed = intent.getBooleanExtra("by_red_packet", false)
                confidedId = intent.getStringExtra("confidedId") ?: ""
                doctorId = intent.getStringExtra("doctorId") ?: ""
            }
        }
    }

    /**
     * Called only after a successful home load with isAutoShowInvite set. The dial reminder is
     * requested only for logged-in users. The invite request waits five seconds and is skipped if
     * the dial dialog is still showing or the music player is playing. The timer is kept in
     * mInviteTimer so onDestroy can cancel it.
     */
    private fun initAdData() {
        if (ImManager.isLogin()) {
            initDialNotice()
        }
        mInviteTimer = Observable.timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long? ->
                // 拨打提醒弹窗未在显示时才展示邀请弹窗
                if (mDialDialog  == null || !mDialDialog!!.isShowing) {
                    if (!MusicPlayer.getInstance().isPlaying()) {
                        initInvite()
                    }
                }
            }
    }

    /**
     * Wires every click and scroll handler; initView calls it last, after the adapters exist,
     * since the item listeners below read mSearchItemAdapter.
     */
    private fun initClick() {
        binding.recyclerView.addOnScrollListener(onScrollListener)
        // The empty state's action closes the screen; retry reloads the home payload with the ad
        // dialogs allowed again.
        binding.lceStateView.setListener(object : YDLStateView.Listener {
            override fun onEmptyClick() {
                finish()
            }

            override fun onRetryClick() {
                initData(true)
            }

        })
        // Sharing requires login: when loginByOneKeyLogin returns false the handler ends and no
        // click is tracked.
        binding.imgShare.setOnClickListener { v: View? ->
            if (!ImManager.loginByOneKeyLogin(this@ConfideHomeActivity, true)) {
                return@setOnClickListener
            }
            // The shared link is the H5 base URL with the listen path appended; the share dialog
            // receives it together with fixed title, description, image and mini-program fields.
            val shareUrl = UrlConfig.h5BaseUrl() + "listen"
            val shareTitle = "心语-电话倾诉热线，新人首单免费"
            val shareDesc = "心语心理服务平台让天下人更快乐"
            val shareImageUrl = "http://static.listen.example/v1/images/logo320.png"
            val miniProgramUrl = "/pages/home/home?ffrom=listen_wechatapplet_adr_listen_main_share"
            val miniProgramId = "YOUR_MINI_PROGRAM_ID"
             YDLShareDialog.newInstance(
                this@ConfideHomeActivity,
                shareTitle,
                shareUrl,
                shareDesc,
                shareImageUrl,
                miniProgramUrl,
                miniProgramId,
                true
            )
                .show(
                    fragmentManager,
                    "share"
                )
            EventTracker.onEvent(
                "common_click", hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "top_column",
                    "element" to "share"
                )
            )
        }
        // Opens a chat with the customer-service account through the IM service located at click
        // time, then records the click.
        binding.imgCustomer.setOnClickListener {
            ServiceLocator.get(IImService::class.java).startP2PXiaoYi(this@ConfideHomeActivity)
            EventTracker.onEvent(
                "common_click", hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "top_column",
                    "element" to "service"
                )
            )
        }
        binding.imgHelp.setOnClickListener {
            NewH5Activity.start(this@ConfideHomeActivity, H5Params("https://activity.listen.example/activity/qs", "").apply { showMenu = true })
            EventTracker.onEvent(
                "common_click", hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "top_column",
                    "element" to "guide"
                )
            )
        }
        // The tracked content is the search field's current text, while the detail search screen
        // itself starts with an empty query.
        binding.rlSearchHead.setOnClickListener {
            EventTracker.onEvent(
                "content_click", hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "search_column",
                    "element" to "screen_content",
                    "content" to binding.etSearch.getText().toString()
                )
            )
            ConfideSearchDetailActivity.start(this@ConfideHomeActivity,"")
        }
        // The coupon bar leads to the red packet page after login and records the coupon text
        // shown at the time of the click.
        binding.clCouponNotice.setOnClickListener { v: View? ->
            if (!ImManager.loginByOneKeyLogin(this@ConfideHomeActivity, true)) {
                // 需要登录
                return@setOnClickListener
            }
            startActivity(ServiceLocator.get(IAppService::class.java)
                .myRedPockIntent(this@ConfideHomeActivity))
            EventTracker.onEvent(
                "content_click", hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "foot_floatingr",
                    "element" to "floatingr",
                    "content" to binding.tvCouponNotice.getText().toString()
                )
            )
        }
        // Each filter-bar slot opens its own popup. The number in the callback name is also the
        // slot number these popups pass first to updateFilterState: 1 sort, 2 sex and age, 3
        // goods, 4 other filters.
        binding.vFilterView.setFilterClick(object : ConfideNewHomeFilterView.FilterClickListener {
            override fun onTypeOneClick(bodyBean: ConfideFilterBean) {
                showSortPop(bodyBean)
            }

            override fun onTypeTwoClick(bodyBean: ConfideFilterBean) {
                showSexAgePop(bodyBean)
            }

            override fun onTypeThreeClick(bodyBean: ConfideFilterBean) {
                showGoodPop(bodyBean)
            }

            override fun onTypeFourClick(bodyBean: ConfideFilterBean) {
                showFilterPop(bodyBean)
            }
        })
        // Tracking fires on every card click, before the login check, and carries the companion's
        // trackSource and trackSourceId. A chat session opens only after login succeeds and only
        // for a card with a non-null uid.
        mSearchItemAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val bodyBean =
                mSearchItemAdapter.data[position]
            EventTracker.onEvent(
                "doctor_card_click", hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "listener_list",
                    "element" to "doctor_card",
                    "doctor_id" to bodyBean.doctorId.toString(),
                    "source" to trackSource,
                    "source_id" to trackSourceId
                )
            )
            if (ImManager.loginByOneKeyLogin(this@ConfideHomeActivity, true)) {
                val uid = bodyBean.uid
                if (uid != null) {
                    ServiceLocator.getService(IImService::class.java)
                        .startP2PSession(
                            this@ConfideHomeActivity,
                            2,
                            uid, 0, trackSource, trackSourceId
                        )
                }
            }
        }
    }

    /**
     * Loads the home payload. On code 200 the loading state is hidden and the views are bound; any
     * other code, or an error, shows the error state, whose retry calls this again with true.
     * isAutoShowInvite is true from setup and retry and false after a login event, so a login
     * refresh does not start the ad dialogs.
     */
    @SuppressLint("CheckResult")
    private fun initData(isAutoShowInvite: Boolean) {
        ApiFactory.create(ConfideHomeApi::class.java)
            .getNewHome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BaseResponse<ConfideHomeResponse> ->
                    if (response.code == 200) {
                        binding.lceStateView.hideLoading()
                        bindViewData(response)
                        if (isAutoShowInvite) {
                            initAdData()
                        }
                    } else {
                        binding.lceStateView.showError("网络不给力")
                        ToastUtils.showShort("接口返回错误")
                    }
                },
                { throwable: Throwable ->
                    binding.lceStateView.showError("网络不给力")
                    ToastUtils.showShort(throwable.message)
                })
    }

    /**
     * Requests the dial reminder and, when a body is present, shows it in a DialNoticeDialog. The
     * dialog is kept in mDialDialog so the invite timer can check whether it is still visible; a
     * failure is only logged.
     */
    @SuppressLint("CheckResult")
    private fun initDialNotice() {
        ApiFactory.create(ConfideHomeApi::class.java)
            .dialNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BaseResponse<ConfideDialNoticeResponse> ->
                    if (response.code == 200 && response.data != null) {
                        // 在这里处理成功的逻辑
                        // 显示弹窗的逻辑
                        mDialDialog = DialNoticeDialog(
                            this@ConfideHomeActivity,
                            response.data,
                            DialNoticeDialog.typeDial()
                        )
                        mDialDialog!!.show()
                        EventTracker.onEvent(
                            "advs_ae",
                            hashMapOf(
                                "part" to "listener_list_page",
                                "position" to "popup_window",
                                "type" to "1",
                                "id" to "",
                                "name" to "${response.data.title}-${response.data.content}",
                                "source" to ""
                            )
                        )
                    }
                },
                { throwable: Throwable ->
                    // 在这里处理异常的逻辑
                    throwable.printStackTrace()
                })
    }

    /**
     * Creates the filter state with nothing chosen. Sex and sort use id "-1", which the dismiss
     * handlers treat as no selection, and all lists start empty. This must run before any popup or
     * search, since several of them dereference the state with !!.
     */
    private fun initFilterParam() {
        val filterKeyword = mKeyword
        val selectSex = ConfideHomeFilterItemBean().apply { id = "-1";name = "" }
        val selectSort = ConfideHomeFilterItemBean().apply { id = "-1";name = "" }
        val selectGoodData = ArrayList<ConfideHomeFilterItemBean>()
        val selectAgeData = ArrayList<ConfideHomeFilterItemBean>()
        val selectFilterData = ArrayList<ConfideHomeBodyGroupItemBean>()
        allFiltersBean = ConfideHomeAllFiltersBean(filterKeyword,selectSex,selectSort,selectGoodData,selectAgeData,selectFilterData)
    }

    /**
     * Same flow as initDialNotice, but for the invite notice; the dialog is stored in
     * mInviteDialog and each timer started by initAdData triggers at most one request.
     */
    @SuppressLint("CheckResult")
    private fun initInvite() {
        ApiFactory.create(ConfideHomeApi::class.java)
            .inviteNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BaseResponse<ConfideDialNoticeResponse> ->
                    if (response.code == 200 && response.data != null) {
                        // 显示弹窗的逻辑
                        mInviteDialog = DialNoticeDialog(
                            this@ConfideHomeActivity,
                            response.data,
                            DialNoticeDialog.typeInvite()
                        )
                        mInviteDialog!!.show()
                        EventTracker.onEvent(
                            "advs_ae", hashMapOf(
                                "part" to "listener_list_page",
                                "position" to "popup_window",
                                "type" to "1",
                                "id" to "",
                                "name" to "${response.data.title}-${response.data.content}",
                                "source" to ""
                            )
                        )
                    }
                },
                { throwable: Throwable ->
                    // 在这里处理异常的逻辑
                    throwable.printStackTrace()
                })

    }

    private fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Builds adapters and listeners before any data arrives; the loading state shown here is
     * cleared by a successful initData.
     */
    private fun initView() {
        binding.lceStateView.showLoading()
        // 九宫格
        mConfideTypeAdapter = ConfideTypeAdapter()
        binding.rvConfideType.setAdapter(mConfideTypeAdapter)
        mConfideTypeAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val jumpUrl =
                mConfideTypeAdapter.data[position].jump_url
            // Jump rule shared with the small and top banners: a URL containing "ydl-user" goes
            // through RouterManager, otherwise one containing "http" opens in the H5 page, and
            // anything else, including null, does nothing. The ydl-user test comes first, so a URL
            // containing both strings goes to the router.
            if (jumpUrl != null && jumpUrl  .contains("ydl-user")) {
                RouterManager.router(jumpUrl)
            } else if (jumpUrl != null && jumpUrl  .contains("http")) {
                NewH5Activity.start(this@ConfideHomeActivity, H5Params(jumpUrl))
            }
        }
        // 小banner
        mSmallAdapter = ConfideHomeSmallBannerAdapter()
        binding.bannerSmall.setAdapter(mSmallAdapter)
        mSmallAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val bean = mSmallAdapter.data[position]
            // Items with page_type "popup" open an image dialog built from the image_url entry of
            // extras instead of navigating. With null or empty extras nothing opens, but the click
            // is still tracked below.
            if (bean.page_type == "popup") {
                if (!bean.extras.isNullOrEmpty()) {
                    val imageUrl = bean.extras?.get("image_url")
                    val dialog =
                        ConfideBannerDialog(imageUrl ?: "")
                    dialog.showNow(supportFragmentManager, "ConfideBannerDialog")
                }
            } else {
                val jumpUrl =
                    mSmallAdapter.data[position].jump_url
                if (jumpUrl != null && jumpUrl  .contains("ydl-user")) {
                    RouterManager.router(jumpUrl)
                } else if (jumpUrl != null && jumpUrl  .contains("http")) {
                    NewH5Activity.start(this@ConfideHomeActivity, H5Params(jumpUrl))
                }
            }
            // Tracked for every small-banner item, popup or not, with that item's title.
            EventTracker.onEvent(
                "bc_click", hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "beancurd_cube",
                    "element" to "bc",
                    "content" to mSmallAdapter.data[position].title
                )
            )
        }

        /*---------搜索列表的recyclerView-------------*/mSearchItemAdapter = ConfideHomeSearchItemAdapter()
        mSearchItemAdapter.setLoadMoreView(CustomLoadMoreView())
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(mSearchItemAdapter)
        // The adapter calls searchList when the end of the list is reached; since mExtras is
        // non-empty after a first page, that call becomes a next-page request.
        mSearchItemAdapter.setOnLoadMoreListener({ searchList() }, binding.recyclerView)
        /*---------最近倾诉的数据-------------*/
        binding.rvConfideHistory.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        )
        // The recent listeners scroll horizontally; bindViewData fills or hides this row.
        mRecentAdapter = ConfideNewRecentAdapter()
        binding.rvConfideHistory.setAdapter(mRecentAdapter)
        /*------------- 根据AppBar偏移记录折叠/展开状态------------*/
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            val totalScrollRange = appBarLayout!!.totalScrollRange
            val collapseFraction = abs(verticalOffset).toFloat() / totalScrollRange
            hideConfide = !hideConfide && collapseFraction == 1.0f
            showConfide = !showConfide && collapseFraction == 0.0f
        })
        /*---------没有优惠券的消息提示-------------*/binding.clCouponNotice.visibility = View.GONE
        // initClick comes last because its listeners use the adapters created above.
        initClick()
    }


    /**
     * 请求倾诉列表,mExtras为空时为首次请求,否则为分页请求并排除已加载的uid
     */
    private fun searchList() {
        if (mExtras.isEmpty()) {// 首次请求
            // A first page clears the exclusion list so uids from earlier pages cannot hide
            // results.
            allFiltersBean  ?.notInUid = ArrayList()
            doSearch()
        } else {// 分页请求
            val data = mSearchItemAdapter.data
            val ids: MutableList<Int> =
                ArrayList()
            if (data  .isNotEmpty()) {
                for (datum in data) {
                    // A null uid is sent as 0, e.g. loaded uids 12, null and 40 give notInUid [12,
                    // 0, 40].
                    ids.add(datum.uid ?: 0)
                }
            }
            allFiltersBean  ?.notInUid = ArrayList(ids)
            doSearch()
        }
    }

    /**
     * Restarts paging after a filter change. The progress dialog opened here is closed by
     * doSearch's reply, and clearing mExtras makes searchList send a first-page request.
     */
    private fun searchListRefresh() {
        showProgressDialog()
        mExtras = ""
        searchList()
    }

    /**
     * @param response 首页数据
     */
    private fun setBannerData(response: ConfideHomeResponse) {
        // The big banner is configured only when the top list is non-empty; otherwise it keeps
        // whatever it showed before. The click handler and the tracked id and name index the same
        // list given to ImageAdapter, so positions line up.
        val topBannerSite = response.banner.topBannerSite
        if (topBannerSite.isNotEmpty()) {
            binding.bannerBig.addBannerLifecycleObserver(this)
                .setAdapter(ImageAdapter(this, topBannerSite))
                .setIndicator(CircleIndicator(this))
                .setOnBannerListener { data: Any?, position: Int ->
                    val jumpUrl =
                        topBannerSite
                            .get(position).jump_url
                    if (jumpUrl != null && jumpUrl  .contains("ydl-user")) {
                        RouterManager.router(jumpUrl)
                    } else if (jumpUrl != null && jumpUrl  .contains("http")) {
                        NewH5Activity.start(
                            this@ConfideHomeActivity,
                            H5Params(jumpUrl)
                        )
                    }
                    EventTracker.onEvent(
                        "advs_click",
                        hashMapOf(
                            "part" to "listener_list_page",
                            "position" to "top_banner_site",
                            "element" to "banner",
                            "id" to topBannerSite[position].id,
                            "name" to topBannerSite[position].title
                        )
                    )
                }.addOnPageChangeListener(BannerPageReporter(topBannerSite))
        }
    }

    /**
     * Collapses the app bar, then shows the other-filters popup under the filter bar. In this file
     * updateFilterState receives state 2 when a popup opens or a choice is applied; the sort,
     * goods and sex-age dismiss handlers then set 1 when something stays selected and 0 when
     * nothing does.
     */
    private fun showFilterPop(bodyBean: ConfideFilterBean) {
        binding.appbar.setExpanded(false)
        val data =
            bodyBean.group?.get(0)?.data
        // The popup is built only when the first group has items; a null or empty group shows a
        // toast instead.
        if (!data  .isNullOrEmpty()) {
            val window = ConfideHomeFilterPopupWindow(
                this@ConfideHomeActivity, bodyBean.group?.toMutableList()
            )
            ConfideFilterHelper.updateFilterState(
                this@ConfideHomeActivity,
                4,
                2,
                binding.vFilterView
            )
            window.setListener(object :
                ConfideHomeFilterPopupWindow.FilterListener {
                override fun onFilterChanged(data: MutableList<ConfideHomeBodyGroupItemBean>) {
                    // Unlike the other popups, every change here is stored and searched at once
                    // without closing the window.
                    allFiltersBean  ?.selectFilterData = data
                    searchListRefresh()
                }

                // A reset is not searched until the next change.
                override fun onReset(data: MutableList<ConfideHomeBodyGroupItemBean>) {}
            })
            // On close the bar is updated from the stored group selection through
            // updateFilterSelection rather than a 0 or 1 state.
            window.setOnDismissListener {
                allFiltersBean?.selectFilterData?.let {
                    ConfideFilterHelper.updateFilterSelection(
                        this@ConfideHomeActivity,
                        it,
                        binding.vFilterView
                    )
                }
            }
            // 显示在整个过滤器的下方
            window.showAsDropDown(binding.vFilterView)
        } else {
            ToastUtil3.showToast("数据初始化失败")
        }
    }

    /**
     * Shows the multi-select goods popup, seeded with the first group's items and the current
     * selection; the !! assumes initFilterParam already created selectGoodData.
     */
    private fun showGoodPop(bodyBean: ConfideFilterBean) {
        binding.appbar.setExpanded(false)
        val data = bodyBean.group?.get(0)?.data
        if (!data  .isNullOrEmpty()) {
            val window = ConfideHomeGoodPopupWindow(
                this@ConfideHomeActivity, data, allFiltersBean?.selectGoodData!!
            )
            ConfideFilterHelper.updateFilterState(
                this@ConfideHomeActivity,
                3,
                2,
                binding.vFilterView
            )
            window.setOnDismissListener { showGoodPopDismiss(bodyBean) }
            window.listener = object :
                ConfideHomeGoodPopupWindow.GoodListener {
                override fun onSelectionChanged(data: ArrayList<ConfideHomeFilterItemBean>) {
                    ConfideFilterHelper.updateFilterState(
                        this@ConfideHomeActivity,
                        3,
                        2,
                        binding.vFilterView
                    )
                    // The list is changed in place rather than replaced, so the list object passed
                    // to the popup holds the new choice. The tracked content joins names with
                    // underscores, e.g. items A and B give "A_B".
                    allFiltersBean?.selectGoodData?.clear()
                    allFiltersBean?.selectGoodData?.addAll(data)
                    EventTracker.onEvent(
                        "content_click", hashMapOf(
                            "part" to "listener_list_page",
                            "position" to "search_column",
                            "element" to "screen_content",
                            "content" to data.joinToString("_") { it.name ?: "" }
                        )
                    )
                    // The refresh runs before dismiss, so the dismiss handler already sees the
                    // updated selection.
                    searchListRefresh()
                    window.dismiss()
                }

                override fun onReset(data: ArrayList<ConfideHomeFilterItemBean>) {
                }
            }
            // 显示在整个过滤器的下方
            window.showAsDropDown(binding.vFilterView)
        } else {
            ToastUtil3.showToast("数据初始化失败")
        }
    }

    /**
     * Sets the goods slot to 1 when more than one item is chosen, or when the single choice is not
     * the first item of the first group; otherwise it sets 0. For example, choosing only that
     * first item, or nothing, gives 0, while choosing two items gives 1. The comparison uses
     * equals, so it depends on how the bean defines equality.
     */
    private fun showGoodPopDismiss(bodyBean: ConfideFilterBean) {
        // 选中多于一个
        val severalSelected =
            (allFiltersBean?.selectGoodData?.size ?: 0) > 1
        // 只选中一个且不是第一项
        val oneOtherSelected = allFiltersBean?.selectGoodData?.size == 1 &&
                (allFiltersBean?.selectGoodData?.get(0)
                    != bodyBean.group?.get(0)?.data?.get(0))
        if (severalSelected || oneOtherSelected) {
            ConfideFilterHelper.updateFilterState(
                this@ConfideHomeActivity,
                3,
                1,
                binding.vFilterView
            )
        } else {
            ConfideFilterHelper.updateFilterState(
                this@ConfideHomeActivity,
                3,
                0,
                binding.vFilterView
            )
        }
    }

    /**
     * Group 0 holds the sex options and group 1 the age options; a missing group becomes an empty
     * list. The early toast fires only when the first group's data is present but empty; null data
     * still opens the popup, with empty lists.
     */
    private fun showSexAgePop(bodyBean: ConfideFilterBean) {
        binding.appbar.setExpanded(false)
        if (bodyBean.group?.get(0)?.data?.isEmpty() == true) {
            ToastUtil3.showToast("数据初始化失败")
            return
        }
        val sexData: ArrayList<ConfideHomeFilterItemBean> =
            ArrayList()
        val sex =
            bodyBean.group?.getOrNull(0)?.data
                ?: emptyList()
        sexData.addAll(sex)
        val ageData: ArrayList<ConfideHomeFilterItemBean> =
            ArrayList()
        val age =
            bodyBean.group?.getOrNull(1)?.data
                ?: emptyList()
        ageData.addAll(age)
        // The whole filter state is handed to the popup, asserted non-null.
        val window = ConfideHomeSexAgePopupWindow(
            this@ConfideHomeActivity, sexData, ageData, allFiltersBean !!
        )
        ConfideFilterHelper.updateFilterState(
            this@ConfideHomeActivity,
            2,
            2,
            binding.vFilterView
        )
        window.setOnDismissListener { showSexAgePopDismiss() }
        window.listener = object :
            ConfideHomeSexAgePopupWindow.OnFilterChangeListener {
            override fun onChanged(
                sexData: ConfideHomeFilterItemBean,
                ageData: ArrayList<ConfideHomeFilterItemBean>
            ) {
                ConfideFilterHelper.updateFilterState(this@ConfideHomeActivity, 2, 2, binding.vFilterView)
                // The sex choice is copied into the existing selectSex bean by name and id instead
                // of swapping the object, and the age list is replaced in place.
                allFiltersBean?.selectSex?.name = sexData.name
                allFiltersBean?.selectSex?.id = sexData.id
                allFiltersBean?.selectAgeData?.clear()
                allFiltersBean?.selectAgeData?.addAll(ageData)
                EventTracker.onEvent(
                    "content_click", hashMapOf(
                        "part" to "listener_list_page",
                        "position" to "search_column",
                        "element" to "screen_content",
                        "content"
                                to "${sexData.name?: ""}_${ageData.joinToString("_") { it.name ?: "" }}"
                    )
                )
                searchListRefresh()
                window.dismiss()
            }

            override fun onReset(
                sexData: ConfideHomeFilterItemBean,
                ageData: ArrayList<ConfideHomeFilterItemBean>
            ) {
            }
        }
        // 显示在整个过滤器的下方
        window.showAsDropDown(binding.vFilterView)
    }

    /**
     * The slot shows 0 only when the sex id is still "-1" and no age is chosen; any sex choice or
     * at least one age gives 1.
     */
    private fun showSexAgePopDismiss() {
        if (allFiltersBean?.selectSex?.id == "-1"
            && (allFiltersBean?.selectAgeData?.size ?: 0) <= 0
        ) {
            ConfideFilterHelper.updateFilterState(
                this@ConfideHomeActivity,
                2,
                0,
                binding.vFilterView
            )
        } else {
            ConfideFilterHelper.updateFilterState(
                this@ConfideHomeActivity,
                2,
                1,
                binding.vFilterView
            )
        }
    }

    /**
     * Returns early without a popup if the filter state was never created. The listener is built
     * inside the constructor call, so it reaches the window through sortPop, which is assigned
     * right after construction and before the window is shown.
     */
    private fun showSortPop(bodyBean: ConfideFilterBean) {
        binding.appbar.setExpanded(false)
        if (allFiltersBean  == null) return
        var sortPop: SortPopupWindow? = null
        val data = bodyBean.group?.get(0)?.data
        if (!data.isNullOrEmpty()) {
            ConfideFilterHelper.updateFilterState(
                this@ConfideHomeActivity,
                1,
                2,
                binding.vFilterView
            )
            val tempTypeBean = allFiltersBean?.selectSort
            val window = SortPopupWindow(
                this@ConfideHomeActivity, data, tempTypeBean!!, object :
                    SortPopupWindow.SortSelectListener {
                    override fun onSortSelected(bean: ConfideHomeFilterItemBean) {
                        ConfideFilterHelper.updateFilterState(this@ConfideHomeActivity, 1, 2, binding.vFilterView)
                        allFiltersBean?.selectSort = bean
                        EventTracker.onEvent(
                            "content_click", hashMapOf(
                                "part" to "listener_list_page",
                                "position" to "search_column",
                                "element" to "screen_content",
                                "content" to (bean.name ?: "")
                            )
                        )
                        searchListRefresh()
                        sortPop?.dismiss()
                    }
                })
            sortPop = window
            window.setOnDismissListener { showSortPopDismiss() }
            // If the popup's preselected bean differs from the stored one, the stored choice is
            // pushed in and the list redrawn before showing.
            if (window.getSelectedSort() != allFiltersBean?.selectSort) {
                window.setSelectedSort(allFiltersBean?.selectSort!!)
                window.refresh()
            }
            // 显示在整个过滤器的下方
            window.showAsDropDown(binding.vFilterView)
        } else {
            ToastUtil3.showToast("数据初始化失败")
        }
    }

    /**
     * A sort id of "-1" means nothing is chosen, so the slot returns to 0; any other id sets it to
     * 1.
     */
    private fun showSortPopDismiss() {
        if (allFiltersBean?.selectSort?.id == "-1") {
            ConfideFilterHelper.updateFilterState(this@ConfideHomeActivity, 1, 0, binding.vFilterView)
        } else {
            ConfideFilterHelper.updateFilterState(this@ConfideHomeActivity, 1, 1, binding.vFilterView)
        }
    }

    /**
     * Setup entry point. The tracking source ids are read first so later clicks can include them;
     * the EventBus registration is undone in onDestroy.
     */
    override fun initViewAndData(savedInstanceState: Bundle?) {
        LogHelper.getInstance()
            .writeLog("Other", "进入倾诉首页")
        trackSource = intent.getStringExtra(KEY_TRACK_SOURCE) ?: ""
        trackSourceId = intent.getStringExtra(KEY_TRACK_SOURCE_ID) ?: ""
        EventBus.getDefault().register(this)
        // Order matters: initFilterParam creates the state that the route's goods ids are later
        // added to, and initView creates the lateinit adapters that the home and search replies
        // use.
        initFilterParam()
        initStatusBar()
        getRouterParam()
        initView()
        initData(true)
        mExtras = ""
        // Route goods ids are merged after both the filter state and the route parameters exist,
        // and before searchList, so the first page is already filtered.
        checkAddGoodTypeFromRoute()
        searchList()
        // With both a doctor id and a confide id, the screen forwards straight to the detail page
        // and closes itself. The detail URL is the H5 base URL plus the encoded confide id.
        if (!doctorId.isEmpty() && !confidedId.isEmpty()) {
            val url =
                UrlConfig.h5BaseUrl() + ConfideIdCodec.encode(confidedId)
            ConfideDetailActivity.launchWithTrack(
                mContext as FragmentActivity,
                url, doctorId, uid, "", confidedId
            )
            finish()
        }
    }

    /**
     * 搜索列表信息
     */
    private lateinit var mSearchItemAdapter: ConfideHomeSearchItemAdapter

    /**
     * 最近倾诉
     */
    private lateinit var mRecentAdapter: ConfideNewRecentAdapter
    /**
     * Kept so the invite timer can see whether the dial reminder is still on screen.
     */
    private var mDialDialog: DialNoticeDialog? = null
    private var mInviteDialog: DialNoticeDialog? = null
    /**
     * Disposed in onDestroy, which cancels the pending five-second invite callback.
     */
    private var mInviteTimer: Disposable? = null
    /**
     * Releases what setup acquired: the scroll listener from initClick, the timer from initAdData
     * and the EventBus registration from initViewAndData.
     */
    override fun onDestroy() {
        binding.recyclerView.removeOnScrollListener(onScrollListener)
        mInviteTimer?.dispose()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by EventBus for each posted EventMessage. A login event reloads the home payload
     * without ad dialogs and restarts the list from the first page; other event types are ignored.
     */
    fun onEvent(messageEvent: EventMessage) {
        if ("login" == messageEvent.eventType()) {
            initData(false)
            mExtras = ""
            searchList()
        }
    }

    /**
     * Records a page visit each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.onEvent(
            "page_visit", hashMapOf(
                "part" to "listener_list_page"
            )
        )
    }

    override fun onStop() {
        super.onStop()
        // Asks the list adapter to stop any voice playback once the screen is no longer visible.
        mSearchItemAdapter.checkAndStopPlayVoice()
    }

    override fun getViewBinding(): ConfideNewHomeActivityBinding {
        return ConfideNewHomeActivityBinding.inflate(layoutInflater)
    }

    /**
     * trackSource and trackSourceId live in the companion, so every instance shares them and each
     * new launch overwrites them; card clicks read whichever values were set last.
     */
    companion object {
        /**
         * 来源的key
         */
        val KEY_TRACK_SOURCE = "KEY_TRACK_SOURCE"
        /**
         * 来源id的key
         */
        val KEY_TRACK_SOURCE_ID = "KEY_TRACK_SOURCE_ID"
        /**
         * 来源
         */
        var trackSource = ""
        /**
         * 来源的id
         */
        var trackSourceId = ""
    }

    /**
     * Set only from the routerParam JSON and passed to the detail page; it stays empty for
     * plain-extras launches.
     */
    private var uid = ""
}

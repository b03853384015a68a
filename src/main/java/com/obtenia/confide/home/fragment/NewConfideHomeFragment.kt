/*
 * Builds a listener home screen with a top banner, a type grid, a small banner row, a barrage
 * strip, a recent-listeners row, a four-button filter bar and a paged listener list. The work runs
 * in this order: initView creates the adapters and listeners, then initData resets the filter
 * selection, requests the first list page and fetches the home payload that bindViewData spreads
 * over the header views. Each filter popup writes its choice into allFiltersBean and calls
 * searchListRefresh. That call clears the paging cursor mExtras and reruns doSearch, which
 * discards any response whose sequence number is no longer the latest. Ad popups are requested
 * again on every onResume, and their subscriptions, together with event-driven searches, are
 * collected in observableList and disposed in onPause.
 */
package com.obtenia.confide.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ProcessUtils
import com.google.android.material.appbar.AppBarLayout
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ConfideNewHomeActivityBinding
import com.obtenia.confide.home.ConfideBannerDialog
import com.obtenia.confide.home.activity.ConfideSearchDetailActivity
import com.obtenia.confide.home.adapter.ConfideHomeSearchItemAdapter
import com.obtenia.confide.home.adapter.ConfideHomeSmallBannerAdapter
import com.obtenia.confide.home.adapter.ConfideNewRecentAdapter
import com.obtenia.confide.home.adapter.ConfideTypeAdapter
import com.obtenia.confide.home.adapter.ImageAdapter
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
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.LanguageUtils
import com.obtenia.ydlcommon.utils.ScreenUtils2
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog
import com.welreno.im.api.service.IImService
import com.welreno.user.api.service.IAppService
import com.youth.banner.indicator.CircleIndicator
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.welreno.ydlcommon.http.BaseResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.EventMessage
import filter.ConfideFilterHelper
import widget.CustomLoadMoreView
import im.ImManager
import player.MusicPlayer
import com.obtenia.ydlnet.ApiFactory
import config.UrlConfig
import appconfig.FeatureSwitch
import toast.ToastUtil3
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.ydlcommon.utils.ViewUtils
import com.obtenia.ydlcommon.mvp.lce.view.YDLStateView
import refreshevent.ScrollTopRefreshEvent
import com.obtenia.confide.home.popwindow.SortPopupWindow.SortSelectListener
import kotlin.math.abs

/**
 * The view binding comes from getViewBinding, and binding is used throughout once the view exists,
 * so handlers that run outside the view lifetime need their own checks.
 */
class NewConfideHomeFragment : BaseFragmentWithViewBinding<ConfideNewHomeActivityBinding>() {

    /**
     * These values live in the companion object, so every instance of this fragment shares them;
     * setSource writes them and the list item click reads them for tracking and for starting a
     * session.
     */
    companion object {
        var trackSource = ""
        var trackSourceId = ""
    }

    //当前是否展开
    private var isExpanded = true

    /**
     * Holds the current selection of every filter; it stays null until initFilterParam runs from
     * initData, the popups change it in place, and doSearch turns it into request parameters.
     */
    private var allFiltersBean: ConfideHomeAllFiltersBean? = null

    /**
     * A mutable copy of the filter definitions from the latest home payload, replaced each time
     * bindViewData runs.
     */
    private var mFiltersBean: MutableList<ConfideFilterBean>? = null

    //分页参数
    private var mExtras = ""

    //搜索关键词
    private var mKeyword = ""

    //弹窗
    private var mInviteDialog: DialNoticeDialog? = null
    /**
     * This is kept as a field so the five-second timer in initAdData can skip the invite popup
     * while this dialog is showing; it is only assigned once the notice response arrives.
     */
    private var mDialDialog: DialNoticeDialog? = null

    //厂牌
    private lateinit var mConfideTypeAdapter: ConfideTypeAdapter

    //小banner
    private lateinit var mSmallAdapter: ConfideHomeSmallBannerAdapter

    //搜索数据
    private lateinit var mSearchItemAdapter: ConfideHomeSearchItemAdapter

    //最近访问
    private lateinit var mRecentAdapter: ConfideNewRecentAdapter

    /**
     * Subscriptions that onPause must cancel: the ad timer, the dial and invite notice requests,
     * and searches started by eventRefreshList.
     */
    private var observableList = mutableListOf<Disposable>()

    /**
     * The pending delayed refresh started by a scroll-to-top event; a newer event or onPause
     * cancels it.
     */
    private var refreshJob: Job? = null

    //最近一次列表请求的序号
    private var mSearchSeq = 0

    //是否展示了广告弹窗
    private var isShowAD = false

    /**
     * Hides the coupon bar while the list moves and brings it back when scrolling stops. It is
     * registered in initClick and removed in onDestroyView.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // bindViewData empties this text when the payload has no coupon, so an empty text
                // keeps the bar hidden after scrolling.
                if (binding.tvCouponNotice.text.toString().isNotEmpty()) {
                    binding.clCouponNotice.visibility = View.VISIBLE
                }
            } else {
                binding.clCouponNotice.visibility = View.GONE
            }
        }
    }

    /**
     * Spreads the home payload over the header views. The type grid and small banner only replace
     * their data when the new list is non-empty, so an empty list leaves the previous items on
     * screen, while the recent row is hidden instead.
     */
    private fun bindViewData(response: BaseResponse<ConfideHomeResponse>) {
        val data = response.data
        //设置头部banner
        setBannerData(data)
        //厂牌列表
        if (!data.banner.sudokusPosition.isNullOrEmpty()) {
            // A null or empty list skips this update, so the grid keeps whatever it showed before.
            mConfideTypeAdapter.setNewData(data.banner.sudokusPosition)
        }
        //小banner列表
        if (!data.banner.beancurdCube.isNullOrEmpty()) {
            mSmallAdapter.setNewData(data.banner.beancurdCube)
        }
        //弹幕
        binding.bannerBarrages.addDanmuList(data.barrages.toMutableList())
        //最近访问
        if (data.latestListeners.isNullOrEmpty()) {
            // An empty or null recent list hides the whole history block, not just the list.
            binding.llConfideHistory.visibility = View.GONE
        } else {
            binding.llConfideHistory.visibility = View.VISIBLE
            mRecentAdapter.setNewData(data.latestListeners)
        }
        //构建筛选数据，构建item默认显示
        binding.vFilterView.bindFilters(data.filters)
        // The list is copied so later edits do not go through the payload's own list.
        mFiltersBean = data.filters.toMutableList()
        //优惠券
        if (!TextUtils.isEmpty(data.couponNotice)) {
            binding.clCouponNotice.visibility = View.VISIBLE
            binding.tvCouponNotice.text = data.couponNotice
        } else {
            binding.clCouponNotice.visibility = View.GONE
            binding.tvCouponNotice.text = ""
        }

    }

    /**
     * Requests one page of listeners using allFiltersBean and the cursor mExtras. isLoadMore is
     * captured before the call because a successful response overwrites mExtras. The sequence
     * number drops stale replies: if two filter changes fire searches 3 and 4, a late reply to 3
     * sees mSearchSeq == 4 and returns without touching the list. When isEvent is true the
     * subscription is kept so onPause can dispose it.
     */
    @SuppressLint("CheckResult")
    private fun doSearch(isEvent: Boolean = false) {
        val hashMap = ConfideFilterHelper.buildSearchParams(allFiltersBean, mExtras)
        val isLoadMore = mExtras.isNotEmpty()
        val seq = ++mSearchSeq
        // The optional wordServiceSwitch parameter becomes the type passed to the adapter and
        // defaults to 0 when absent; a non-numeric value makes parseInt throw before any request
        // is sent.
        val confideType = if (hashMap.containsKey("wordServiceSwitch")) {
            val switchStr = hashMap["wordServiceSwitch"]!!
            Integer.parseInt(switchStr)
        } else {
            0
        }
        val service = ApiFactory.create(ConfideHomeApi::class.java)
        val searchListener = service.smartRankListeners(hashMap)
        val subscribe = searchListener
            .compose(HttpSchedulers.netCheck())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (seq != mSearchSeq) return@subscribe
                // Anything other than 200 is treated as failure, even though onNext was reached.
                if (response.code == 200) {
                    val searchListenerResponse = response.data as SmartRankListenerResponse
                    // The branch is chosen from the current mExtras, which is empty on a first
                    // page or refresh.
                    if (mExtras.isEmpty()) {
                        // The list is cleared first so that the empty view shows over an empty
                        // adapter when the body has no items.
                        mSearchItemAdapter.setData(ArrayList(), confideType)
                        // A null body does not count as empty here and goes on to setData as it
                        // is.
                        if (searchListenerResponse.body?.isEmpty() == true) {
                            mSearchItemAdapter.setEmptyView(R.layout.confide_empty_layout)

                        } else {
                            mSearchItemAdapter.setData(searchListenerResponse.body, confideType)
                        }
                        // The spinner is only stopped after a first-page response; load-more
                        // responses leave it alone.
                        if (binding.srlRefresh.isRefreshing) {
                            binding.srlRefresh.isRefreshing = false
                        }
                    } else {

                        // An empty page ends paging; a null body takes the else branch, appends
                        // nothing and still completes the load.
                        if (searchListenerResponse.body?.size == 0) {
                            mSearchItemAdapter.loadMoreEnd()
                        } else {
                            // New items are appended to the adapter's own list, then the whole
                            // list is set again with the same type.
                            val tempList = mSearchItemAdapter.data
                            searchListenerResponse.body?.let { tempList.addAll(it) }
                            mSearchItemAdapter.setData(tempList, confideType)
                            mSearchItemAdapter.loadMoreComplete()
                        }

                    }
                    // Stores the server's cursor for the next page; once it is non-empty, the next
                    // searchList call runs as a load-more.
                    mExtras = searchListenerResponse.extras

                } else if (isLoadMore) {
                    mSearchItemAdapter.loadMoreFail()
                }
            }, { t ->
                t.printStackTrace()
                // Errors from superseded requests are ignored just like their successes.
                if (seq != mSearchSeq) return@subscribe
                binding.srlRefresh.isRefreshing = false
                if (isLoadMore) {
                    mSearchItemAdapter.loadMoreFail()
                }
            })

        // Only event-triggered searches are tracked, so ordinary filter searches survive onPause.
        if (isEvent) {
            observableList.add(subscribe)
        }

    }

    /**
     * Restarts the list from the first page with no excluded uids; the search is tracked for
     * disposal on pause.
     */
    private fun eventRefreshList() {
        mExtras = ""
        allFiltersBean?.notInUid = arrayListOf()
        doSearch(true)
    }

    /**
     * Runs on every onResume. Logged-in users get the dial notice request at once. After five
     * seconds the invite popup is requested, but only if no dial dialog is showing and the music
     * player is idle. Pausing within those five seconds disposes the timer.
     */
    private fun initAdData() {
        if (ImManager.isLogin()) {
            initDialNotice()
        }
        val subscribe = Observable.timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //如果dialDialog在展示，就不请求邀请好友弹窗了
                if (mDialDialog == null || !(mDialDialog!!.isShowing)) {
                    if (!MusicPlayer.getInstance().isPlaying()) {
                        initInvite()
                    }
                }
            }
        observableList.add(subscribe)
    }

    /**
     * Wires the click handlers; it uses mSearchItemAdapter, so it must run after initView has
     * created the adapters, which initView does at its end.
     */
    private fun initClick() {
        binding.recyclerView.addOnScrollListener(onScrollListener)
        binding.lceStateView.setListener(object : YDLStateView.Listener {
            override fun onEmptyClick() {
            }

            // Retry reloads everything without clearing mExtras, so the list request uses whatever
            // cursor is stored.
            override fun onRetryClick() {
                initData()
            }

        })
        //分享
        binding.imgShare.setOnClickListener {
            // Sharing needs a logged-in user, and the same guard protects the coupon bar and list
            // item clicks.
            if (!ImManager.loginByOneKeyLogin(requireActivity(), true)) {
                return@setOnClickListener
            }
            // The share link is the H5 base URL with a fixed path appended.
            val url = UrlConfig.getH5BaseUrl() + "listen"
            YDLShareDialog.newInstance(
                requireActivity(),
                "知音-电话倾诉热线，新人首单免费",
                url,
                "知音心理服务平台让天下人更快乐",
                "http://static.example/v1/images/logo320.png",
                "/pages/home/home?ffrom=listen_wechatapplet_adr_listen_main_share", // path
                "YOUR_MINI_PROGRAM_ID",
                true
            ).show(
                requireActivity().fragmentManager,
                "share"
            )
            // The click is tracked only after the share dialog was opened, so clicks stopped by
            // the login guard are not recorded.
            EventTracker.onEvent("common_click", HashMap<String, String>().apply {
                put("part", "listener_list_page")
                put("position", "top_column")
                put("element", "share")
            })
        }

        //客服
        binding.imgCustomer.setOnClickListener {
            // The customer service chat opens without a login check.
            ServiceLocator.get(IImService::class.java).startP2PXiaoYi(
                requireActivity()
            )
            EventTracker.onEvent("common_click", HashMap<String, String>().apply {
                put("part", "listener_list_page")
                put("position", "top_column")
                put("element", "service")
            })
        }
        // Opens a fixed help page in the in-app web view with its menu enabled.
        binding.imgHelp.setOnClickListener {
            //帮助
            val h5Params = H5Params("https://activity.example/activity/qs", "")
            h5Params.showMenu = true
            NewH5Activity.start(requireActivity(), h5Params)
            EventTracker.onEvent("common_click", HashMap<String, String>().apply {
                put("part", "listener_list_page")
                put("position", "top_column")
                put("element", "guide")
            })
        }

        //搜索
        binding.rlSearchHead.setOnClickListener {
            // The tracking event records whatever text the search box holds, but the search page
            // is always opened with an empty keyword.
            EventTracker.onEvent("content_click", HashMap<String, String>().apply {
                put("part", "listener_list_page")
                put("position", "search_column")
                put("element", "screen_content")
                put("content", binding.etSearch.text.toString())
            })
            ConfideSearchDetailActivity.start(requireActivity(), "")
        }

        //优惠券
        binding.clCouponNotice.setOnClickListener {
            // The coupon bar opens the red pocket screen through the intent returned by
            // IAppService.myRedPockIntent, and only for logged-in users.
            if (!ImManager.loginByOneKeyLogin(requireActivity(), true)) {
                return@setOnClickListener
            }
            startActivity(ServiceLocator.get(IAppService::class.java).myRedPockIntent(
                requireActivity()
            ))
            EventTracker.onEvent("content_click", HashMap<String, String>().apply {
                put("part", "listener_list_page")
                put("position", "foot_floatingr")
                put("element", "floatingr")
                put("content", binding.tvCouponNotice.text.toString())
            })
        }

        //筛选
        binding.vFilterView.setFilterClick(object : ConfideNewHomeFilterView.FilterClickListener {
            // isExpanded is kept by the app bar offset listener in initView. When the bar is
            // expanded it is collapsed first, and the popup is posted 500 ms later so it drops
            // down from the filter bar at its collapsed position. Button one opens the sort popup.
            override fun onTypeOneClick(bodyBean: ConfideFilterBean) {
                if (isExpanded) {
                    binding.appbar.setExpanded(false)
                    binding.vFilterView.postDelayed({
                        //等待appbar收起后弹窗
                        showSortPop(bodyBean)
                    }, 500)
                } else {
                    showSortPop(bodyBean)
                }

            }

            // Button two opens the sex and age popup, with the same collapse and delay.
            override fun onTypeTwoClick(bodyBean: ConfideFilterBean) {
                if (isExpanded) {
                    binding.appbar.setExpanded(false)
                    binding.vFilterView.postDelayed({
                        //等待appbar收起后弹窗
                        showSexAgePop(bodyBean)
                    }, 500)
                } else {
                    showSexAgePop(bodyBean)
                }
            }

            // Button three opens the rating popup.
            override fun onTypeThreeClick(bodyBean: ConfideFilterBean) {
                if (isExpanded) {
                    binding.appbar.setExpanded(false)
                    binding.vFilterView.postDelayed({
                        //等待appbar收起后弹窗
                        showGoodPop(bodyBean)
                    }, 500)
                } else {
                    showGoodPop(bodyBean)
                }
            }

            // Button four opens the general filter popup.
            override fun onTypeFourClick(bodyBean: ConfideFilterBean) {
                if (isExpanded) {
                    binding.appbar.setExpanded(false)
                    binding.vFilterView.postDelayed({
                        //等待appbar收起后弹窗
                        showFilterPop(bodyBean)
                    }, 500)
                } else {
                    showFilterPop(bodyBean)
                }
            }

        })
        //Item点击相应
        mSearchItemAdapter.setOnItemClickListener { _, _, position ->
            val bean = mSearchItemAdapter.data[position]
            // The card click is tracked before the login check, so clicks by logged-out users are
            // still recorded.
            EventTracker.onEvent("doctor_card_click", HashMap<String, String>().apply {
                put("part", "listener_list_page")
                put("position", "listener_list")
                put("element", "doctor_card")
                put("doctor_id", bean.doctorId.toString())
                put("source", trackSource)
                put("source_id", trackSourceId)
            })
            if (!ImManager.loginByOneKeyLogin(requireActivity(), true)) {
                return@setOnItemClickListener
            }
            // An item without a uid does nothing after the login check; the constant arguments are
            // passed through unchanged.
            bean.uid?.let {
                ServiceLocator.getService(IImService::class.java)
                    .startP2PSession(
                        requireActivity(),
                        2,
                        it,
                        0,
                        trackSource,
                        trackSourceId
                    )
            }

        }
    }

    /**
     * Reloads the whole screen. initFilterParam throws away any popup selections, then searchList
     * fetches the list with the current mExtras. Callers that want the first page, such as
     * pull-to-refresh and login, clear mExtras beforehand. The home payload request runs
     * separately, so the list and the header may arrive in either order.
     */
    @SuppressLint("CheckResult")
    private fun initData() {
        initFilterParam()
        searchList()
        val service = ApiFactory.create(ConfideHomeApi::class.java)
        val homeData = service.getNewHome()
        homeData.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response ->
                    if (response.code == 200) {
                        // The loading state from initView is only cleared by a successful home
                        // response; failures replace it with an error state and a toast.
                        binding.lceStateView.hideLoading()
                        bindViewData(response)
                    } else {
                        binding.lceStateView.showError("网络不给力")
                        ToastUtils.showShort("接口返回错误")
                    }

                },
                { t ->
                    binding.lceStateView.showError("网络不给力")
                    ToastUtils.showShort(t.message)
                }
            )
    }

    /**
     * Fetches the dial notice and, when the data is present, shows it as a dial-type dialog and
     * logs an exposure event.
     */
    private fun initDialNotice() {
        val service = ApiFactory.create(ConfideHomeApi::class.java)
        val dialNotice = service.dialNotice()

        val subscribe = dialNotice.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code == 200 && response.data != null) {
                    // The dialog is stored in mDialDialog so the invite timer can see that it is
                    // showing.
                    mDialDialog = DialNoticeDialog(
                        requireActivity(),
                        response.data,
                        DialNoticeDialog.typeDial()
                    )//通知中心弹窗
                    mDialDialog?.show()
                    //弹窗曝光埋点
                    EventTracker.onEvent("advs_ae", HashMap<String, String>().apply {
                        put("part", "listener_list_page")
                        put("position", "popup_window")
                        put("type", "1")
                        put("id", "")
                        put(
                            "name",
                            "${response.data.title}-${response.data.content}"
                        )
                        put("source", "")
                    })
                }
            }, { t ->
                t.printStackTrace()
            })
        observableList.add(subscribe)
    }

    /**
     * Builds a fresh default selection. Sort and sex use id "-1" for nothing chosen, which the
     * sort and sex/age dismiss handlers check, and the age, filter and rating lists start empty.
     * The keyword comes from mKeyword.
     */
    private fun initFilterParam() {
        val keyword = mKeyword

        val selectSexBean = ConfideHomeFilterItemBean().also {
            it.id = "-1"
            it.name = ""
        }

        val goodBean = ConfideHomeFilterItemBean().also {
            it.id = "-1"
            it.name = ""
        }
        val selectAge = arrayListOf<ConfideHomeFilterItemBean>()
        val selectOther = arrayListOf<ConfideHomeBodyGroupItemBean>()
        val selectGood = arrayListOf<ConfideHomeFilterItemBean>()

        // A new object replaces the old one, so popups opened earlier keep references to the
        // previous selection.
        allFiltersBean = ConfideHomeAllFiltersBean(
            keywords = keyword,
            selectSort = goodBean,
            selectSex = selectSexBean,
            selectAgeData = selectAge,
            selectFilterData = selectOther,
            selectGoodData = selectGood
        )
    }

    /**
     * Fetches the invite notice and shows it as an invite-type dialog, then marks that an ad was
     * shown and logs an exposure event.
     */
    private fun initInvite() {
        // 首页广告
        val service = ApiFactory.create(ConfideHomeApi::class.java)
        val inviteNotice = service.inviteNotice()
        val subscribe = inviteNotice.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code == 200 && response.data != null) {
                    isShowAD = true
                    mInviteDialog = DialNoticeDialog(
                        requireActivity(),
                        response.data,
                        DialNoticeDialog.typeInvite()
                    )//邀请有礼弹窗
                    // mInviteDialog was assigned just above, so the assertion holds here.
                    mInviteDialog!!.show()
                    //弹窗曝光埋点
                    EventTracker.onEvent("advs_ae", HashMap<String, String>().apply {
                        put("part", "listener_list_page")
                        put("position", "popup_window")
                        put("type", "1")
                        put("id", "")
                        put(
                            "name",
                            "${response.data.title}-${response.data.content}"
                        )
                        put("source", "")
                    })

                }
            }, { t ->
                t.printStackTrace()
            })
        observableList.add(subscribe)
    }

    /**
     * Creates the adapters and listeners. The loading state shown first stays until the home
     * request in initData finishes.
     */
    private fun initView() {

        binding.lceStateView.showLoading()
        //厂牌列表
        mConfideTypeAdapter = ConfideTypeAdapter()
        binding.rvConfideType.adapter = mConfideTypeAdapter
        // A jump URL is routed by content: null does nothing, one containing "ydl-user" goes to
        // the router, one containing "http" opens the web view, and any other value is ignored.
        // Because the router is checked first, a URL containing both strings goes to the router.
        mConfideTypeAdapter.setOnItemClickListener { _, _, position ->
            val jumpUrl = mConfideTypeAdapter.data[position].jump_url
            when {
                jumpUrl == null -> {

                }
                jumpUrl.contains("ydl-user") -> {
                    RouterManager.router(jumpUrl)
                }
                jumpUrl.contains("http") -> {
                    NewH5Activity.start(requireActivity(), H5Params(jumpUrl))
                }
            }
        }


        //小banner
        mSmallAdapter = ConfideHomeSmallBannerAdapter()
        binding.bannerSmall.adapter = mSmallAdapter
        // With force_login set, a logged-out user is sent to login and the click stops, so nothing
        // is tracked. A "popup" page type shows an image dialog, and every other type uses the
        // same URL routing as the type grid.
        mSmallAdapter.setOnItemClickListener { _, _, position ->
            val item = mSmallAdapter.data[position]
            if (item.force_login == true) {
                if (!ImManager.loginByOneKeyLogin(requireActivity(), true)) {
                    return@setOnItemClickListener
                }
            }

            if (item.page_type == "popup") {
                val extras = item.extras
                // A popup item without extras does nothing, but its click is still tracked below;
                // a missing image_url key gives the dialog an empty string.
                if (!extras.isNullOrEmpty()) {
                    val imageUrl = extras["image_url"]
                    // showNow commits the dialog fragment synchronously instead of scheduling the
                    // transaction.
                    ConfideBannerDialog(imageUrl ?: "").showNow(
                        childFragmentManager,
                        "ConfideBannerDialog"
                    )
                }
            } else {
                val jumpUrl = mSmallAdapter.data[position].jump_url
                when {
                    jumpUrl == null -> {
                    }
                    jumpUrl.contains("ydl-user") -> {
                        RouterManager.router(jumpUrl)
                    }
                    jumpUrl.contains("http") -> {
                        NewH5Activity.start(requireActivity(), H5Params(jumpUrl))
                    }
                }
            }

            EventTracker.onEvent("bc_click", HashMap<String, String>().apply {
                put("part", "listener_list_page")
                put("position", "beancurd_cube")
                put("element", "bc")
                put("content", mSmallAdapter.data[position].title.orEmpty())
            })
        }

        //筛选列表
        mSearchItemAdapter = ConfideHomeSearchItemAdapter()
        // The load-more trigger calls searchList, which sees a non-empty mExtras and excludes the
        // uids already on screen.
        val loadMoreItem = CustomLoadMoreView()
        mSearchItemAdapter.setLoadMoreView(loadMoreItem)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = mSearchItemAdapter
        mSearchItemAdapter.setOnLoadMoreListener({ searchList() }, binding.recyclerView)
        binding.rvConfideHistory.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mRecentAdapter = ConfideNewRecentAdapter()
        binding.rvConfideHistory.adapter = mRecentAdapter
        // isExpanded is true only when the offset is exactly zero; for example, a 300 px range at
        // offset -120 gives 0.4, so the bar counts as collapsed. A range of 0 gives 0/0 = NaN,
        // which never equals 0.0. Pull-to-refresh follows this flag, so it works only while the
        // bar is fully expanded.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = appBarLayout.totalScrollRange.toFloat()
            val verticalOffset = abs(verticalOffset).toFloat()
            isExpanded = (verticalOffset / scrollRange).toDouble() == 0.0
            binding.srlRefresh.isEnabled = isExpanded
        })
        // 默认隐藏
        binding.clCouponNotice.visibility = View.GONE

        binding.srlRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.platform_main_theme
            )
        )
        // Pull-to-refresh clears the cursor so initData loads the first page, and it restarts the
        // barrage.
        binding.srlRefresh.setOnRefreshListener {
            mExtras = ""
            initData()
            binding.bannerBarrages.restart()
        }
        initClick()
        // The view filter only applies in the main process with LanguageUtils enabled, and then
        // FeatureSwitch chooses whether the four header views get it or have it cleared.
        if (ProcessUtils.isMainProcess() && LanguageUtils.isEnabled()) {
            if (FeatureSwitch.isViewFilterEnabled()) {
                ViewUtils.applyFilter(binding.bannerBig)
                ViewUtils.applyFilter(binding.rvConfideType)
                ViewUtils.applyFilter(binding.bannerSmall)
                ViewUtils.applyFilter(binding.bannerBarrages)
            } else {
                ViewUtils.clearFilter(binding.bannerBig)
                ViewUtils.clearFilter(binding.rvConfideType)
                ViewUtils.clearFilter(binding.bannerSmall)
                ViewUtils.clearFilter(binding.bannerBarrages)
            }
        }
        //小banner显示和隐藏逻辑
        binding.bannerSmall.visibility = if (FeatureSwitch.isSmallBannerEnabled()) {
            // The small banner's visibility follows FeatureSwitch each time the view is built,
            // whatever data arrives.
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    /**
     * Chooses between a first page and a load-more from mExtras. For a load-more, every loaded
     * item's uid is sent as an exclusion, with null uids sent as 0; items with uids 12, null and
     * 30 give [12, 0, 30].
     */
    private fun searchList() {
        if (mExtras.isEmpty()) {
            allFiltersBean?.notInUid = arrayListOf()
            doSearch()
        } else {
            //加载更多
            val tempList = mSearchItemAdapter.data
            val notInUid = arrayListOf<Int>()
            if (tempList.isNotEmpty()) {
                // map is used only for its side effect of filling notInUid.
                tempList.map {
                    notInUid.add(it.uid ?: 0)
                }
            }
            allFiltersBean?.notInUid = notInUid//不需要重复的uid
            doSearch()
        }
    }

    /**
     * Every filter popup calls this after a change, so the new results replace the list instead of
     * being appended.
     */
    private fun searchListRefresh() {
        mExtras = ""
        searchList()
    }


    /**
     * 设置banner的数据源
     */
    private fun setBannerData(response: ConfideHomeResponse) {
        // Sets up the big banner only when the top list is non-empty; otherwise the banner keeps
        // its earlier setup. The click handler reads from the list captured here, not from later
        // payloads.
        if (response.banner.topBannerSite.isNotEmpty()) {
            val topBannerSite = response.banner.topBannerSite
            // The banner is tied to this fragment's lifecycle, and the builder calls are chained
            // on the banner it returns.
            binding.bannerBig.addBannerLifecycleObserver(this)//设置生命周期观察者
                .setAdapter(ImageAdapter(requireActivity(), response.banner.topBannerSite))//设置适配器
                .setIndicator(CircleIndicator(requireActivity()))//设置指示器
                .setOnBannerListener { _, position ->
                    val jumpUrl = topBannerSite[position].jump_url
                    //点击跳转
                    when {
                        // URL routing follows the same order as the type grid: router first, then
                        // web view, and nothing for null or other values.
                        jumpUrl == null -> {
                        }
                        jumpUrl.contains("ydl-user") -> {
                            RouterManager.router(jumpUrl)
                        }
                        jumpUrl.contains("http") -> {
                            NewH5Activity.start(requireActivity(), H5Params(jumpUrl))
                        }
                    }
                    //点击埋点
                    EventTracker.onEvent("advs_click", HashMap<String, String>().apply {
                        put("part", "listener_list_page")
                        put("position", "top_banner_site")
                        put("element", "banner")
                        put("id", topBannerSite[position].id)
                        put("name", topBannerSite[position].title.orEmpty())
                    })
                }
                .addOnPageChangeListener(BannerPageChangeListener(topBannerSite))
        }
    }

    /**
     * Opens the general filter popup with all groups, though only the first group's data is
     * checked for content. Both callbacks store the selection and refresh the list, and on dismiss
     * updateFilterSelection works out the button state from the stored selection.
     */
    private fun showFilterPop(bean: ConfideFilterBean) {
        // A null group list ends at the toast, but a non-null group list must have at least one
        // entry because get(0) is used.
        val data = bean.group?.get(0)?.data
        if (data.isNullOrEmpty()) {
            ToastUtil3.show("数据初始化失败")
            return
        }
        val helper = ConfideFilterHelper

        val filterPop = ConfideHomeFilterPopupWindow(requireActivity(), bean.group?.toMutableList())

        // updateFilterState takes the filter index (1 sort, 2 sex/age, 3 rating, 4 filter) and a
        // state. State 2 is set while a popup is open, and the dismiss handler replaces it with 1
        // when something is selected or 0 for the default.
        helper.updateFilterState(requireActivity(), 4, 2, binding.vFilterView)

        // Change and reset are handled the same way: the returned list replaces the stored
        // selection.
        filterPop.setListener(object : ConfideHomeFilterPopupWindow.FilterListener {
            override fun onFilterChanged(data: MutableList<ConfideHomeBodyGroupItemBean>) {
                allFiltersBean?.selectFilterData = data
                //数据筛选
                searchListRefresh()
            }

            override fun onReset(data: MutableList<ConfideHomeBodyGroupItemBean>) {
                allFiltersBean?.selectFilterData = data
                //数据筛选
                searchListRefresh()
            }

        })
        // On dismiss the button state is worked out from the stored selection instead of the open
        // state set before showing.
        filterPop.setOnDismissListener {
            val filterData = allFiltersBean?.selectFilterData
            if (filterData != null) {
                helper.updateFilterSelection(requireActivity(), filterData, binding.vFilterView)
            }
        }

        filterPop.showAsDropDown(binding.vFilterView)
    }

    //好评率
    private fun showGoodPop(bean: ConfideFilterBean) {
        // The popup needs a non-empty first group, and its data becomes the rating choices.
        val data = bean.group?.get(0)?.data
        if (data.isNullOrEmpty()) {
            ToastUtil3.show("数据初始化失败")
            return
        }
        val helper = ConfideFilterHelper


        // The popup receives the current selectGoodData list; the assertion requires initData to
        // have built allFiltersBean.
        val goodPop = ConfideHomeGoodPopupWindow(requireActivity(), data,allFiltersBean?.selectGoodData!!)

        helper.updateFilterState(requireActivity(), 3, 2, binding.vFilterView)

        // Sets the rating button from the saved selection: 0 items gives 0; 1 item gives 0 if it
        // equals the first choice of group 0 and 1 otherwise; 2 or more gives 1.
        goodPop.setOnDismissListener {
            //判断空的被选中还是空的没选中
            val size = allFiltersBean?.selectGoodData?.size ?: 0
            var isBlue = false

            if (size > 1) {
                isBlue = true//只要大于1,必定含默认或者一个以上非默认
            } else {
                if (allFiltersBean?.selectGoodData?.size == 1) {
                    // The comparison uses equals against the first item of group 0, which this
                    // code treats as the default choice.
                    isBlue = allFiltersBean?.selectGoodData?.get(0) != bean.group?.get(0)?.data?.get(0) //如果==1，只有选中的不是默认项才标记
                }
            }
            helper.updateFilterState(requireActivity(), 3, if (isBlue) 1 else 0, binding.vFilterView)
        }
        // A change sets the open state again, replaces the stored contents, tracks the names
        // joined by "_" (choices named x and y give "x_y") and refreshes the list.
        goodPop.listener = object : ConfideHomeGoodPopupWindow.GoodListener {
            override fun onSelectionChanged(selectedGoodsList: ArrayList<ConfideHomeFilterItemBean>) {
                //筛选条件改变，修改筛选框状态
                helper.updateFilterState(
                    requireActivity(),
                    3,
                    2,
                    binding.vFilterView
                )
                allFiltersBean?.selectGoodData?.clear()
                allFiltersBean?.selectGoodData?.addAll(selectedGoodsList)

                EventTracker.onEvent("content_click", HashMap<String, String>().apply {
                    put("part", "listener_list_page")
                    put("position", "search_column")
                    put("element", "screen_content")
                    put("content", selectedGoodsList.joinToString(
                        separator = "_",
                        transform = { it.name ?: "" })
                    )
                })
                //数据筛选
                searchListRefresh()
            }

            // A reset replaces the selection and refreshes the list without a tracking event.
            override fun onReset(selectedGoodsList: ArrayList<ConfideHomeFilterItemBean>) {
                allFiltersBean?.selectGoodData?.clear()
                allFiltersBean?.selectGoodData?.addAll(selectedGoodsList)
                //数据筛选
                searchListRefresh()
            }

        }

        goodPop.showAsDropDown(binding.vFilterView)
    }

    /**
     * 性别&年龄
     */
    private fun showSexAgePop(bean: ConfideFilterBean) {

        // This only stops when the first group's data is non-null and empty; a null group or null
        // data gets past it and yields an empty sex list below.
        if (bean.group?.get(0)?.data?.isEmpty() == true) {
            ToastUtil3.show("数据初始化失败")
            return
        }
        // Sex choices come from group 0 and age choices from group 1; a missing group gives an
        // empty list.
        val sexBeans = arrayListOf<ConfideHomeFilterItemBean>().apply {
            addAll(bean.group?.getOrNull(0)?.data ?: listOf())
        }
        val ageBeans = arrayListOf<ConfideHomeFilterItemBean>().apply {
            addAll(bean.group?.getOrNull(1)?.data ?: listOf())
        }
        // The whole selection object is handed to the popup, and allFiltersBean must already be
        // built.
        val sexPop = ConfideHomeSexAgePopupWindow(
            requireActivity(),
            sexBeans,
            ageBeans,
            allFiltersBean!!
        )
        val helper = ConfideFilterHelper
        helper.updateFilterState(
            requireActivity(),
            2,
            2,
            binding.vFilterView
        )
        // Sex id "-1" means no sex is chosen, so the button lights only when at least one age is
        // chosen: "-1" with two ages gives 1, and "-1" with none gives 0. Any other id gives 1,
        // including a null id, since null differs from "-1".
        sexPop.setOnDismissListener {
            //判断空的被选中还是空的没选中
            val sexDis = allFiltersBean?.selectSex?.id
            var isBlue = false
            if (sexDis == "-1") {//如果未选择性别，要判断年龄
                val size = allFiltersBean?.selectAgeData?.size ?: 0
                if (size > 0) {//只要年龄选了，就标记
                    isBlue = true
                }
            } else {//性别选择了，必定标记
                isBlue = true
            }
            helper.updateFilterState(
                requireActivity(),
                2,
                if (isBlue) 1 else 0,
                binding.vFilterView
            )
        }
        sexPop.listener = object : ConfideHomeSexAgePopupWindow.OnFilterChangeListener {
            override fun onReset(
                sexData: ConfideHomeFilterItemBean,
                ageData: ArrayList<ConfideHomeFilterItemBean>
            ) {
                // The name and id are copied into the existing selectSex object instead of
                // replacing it, so anything holding that object sees the reset.
                allFiltersBean?.selectSex?.name = sexData.name
                allFiltersBean?.selectSex?.id = sexData.id
                allFiltersBean?.selectAgeData?.clear()
                allFiltersBean?.selectAgeData?.addAll(ageData)

                //数据筛选
                searchListRefresh()
            }

            override fun onChanged(
                sexData: ConfideHomeFilterItemBean,
                ageData: ArrayList<ConfideHomeFilterItemBean>
            ) {
                //筛选条件改变，修改筛选框状态
                helper.updateFilterState(
                    requireActivity(),
                    2,
                    2,
                    binding.vFilterView
                )
                // The new sex is copied into the existing object and the age list is refilled in
                // place, just as in onReset.
                allFiltersBean?.selectSex?.name = sexData.name
                allFiltersBean?.selectSex?.id = sexData.id
                allFiltersBean?.selectAgeData?.clear()
                allFiltersBean?.selectAgeData?.addAll(ageData)
                EventTracker.onEvent("content_click", HashMap<String, String>().apply {
                    put("part", "listener_list_page")
                    put("position", "search_column")
                    put("element", "screen_content")

                    val sexName = sexData.name ?: ""

                    // The tracked content is the sex name, "_" and then the age names joined by
                    // "_"; sex m with ages a and b gives "m_a_b", and no ages gives "m_".
                    put("content", "$sexName" + "_" + ageData.joinToString(
                        separator = "_",
                        transform = { it.name ?: "" })
                    )
                })

                //数据筛选
                searchListRefresh()
            }

        }
        sexPop.showAsDropDown(binding.vFilterView)
    }

    /**
     * 排序
     */
    private fun showSortPop(bean: ConfideFilterBean) {
        // Without a built selection there is nothing to show as the current sort, so the popup is
        // not opened.
        if (allFiltersBean == null) {
            return
        }
        // The sort choices are the first group's data and must be non-empty.
        val bodyBeans = bean.group?.get(0)?.data
        if (bodyBeans.isNullOrEmpty()) {
            ToastUtil3.show("数据初始化失败")
            return
        }
        val helper = ConfideFilterHelper
        helper.updateFilterState(
            requireActivity(),
            1,
            2,
            binding.vFilterView
        )
        // The popup is declared first so the selection callback can dismiss the popup it belongs
        // to.
        var adapter: SortPopupWindow? = null
        adapter = SortPopupWindow(
            requireActivity(),
            bodyBeans,
            allFiltersBean?.selectSort!!,
            object : SortSelectListener {
                // A choice replaces the selectSort object, tracks its name, refreshes the list and
                // closes the popup, which fires the dismiss handler below.
                override fun onSortSelected(sortItem: ConfideHomeFilterItemBean) {
                    //筛选条件改变，修改筛选框状态
                    helper.updateFilterState(
                        requireActivity(),
                        1,
                        2,
                        binding.vFilterView
                    )
                    allFiltersBean?.selectSort = sortItem

                    EventTracker.onEvent("content_click", HashMap<String, String>().apply {
                        put("part", "listener_list_page")
                        put("position", "search_column")
                        put("element", "screen_content")
                        put("content", sortItem.name ?: "")
                    })

                    searchListRefresh()

                    adapter?.dismiss()

                }

            })
        // Sort id "-1" resets the button to its default state 0; any other id, including null,
        // marks it as selected with 1.
        adapter.setOnDismissListener {
            val id = allFiltersBean?.selectSort?.id
            if (id != "-1") {//id为-1时恢复到默认
                helper.updateFilterState(
                    requireActivity(),
                    1,
                    1,
                    binding.vFilterView
                )
            } else {
                //修改筛选框为默认
                helper.updateFilterState(
                    requireActivity(),
                    1,
                    0,
                    binding.vFilterView
                )
            }
        }
        // If the popup's selection differs from the stored one by equals, it is updated and
        // redrawn before showing.
        val selectStatus = adapter.getSelectedSort()
        val sortItem = allFiltersBean?.selectSort

        if (selectStatus != sortItem) {
            adapter.setSelectedSort(sortItem!!)
            adapter.refresh()
        }

        adapter.showAsDropDown(binding.vFilterView)
    }

    /**
     * Returns null when the fragment is not attached to a context; otherwise it inflates without a
     * parent container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConfideNewHomeActivityBinding? {
        val ctx = context ?: return null
        return ConfideNewHomeActivityBinding.inflate(LayoutInflater.from(ctx))
    }

    /**
     * Registration lasts from onCreate to onDestroy, which is longer than the view lives, so the
     * event handlers below can run while no view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The fragment is unregistered only when it is destroyed, not when its view goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The scroll listener is removed while the binding is still available, before the base class
     * runs.
     */
    override fun onDestroyView() {
        binding.recyclerView.removeOnScrollListener(onScrollListener)
        super.onDestroyView()
    }

    /**
     * Under the EventBus naming convention this handler runs on the posting thread. A "login"
     * action reloads from the first page and restarts the barrage; other actions are ignored.
     */
    fun onEvent(e: EventMessage) {
        if ("login" == e.action) {//页面登陆成功
            mExtras = ""
            initData()
            //弹幕
            binding.bannerBarrages.restart()
        }
    }

    /**
     * Delivered on the main thread. It scrolls to the top, then after 500 ms refreshes the list if
     * the fragment is still resumed and its view is attached. The job runs in the view lifecycle
     * scope, so destroying the view cancels it, and a newer event replaces the pending one.
     */
    fun onEventMainThread(e: ScrollTopRefreshEvent) {
        if (view == null) return
        binding.appbar.setExpanded(true)
        binding.recyclerView.scrollToPosition(0)
        refreshJob?.cancel()
        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            if (isResumed && view != null && binding.root.windowToken != null) {
                binding.srlRefresh.isRefreshing = true
                eventRefreshList()
            }
        }

    }

    /**
     * Cancels the pending refresh and every tracked subscription, including the ad timer, then
     * empties the list so each resume starts with a clean set. The spinner is stopped because any
     * tracked search it was waiting on has just been cancelled.
     */
    override fun onPause() {
        super.onPause()
        refreshJob?.cancel()
        observableList.forEach {
            it.dispose()
        }
        binding.srlRefresh.isRefreshing = false
        observableList.clear()
    }

    /**
     * Ad requests run again on every resume, so the popups can appear more than once per session.
     */
    override fun onResume() {
        super.onResume()
        initAdData()
    }

    /**
     * Any voice the list adapter is playing is stopped when the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        mSearchItemAdapter.checkAndStopPlayVoice()
    }

    /**
     * The status bar height is added as top padding. initView must come before initData because
     * initData's results go into the lateinit adapters that initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(0, ScreenUtils2.getStatusBarHeight(requireActivity()), 0, 0)
        initView()
        initData()
    }

    /**
     * Null values become empty strings, and because the fields are in the companion object the
     * source applies to every instance of this fragment.
     */
    fun setSource(source: String?, source_id: String?) {
        trackSource = source ?: ""
        trackSourceId = source_id ?: ""
    }

}

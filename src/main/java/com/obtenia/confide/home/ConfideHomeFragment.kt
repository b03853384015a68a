/*
 * Shows a list of listener cards that can be pulled to refresh, loaded page by page, and narrowed
 * with filters. onRefresh clears the shared cacheList, resets allFiltersBean, asks the presenter
 * for the home data, and requests the first page of the filtered list. The presenter answers
 * through confideOtherResponse, which inserts the home sections; confideOnComplete, which binds
 * the whole list; and searchListResponse, which replaces or appends items of type 5. mExtras holds
 * the paging cursor returned by each response. initDataAndEvent must build the filters, scroll
 * listeners, event handler and adapter before it starts the first refresh.
 */
package com.obtenia.confide.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.obtenia.audioim.api.IAudioImService
import com.obtenia.confide.R
import com.obtenia.confide.home.activity.ConfideSearchDetailActivity
import com.obtenia.confide.home.adapter.ConfideHomeAdapter
import com.obtenia.confide.home.adapter.PointScrollListener
import com.obtenia.confide.home.bean.ConfideHomeAllFiltersBean
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean
import com.obtenia.confide.home.bean.ConfideKeywordEvent
import com.obtenia.confide.home.event.ConfideHomeEvent
import com.obtenia.confide.home.event.ConfideHomeEventImpl
import com.obtenia.confide.home.listener.ConfideHomeRecycleViewListener
import com.obtenia.confide.home.listener.ConfideHomeRecyleSuspendListener
import com.obtenia.confide.home.modular.service.ConfideWebServiceImpl
import com.obtenia.confide.home.presenter.ConfideHomePresenterImpl
import com.obtenia.confide.home.widget.ConfideHomeFilterView
import com.obtenia.confide.home.widget.FilterItemDecoration
import com.obtenia.ydl_image.listener.YDLImageRecyclerOnScrollListener
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvp.lce.BaseLceFragment
import com.obtenia.ydlcommon.view.WrapContentLinearLayoutManager
import com.welreno.user.api.service.IUserService
import de.greenrobot.event.EventBus
import contract.ConfideCardContract
import visibility.HomeVisibilityListener
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.common.tools.DimenUtils
import com.welreno.ydlcommon.utils.ViewUtils
import filter.ConfideFilterHelper
import logger.CallLogger
import toast.ErrorToast
import im.ImManager
import config.UrlConfig
import toast.ToastUtil3
import codec.ConfideIdCodec

class ConfideHomeFragment : BaseLceFragment<ConfideCardContract.ConfideCardView, ConfideCardContract.Presenter>(),
    ConfideCardContract.ConfideCardView, XRecyclerView.LoadingListener, HomeVisibilityListener {

    /**
     * Whatever is set here, initDataAndEvent overwrites it with whether the fragment has
     * arguments.
     */
    var isFromComplex: Boolean = false //是否从综合搜索页进入

    private var mConfideAdapter: ConfideHomeAdapter? = null
    private var listScrollListener: ConfideHomeRecycleViewListener? = null
    private var listSuspendListener: ConfideHomeRecyleSuspendListener? = null
    private var mConfideEvent: ConfideHomeEvent? = null
    /**
     * Backing list handed to the adapter. Home sections and filtered cards of type 5 live together
     * in this list, so each update removes or inserts by type instead of rebuilding the list.
     */
    private val cacheList: MutableList<ConfideHomeDataBean> = mutableListOf()
    private var bottomSheetDialogFragment: ConfideBottomSheetDialogFragment? = null
    private var mKeyword: String = ""
    private var allFiltersBean: ConfideHomeAllFiltersBean? = null
    /**
     * Taken from the first body entry of a first-page search response. handleFree uses it to show
     * the free badge and shift the consult button.
     */
    private var listenFree: Boolean = false
    /**
     * 48 dp converted to pixels in initDataAndEvent. Half of it becomes the consult button's right
     * margin while the free badge shows.
     */
    private var dp48: Int = 0
    /**
     * Paging cursor from the last search response. Empty means the next search loads the first
     * page; any other value asks for the page after it.
     */
    private var mExtras: String = ""
    /**
     * The tracker reports the ids of the doctor cards of the adapter's list (mode 1) that come
     * into view. The page labels depend on isFromComplex.
     */
    private val recommendPoint = PointScrollListener(
            mode = 1,
            action = {
                EventTracker.onEvent("doctor_ae", hashMapOf(
                        "part" to if(isFromComplex) "synthetical_search_result_page" else "listener_list_page",
                        "position" to if(isFromComplex) "doctor_list" else "listener_list",
                        "element" to if(isFromComplex) "" else "doctor_card",
                        "business_type" to 2,
                        "doctor_ids" to it
                ))
            }
    )

    var isSplash = false

    override val contentViewId: Int = R.id.rv_list

    override val stateViewId: Int = R.id.lce_state_view

    override fun layoutResId(): Int = R.layout.confide_home_fragment

    override fun createPresenter(): ConfideCardContract.Presenter = ConfideHomePresenterImpl()

    /**
     * Returns the host activity, so calling this before attach or after detach throws.
     */
    override fun getContext(): Context {
        return requireActivity()
    }

    /**
     * Returns this fragment so the call can be chained where the fragment is created.
     */
    fun setIsFromComplex(tab: Boolean, key_word: String): ConfideHomeFragment {
        isFromComplex = tab
        mKeyword = key_word
        return this
    }

    /**
     * When the user is not logged in, the confide_Free view plays an animated drawable through
     * Fresco. Reusing the old controller lets Fresco replace the previous image request. When
     * logged in, the Glide-loaded badge is shown only if listenFree is set.
     */
    private fun handleFree(){
        val confideFreeShow = ServiceLocator.get(IUserService::class.java).isLogin()
        requireView().findViewById<ImageView>(R.id.confide_Free).visibility = if (confideFreeShow) View.GONE else View.VISIBLE
        if (!confideFreeShow) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://drawable/${R.drawable.confide_first_order}"))
                .setOldController(requireView().findViewById<SimpleDraweeView>(R.id.confide_Free).controller)
                .setAutoPlayAnimations(true)
                .build()
            requireView().findViewById<SimpleDraweeView>(R.id.confide_Free).controller = controller
        }
        if (confideFreeShow) {
            requireView().findViewById<ImageView>(R.id.confideRed).visibility = if(listenFree) View.VISIBLE else View.GONE
            Glide.with(this)
                    .load(R.drawable.confide_free)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(requireView().findViewById<ImageView>(R.id.confideRed))
            val lp = (requireView().findViewById<TextView>(R.id.quick_consult_btn).layoutParams) as? ViewGroup.MarginLayoutParams
            // With dp48 at 144 px, for example, the margin becomes 72 px while the badge shows and
            // 0 otherwise.
            lp?.rightMargin = if(listenFree) dp48 / 2  else 0
        }
    }

    override fun initDataAndEvent() {
        dp48 = DimenUtils.dpToPx(48f).toInt()
        // The keys read below come from whoever builds this fragment. Missing arguments fall back
        // to false or null.
        val byRedPacket: Boolean? = arguments?.getBoolean("by_red_packet", false)
        val confideId = arguments?.getString("confidedId")
        val doctorId = arguments?.getString("doctorId")
        isSplash = arguments?.getBoolean("isSplash", false)?:false
        // The fragment is treated as opened from the combined search exactly when it has no
        // arguments.
        isFromComplex = arguments == null
        initFilterParam()
        initView()
        // Created before initAdapter, because the adapter constructor dereferences mConfideEvent
        // with !!.
        mConfideEvent = ConfideHomeEventImpl(requireContext(), this, isFromComplex)
        initAdapter()

        // Starts the first load through the loading listener that initAdapter registered, which
        // leads to onRefresh.
        requireView().findViewById<XRecyclerView>(R.id.rv_list).refresh()
        initClick()
        if(byRedPacket == true) ToastUtil3.show(requireActivity(), "红包已领取成功 可立即点击拨打")

        //提前跳转
        if(!(confideId.isNullOrBlank() || doctorId.isNullOrBlank())){
            if (!ServiceLocator.get(IAudioImService::class.java).getIsOnlineRtm()) {
                CallLogger.instance.log("Rtm", "ConfideHomeFragment#initDataAndEvent#login()")
                ServiceLocator.get(IAudioImService::class.java).loginRtm(ImManager.userService.userInfo?.uid) { _, _ ->
                    showPayOrDetail(confideId, doctorId)
                }
            } else showPayOrDetail(confideId, doctorId)
        }
    }

    override fun initDataAndEventLazy() {}

    /** 搜索和筛选列表数据 */
    private fun searchList() {
        // On the first page, only the current filters are sent. On later pages, the uids already
        // listed are sent as notInUid so the server can leave them out.
        if (mExtras.isEmpty()) { //从筛选进入
            showLoading()
            mPresenter?.confideSearchList(ConfideFilterHelper.helper.buildParams(allFiltersBean!!), mExtras)
        } else { //下拉进入
            val list: List<ConfideHomeDataBean>? = mConfideAdapter?.getList()
            val notIndUid = ArrayList<Int>()
            list?.let {
                for (bean: ConfideHomeDataBean in it) {
                    val type = bean.type
                    if (type != null && type == 5 && bean.body != null) {
                        val body = bean.body


                        // Every body entry of every type-5 item adds one uid, and 0 takes the
                        // place of a null uid. For example, bodies [3, null] and [7] give [3, 0,
                        // 7].
                        for (subBean: ConfideHomeBodyBean in body!!) {
                            val uid = subBean.uid
                            if (uid != null) {
                                notIndUid.add(uid)
                            }else{
                                notIndUid.add(0)
                            }
                        }
                    }
                }
            }
            allFiltersBean!!.notInUid = notIndUid
            mPresenter?.confideSearchList(ConfideFilterHelper.helper.buildParams(allFiltersBean!!),mExtras)
        }
    }

    /** 以筛选bar触发的底部列表查询刷新 */
    override fun searchListRefresh() {
        // Clearing the cursor makes searchList take the first-page branch, so the filtered part of
        // the list is replaced instead of extended.
        mExtras = ""
        searchList()
    }

    /** 滚动底部列表时，查询数据刷新 */
    override fun searchListLoad() {
        searchList()
    }

    override fun onLoadMore() {
        searchListLoad()
    }

    /** 列表筛选过滤查询响应 */
    @SuppressLint("NotifyDataSetChanged")
    override fun searchListResponse(bean: ConfideHomeDataBean) {
        hideLoading()
        // Ends the load-more spinner for every kind of response, including the first page.
        requireView().findViewById<XRecyclerView>(R.id.rv_list).loadMoreComplete()
        when {
            // First page: setSearchList rebuilds the type-5 part of cacheList, and the adapter is
            // rebound in full.
            mExtras.isEmpty() -> {
                setSearchList(bean)
                mConfideAdapter?.setList(cacheList,isFromComplex)
                mConfideAdapter?.notifyDataSetChanged()
                if(!bean.body.isNullOrEmpty()) {
                    listenFree = bean.body!![0].listenFree?:false
                    handleFree()
                }
            }
            // Empty later page: further loading is turned off. The early return also leaves
            // mExtras as it was.
            bean.body?.size == 0 -> {
                requireView().findViewById<XRecyclerView>(R.id.rv_list).setNoMore(true)
                return
            }
            else -> {
                val toDataList = ConfideFilterHelper.helper.toDataList(bean)
                // Reads the adapter count before the append, so the insert notification starts
                // where the new items begin. For example, with 12 items and 5 new ones, it
                // notifies positions 12 to 16.
                val itemCount = mConfideAdapter!!.itemCount
                cacheList.addAll(toDataList)
                mConfideAdapter?.notifyItemRangeInserted(itemCount, toDataList.size)
            }
        }
        mExtras = bean.extras
    }

    /** 过滤列表成功发送出去后，刷新首页底部列表 */
    private fun setSearchList(data: ConfideHomeDataBean) {
        // The filter bar shows only when the body holds at least two entries. A null body or a
        // single entry hides it.
        requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility = when{
            data.body == null -> View.GONE
            data.body!!.size < 2 -> View.GONE
            else -> View.VISIBLE
        }
        cacheList.removeAll { it.type == 5 }
        if (data.body != null) {
            cacheList.addAll(ConfideFilterHelper.helper.toDataList(data))
        }
        val size = data.body?.size
        // A non-null empty body adds one type-9 item, and only if none exists yet. Any other body
        // removes every type-9 item.
        if (data.body != null && size == 0) {
            val noLoadIndex = cacheList.indices.any { cacheList[it].type == 9 }
            if (!noLoadIndex) cacheList.add(ConfideHomeDataBean(9, null, null, null))
        }else{
            // Walks from the end so each removal does not shift indexes that are still to be
            // checked.
            for (i in cacheList.indices.reversed()) {
                if (cacheList[i].type == 9) cacheList.removeAt(i)
            }
        }
        // Moves the list through listScrollListener after every first-page rebuild.
        listScrollListener?.let { it.moveToPosition(requireView().findViewById<XRecyclerView>(R.id.rv_list)) }
    }

    override fun moveToFilter() {
        // Scrolls down by a fixed 400 px, then lets listScrollListener move the list into
        // position.
        requireView().findViewById<XRecyclerView>(R.id.rv_list).scrollBy(0, 400)
        listScrollListener?.let { it.moveToPosition(requireView().findViewById<XRecyclerView>(R.id.rv_list)) }
    }

    /**
     * The four popup handlers follow one pattern. Each tracks the click and quits if the filters
     * are not built yet. If the floating filter bar is hidden, it scrolls the list first, then
     * lets mConfideEvent show the popup against that bar.
     */
    override fun showFilterPopupWindow(v_line_top: View, tvGood: AppCompatTextView, bean: ConfideHomeBodyBean?) {
        Analytics.track("listen_counselor_list_page", "choice_filter_click")
        allFiltersBean ?: return
        if (requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.GONE ||
                requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.INVISIBLE) {
            listScrollListener?.let { it.moveToPosition(requireView().findViewById<XRecyclerView>(R.id.rv_list)) }
        }
        mConfideEvent?.showFilterPopupWindow(v_line_top, requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView), bean, allFiltersBean,
                mConfideAdapter,isFromComplex)
    }

    /**
     * Same pattern as showFilterPopupWindow, except the adapter is passed with !! and must already
     * exist.
     */
    override fun showSexAgePopupWindow(v_line_top: View, tvSexAge: AppCompatTextView, bean: ConfideHomeBodyBean?) {
        Analytics.track("listen_counselor_list_page", "choice_filter_click")
        allFiltersBean ?: return
        if (requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.GONE ||
                requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.INVISIBLE) {
            listScrollListener?.let { it.moveToPosition(requireView().findViewById<XRecyclerView>(R.id.rv_list)) }
        }
        mConfideEvent?.showSexAgePopupWindow(v_line_top, requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView), bean, allFiltersBean!!,
                mConfideAdapter!!,isFromComplex)
    }

    /**
     * Same pattern for the sort popup. The sort choice is reset to id "-1" on each refresh.
     */
    override fun showSortPopupWindow(v_line_top: View, tvSort: AppCompatTextView, bean: ConfideHomeBodyBean?) {
        Analytics.track("listen_counselor_list_page", "choice_filter_click")
        allFiltersBean ?: return
        if (requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.GONE ||
                requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.INVISIBLE) {
            listScrollListener?.let { it.moveToPosition(requireView().findViewById<XRecyclerView>(R.id.rv_list)) }
        }
        mConfideEvent?.showSortPopupWindow(v_line_top, requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView), bean, allFiltersBean!!,
                mConfideAdapter!!,isFromComplex)
    }

    /**
     * Same pattern for the good-at popup. Its selections are cleared on each refresh.
     */
    override fun showGoodPopupWindow(v_line_top: View, tvGood: AppCompatTextView, bean: ConfideHomeBodyBean?) {
        Analytics.track("listen_counselor_list_page", "choice_filter_click")
        allFiltersBean ?: return
        if (requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.GONE ||
                requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.INVISIBLE) {
            listScrollListener?.let { it.moveToPosition(requireView().findViewById<XRecyclerView>(R.id.rv_list)) }
        }
        mConfideEvent?.showGoodPopupWindow(v_line_top, requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView), bean, allFiltersBean!!,
                mConfideAdapter!!,isFromComplex)
    }

    /**
     * Kept invisible rather than gone, so the view keeps its layout until the suspend listener
     * shows it. It also passes this fragment to the filter view.
     */
    private fun setHideFilterView() {
        requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility = View.INVISIBLE
        requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).setHomeView(this)
    }

    private fun initClick() {
        requireView().findViewById<ConstraintLayout>(R.id.quick_consult_card).setOnClickListener {
            Analytics.track("listen_counselor_list_page", "akey_consult_icon_click")
            EventTracker.onEvent("common_click", hashMapOf(
                    "part" to "listener_list_page",
                    "position" to "foot_floatingr",
                    "element" to "listener_recommend"
            ))

            // The bottom sheet opens only after the one-key login check succeeds.
            if (!ImManager.loginByOneKeyLogin(requireContext(), true)) return@setOnClickListener
            bottomSheetDialogFragment = ConfideBottomSheetDialogFragment()
            activity?.let {
                // The URL is the web base URL followed by the encoded id "0".
                bottomSheetDialogFragment?.showBottomSheetDialog(it, UrlConfig.AppConfigHolder.getWebBaseUrl() + ConfideIdCodec.encode("0") , "0",true)
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_search_head).setOnClickListener {
            // Passes the current keyword to the search page only when it is not empty.
            val intent = Intent(requireContext(), ConfideSearchDetailActivity::class.java)
            if (!TextUtils.isEmpty(mKeyword)) {
                intent.putExtra("confide_key_word", mKeyword)
            }
            activity?.startActivity(intent)
        }
    }


    private fun initFilterParam() {
        // Builds a fresh filter state. Sort and sex use id "-1" with an empty name, and the three
        // selection lists start empty. Later steps dereference this state with !!, so it must run
        // before onRefresh.
        allFiltersBean = ConfideHomeAllFiltersBean(
                mKeyword,
                ConfideHomeFilterItemBean().also { it.id = "-1"; it.name = "" },
                ConfideHomeFilterItemBean().also { it.id = "-1"; it.name = "" },
                arrayListOf(),arrayListOf(), arrayListOf())
    }

    private fun initAdapter() {
        if (mConfideAdapter == null) mConfideAdapter = ConfideHomeAdapter(requireContext(), mConfideEvent!!, this@ConfideHomeFragment)
        // The loading listener, the exposure tracker and the adapter are all attached to the same
        // XRecyclerView. The tracker gets the adapter so it can read the cards it reports.
        requireView().findViewById<XRecyclerView>(R.id.rv_list).addItemDecoration(FilterItemDecoration())
        val wrapContentLinearLayoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<XRecyclerView>(R.id.rv_list).layoutManager = wrapContentLinearLayoutManager
        requireView().findViewById<XRecyclerView>(R.id.rv_list).setRefreshProgressStyle(22)
        requireView().findViewById<XRecyclerView>(R.id.rv_list).setArrowImageView(R.drawable.confide_downgrey)
        requireView().findViewById<XRecyclerView>(R.id.rv_list).setLoadingListener(this)
        requireView().findViewById<XRecyclerView>(R.id.rv_list).addOnScrollListener(recommendPoint)
        recommendPoint.adapter = mConfideAdapter
        requireView().findViewById<XRecyclerView>(R.id.rv_list).adapter = mConfideAdapter
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        // Clears and notifies before the new requests go out, so the adapter never shows stale
        // rows while data loads.
        cacheList.clear()
        mConfideAdapter?.notifyDataSetChanged()
        // Resets sort and sex to the same "-1" defaults as initFilterParam, and clears age,
        // good-at and the excluded uids, so a refresh always starts unfiltered.
        allFiltersBean!!.also {
            it.selectSort = ConfideHomeFilterItemBean().also { it.id = "-1"; it.name = "" }
            it.selectSex = ConfideHomeFilterItemBean().also { it.id = "-1"; it.name = "" }
            it.selectAgeData?.clear()
            it.selectGoodData?.clear()
            it.notInUid.clear()
        }
        // Sends two requests in a row: the home sections, then the first page of the filtered
        // list.
        mPresenter?.confideHomeRequest(ConfideFilterHelper.helper.buildParams(allFiltersBean!!))
        searchListRefresh()
    }

    override fun showEmpty(msg: String) {}

    override fun showError(msg: String) {
        // Stops the load-more spinner so the user can retry after an error.
        requireView().findViewById<XRecyclerView>(R.id.rv_list).loadMoreComplete()
        ErrorToast.show(msg)
    }

    override fun confideOnComplete() {
        updateAdapter()
    }

    override fun confideOtherResponse(list: MutableList<ConfideHomeDataBean>) {
        // Inserts the home sections right after the first type-7 item, or at the front if there is
        // none. Then a type-8 item holding the keyword always goes first. For example, [A(7),
        // B(5)] plus [X, Y] becomes [8, A, X, Y, B].
        var idx = cacheList.indexOfFirst { it.type == 7 }
        if (idx != -1) {
            cacheList.addAll(idx + 1, list)
        } else {
            cacheList.addAll(0, list)
        }
        cacheList.add(0, ConfideHomeDataBean(8, null, null, null, keyword = mKeyword))
        // The suspend listener and the filter bar are set up again each time the home sections
        // arrive.
        setSuspendListener()
        requireView().findViewById<ConfideHomeFilterView>(R.id.v_filterView).refreshFilters()
    }


    private fun initView() {
        // From the combined search, the consult card and the search header stay hidden.
        if (isFromComplex) {
            ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.quick_consult_card))
            ViewUtils.hide(requireView().findViewById<RelativeLayout>(R.id.rl_search_head))
        }
        // Each listener is created only once but added here. The "only once" matters because
        // addOnScrollListener does not skip a listener that is already added.
        if (listScrollListener == null) listScrollListener = ConfideHomeRecycleViewListener(this)
        requireView().findViewById<XRecyclerView>(R.id.rv_list).addOnScrollListener(listScrollListener!!)
        if(listSuspendListener == null) listSuspendListener = ConfideHomeRecyleSuspendListener()
        requireView().findViewById<XRecyclerView>(R.id.rv_list).addOnScrollListener(listSuspendListener!!)
        requireView().findViewById<XRecyclerView>(R.id.rv_list).addOnScrollListener(YDLImageRecyclerOnScrollListener(this))
        // Turns off change animations so play-status updates redraw rows in place, without a
        // cross-fade.
        if (requireView().findViewById<XRecyclerView>(R.id.rv_list).itemAnimator is SimpleItemAnimator) {
            (requireView().findViewById<XRecyclerView>(R.id.rv_list).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

    }

    override fun onShow() {
        // Slides the consult card back to its resting position over one second.
        requireView().findViewById<ConstraintLayout>(R.id.quick_consult_card).animate().translationY(0f).setDuration(1000)
                .setInterpolator(DecelerateInterpolator(3f))
    }

    override fun onHide() {
        // Moves the card down by its height plus its bottom margin so it leaves the screen fully.
        // For example, a height of 120 px and a margin of 30 px give 150 px.
        val lp = requireView().findViewById<ConstraintLayout>(R.id.quick_consult_card).layoutParams as RelativeLayout.LayoutParams
        requireView().findViewById<ConstraintLayout>(R.id.quick_consult_card).animate().translationY(
                (requireView().findViewById<ConstraintLayout>(R.id.quick_consult_card).height + lp.bottomMargin).toFloat()
        ).setDuration(1000).setInterpolator(AccelerateInterpolator(3F))
    }

    private fun showDoctorDetail(confideId: String, doctorId: String) {
        // The detail URL is the web base URL, then the encoded confide id, then the payPage=1
        // parameter.
        val doctorUrl = UrlConfig.AppConfigHolder.getWebBaseUrl() + ConfideIdCodec.encode(confideId) + "&payPage=1"
        ConfideDetailActivity.launch(requireActivity(), doctorUrl, doctorId)
    }

    /**
     * confideId must parse as a Long. The detail page opens from the requestConnect callback.
     */
    private fun showPayOrDetail(confideId: String, doctorId: String) {
        ConfideWebServiceImpl().requestConnect(
            confideId.toLong(),
            3,
            requireActivity(),
            null
        ) {
            showDoctorDetail(confideId,doctorId)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateAdapter() {
        // Removes the current child views, binds the filter bar to cacheList, hides it until the
        // scroll listener shows it, rebinds all rows, and then ends the pull-to-refresh state.
        requireView().findViewById<XRecyclerView>(R.id.rv_list).removeAllViews()
        ConfideFilterHelper.helper.bindFilterView(cacheList,requireView().findViewById(R.id.v_filterView),listScrollListener!!)
        setHideFilterView()
        mConfideAdapter?.setList(cacheList,isFromComplex)
        mConfideAdapter?.notifyDataSetChanged()
        requireView().findViewById<XRecyclerView>(R.id.rv_list).refreshComplete()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so keyword events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
        mConfideEvent!!.hideFloatView()
    }

    override fun updataPlayStatu(type: Int?, index: Int, isPlaying: Boolean) {
        // The helper updates the play state inside cacheList. Then only the rows from the first
        // type-5 item onward are redrawn.
        ConfideFilterHelper.helper.updatePlayStatus(cacheList, type, index)
        updateAdapterForPlayStatus()
    }

    private fun updateAdapterForPlayStatus() {
        mConfideAdapter?.also { it.setList(this.cacheList,isFromComplex) }
        val type5Index = cacheList.indexOfFirst { it.type == 5 }
        // The count is size - 1 - index. For example, 10 items with the first type 5 at index 4
        // give 5 rows starting at 4.
        mConfideAdapter?.notifyItemRangeChanged(type5Index, cacheList.size - 1 - type5Index)
    }

    /**
     * 设置监听
     */
    private fun setSuspendListener() {
        // Gives the suspend listener the filter bar, the search header and the divider line, so it
        // can pin or show them while the list scrolls.
        listSuspendListener?.setFilterView(requireView().findViewById(R.id.v_filterView),
                requireView().findViewById(R.id.rl_search_head), requireView().findViewById<View>(R.id.vFilterLine),isFromComplex)
        listSuspendListener?.setSectionAdapter(mConfideAdapter!!)
    }

    override fun reLoadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * EventBus calls this method by its name. Outside the combined search, it also takes the new
     * keyword into the filters. If there is no view, it returns before touching the header or
     * refreshing.
     */
    fun onEvent(event: ConfideKeywordEvent) {
        if (!isFromComplex) {
            mKeyword = event.keyword
            allFiltersBean?.keywords = mKeyword
        }
        val root = view ?: return
        root.findViewById<RelativeLayout>(R.id.rl_search_head).findViewById<TextView>(R.id.etSearch).text = mKeyword
        // Refreshes everything so both requests use the new keyword.
        onRefresh()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes the free badge only when the page becomes visible while the fragment is
        // resumed, because handleFree needs a view.
        if (isVisibleToUser && isResumed) {
            handleFree()
        }
    }

    override fun showProgress() {
        //不使用基类状态
    }
}

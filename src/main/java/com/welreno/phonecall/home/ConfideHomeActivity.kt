/*
 * Shows a scrollable home list of cards with a pull-to-refresh header, a load-more footer, a
 * filter bar that can pin to the top, and a floating audio player. On start it builds the views
 * and adapter, asks the presenter for cached data, and binds the player. The presenter answers
 * through the response callbacks. Each callback rebuilds cacheList, pushes it to the adapter and
 * updates the refresh or load-more state. The recommendation request is paged: `page` and
 * `allFiltersBean.page` are kept equal, and the uids already shown are sent back so they are
 * excluded.
 */
package com.welreno.phonecall.home

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.jcodecraeer.xrecyclerview.ProgressStyle
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.obtenia.ydl_image.listener.YDLImageRecyclerOnScrollListener
import com.welreno.common.tools.RxImageTool
import com.welreno.common.tools.ToastUtil
import com.welreno.phonecall.R
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.bean.ConfideHomeAllFiltersBean
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.ConfideHomeEventImpl
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.listener.ConfideHomeRecycleViewListener
import com.welreno.phonecall.home.listener.ConfideHomeRecyleSuspendListener
import com.welreno.phonecall.home.presenter.ConfideHomePresenterImpl
import com.welreno.phonecall.home.util.ConfideHomeUtils
import com.welreno.phonecall.home.widget.ConfidePlayerFloatView
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.DrawableRightTextView
import com.welreno.ydlcommon.view.WrapContentLinearLayoutManager
import kotlinx.android.synthetic.main.confidehome_home_activity.*

@Route(path = "/confide/home")
class ConfideHomeActivity : MVPActivity<IConfideHomeContract.Presenter>(), IConfideHomeContract.View, XRecyclerView.LoadingListener {

    // Filter and paging state sent with every recommendation request. It is recreated by initParam
    // on each full refresh, which drops any chosen filters.
    private var allFiltersBean: ConfideHomeAllFiltersBean? = null
    private var listScrollListener: ConfideHomeRecycleViewListener? = null
    private var listSuspendListener: ConfideHomeRecyleSuspendListener? = null
    // The rows the adapter is fed. Type 5 entries are recommendation blocks, and a type 6 entry is
    // kept as the last row.
    private var cacheList: MutableList<ConfideHomeDataBean>? = null
    private var mConfideAdapter: ConfideHomeAdapter? = null
    private var mConfideEvent: IConfideHomeEvent? = null
    // Scroll distance over which the top bar background fades in. It is handed to XRecyclerView as
    // the limit height.
    private var dp100: Int = 0         //xrecyclerview 透明就变的 总高度
    private var dp48: Int = 0          //filterview+scrollbar  的高度
    // Next page to ask for. It starts at 2, so the first load-more requests page 2 and then
    // advances to 3.
    private var page = 2
    var isSplash = false
    private var mPlayerFloatView: ConfidePlayerFloatView? = null
    private var hasMore = true

    // Runs after the property initializers, so initParam already sees page == 2 here.
    init {
        initParam()
        dp48 = RxImageTool.dip2px(48f)
    }

    private fun initParam() {
        allFiltersBean = ConfideHomeAllFiltersBean(
                this.page,
                ConfideHomeFiterItemBean("1", ""),
                ConfideHomeFiterItemBean("-1", ""),
                ArrayList(),
                ArrayList())
    }

    override fun getContext(): Context {
        return this
    }

    override fun createPresenter(): IConfideHomeContract.Presenter {
        return ConfideHomePresenterImpl(this)
    }

    override fun layoutResId(): Int {
        return R.layout.confidehome_home_activity
    }

    // A pull-down reloads the whole home data rather than one recommendation page, and resets
    // paging back to 2.
    override fun onRefresh() {
        this.page = 2
        allFiltersBean!!.page = this.page
        presenter.confideHomeRequest()        //下拉刷新  就是请求数据
    }

    // The current page is requested before it is incremented. With page 2, this call fetches page
    // 2 and leaves 3 for the next scroll.
    override fun onLoadMore() {
        recommendList(page)
        this.page++
    }

    // Page 1 starts a fresh recommendation list with an empty exclusion list. Any later page first
    // gathers the uid of every body in the adapter's type 5 rows. Pages below 1 do nothing.
    override fun recommendList(page: Int) {
        this.page = page
        allFiltersBean!!.page = this.page
        if (1 == page) {
            showProgressDialog()
            allFiltersBean!!.notInUid = ArrayList()
            presenter.recommendList(ConfideHomeUtils.createParam(allFiltersBean!!))         //从第一页拉取 推荐列表
        } else if (page > 1) {
            var list: MutableList<ConfideHomeDataBean>? = null
            if (mConfideAdapter != null) {
                list = mConfideAdapter!!.getList()
            }

            val list1 = ArrayList<Int>()

            if (list != null) {
                for (confideHomeDataBean in list) {
                    if (confideHomeDataBean.type != null && confideHomeDataBean.type == 5) {
                        if (confideHomeDataBean.body != null)
                            for (body in confideHomeDataBean.body!!) {
                                // A null uid is sent as 0, so the exclusion list keeps one entry
                                // per shown body.
                                list1.add(body.uid ?: 0)
                            }
                    }
                }
            }
            allFiltersBean!!.notInUid = list1
            presenter.recommendListMore(ConfideHomeUtils.createParam(allFiltersBean!!))
        }
    }


    // mConfideEvent must be created before initAdapter, because the adapter constructor
    // dereferences it. initPlayFloatView must run before bindFM, which also force-unwraps the
    // player view.
    override fun initDataAndEvent() {
        isSplash = intent.getBooleanExtra("isSplash", false)
        UMEventUtils.listen_list(this)
        initView()
        mConfideEvent = ConfideHomeEventImpl(this, this)
        initAdapter()

        presenter.loadLocalData()

        initPlayFloatView()
        ConfideHomeUtils.bindFM(this, mPlayerFloatView!!)
    }

    /**
     * 播放器初始化
     */
    private fun initPlayFloatView() {
        if (mPlayerFloatView == null) {
            mPlayerFloatView = ConfidePlayerFloatView(this)
            mPlayerFloatView!!.visibility = View.GONE
            // The float view reports the state it is switching to. True resumes the voice through
            // the event handler; false pauses it.
            mPlayerFloatView!!.setPlayCallBack(object : ConfidePlayerFloatView.PlayCallBack {
                override fun click(isPlay: Boolean) {
                    if (isPlay) {
                        mConfideEvent?.rePlayVoice()
                    } else {
                        mConfideEvent?.pauseVoice()
                    }
                }
            })
        }
    }

    private fun initView() {
        dp100 = RxImageTool.dp2px(100f)
        setAlpha(0)
        img_back.setOnClickListener {
            finish()
        }
        img_mine.setOnClickListener {
            mConfideEvent!!.jumpMine()
        }
        // An empty listener still makes the bar clickable, so taps on it are consumed there.
        ll_bar_root.setOnClickListener { }
        rv_list.setScrollAlphaChangeListener(object : XRecyclerView.ScrollAlphaChangeListener {
            override fun onAlphaChange(y: Int) {
                setAlpha(y)
            }

            override fun setLimitHeight(): Int {
                return dp100
            }
        })
        if (listScrollListener == null)
            listScrollListener = ConfideHomeRecycleViewListener()
        rv_list.addOnScrollListener(listScrollListener!!)
        if (listSuspendListener == null)
            listSuspendListener = ConfideHomeRecyleSuspendListener()
        rv_list.addOnScrollListener(listSuspendListener!!)
        rv_list.addOnScrollListener(YDLImageRecyclerOnScrollListener(this))

        // Turning off change animations lets the frequent full notifies for play status rebind
        // rows without the default cross-fade.
        if (rv_list.getItemAnimator() is SimpleItemAnimator) {
            (rv_list.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
    }


    // mutate() gives this view its own drawable state, so changing the alpha does not touch other
    // users of the same background. y is used directly as the 0–255 alpha.
    private fun setAlpha(y: Int) {
        val mutate = v_bg.background.mutate()
        mutate.alpha = y
    }


    private fun initAdapter() {
        if (mConfideAdapter == null)
            mConfideAdapter = ConfideHomeAdapter(this, mConfideEvent!!, this)
        val layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_list.layoutManager = layoutManager
        rv_list.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
        rv_list.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
        rv_list.setArrowImageView(R.drawable.confidehome_downgrey)
        rv_list.setLoadingListener(this)

        rv_list.adapter = mConfideAdapter
    }

    // Full-refresh path: reset the filters, leave the error state, rebuild the cache, rebind, then
    // reattach the pinned-filter listener to the new views.
    override fun confideHomeResponse(list: MutableList<ConfideHomeDataBean>) {
        initParam() //刷新的时候 list 参数需要初始化
        hideError()
        dismissProgressDialog()
        updateCacheData(list)
        updateAdapter()
        setSuspendListener()
        v_filterView.refreshView()
    }

    private fun setSuspendListener() {
        if (listSuspendListener != null) {
            listSuspendListener!!.setFilterView(v_filterView)
        }
        if (listSuspendListener != null)
            listSuspendListener!!.setSectionAdapter(mConfideAdapter!!)
    }

    // The inline filter bar is hidden after each rebuild and told about this activity. The suspend
    // listener shows it again when the list scrolls.
    private fun setHideFilterView() {
        v_filterView.visibility = View.INVISIBLE
        v_filterView.setHomeView(this)
    }


    // Existing child views are cleared before resetData and the rebind, so no stale row views
    // survive the refresh.
    private fun updateAdapter() {
        rv_list.removeAllViews()
        ConfideHomeUtils.resetData(cacheList!!, v_filterView, listScrollListener!!)
        setHideFilterView()
        if (mConfideAdapter != null)
            mConfideAdapter!!.updataItems(cacheList!!)
        if (mConfideAdapter != null) mConfideAdapter!!.notifyDataSetChanged()
        rv_list.refreshComplete()
    }

    private fun updateAdapterForPlayStatus() {
        mConfideAdapter!!.updataItems(cacheList!!)
        mConfideAdapter!!.notifyDataSetChanged()
    }

    /**
     * @desc: 清空缓存数据
     */
    private fun clearCacheData() {
        if (cacheList == null) {
            cacheList = ArrayList<ConfideHomeDataBean>()
        } else {
            cacheList!!.clear()
        }
    }


    // Input order is kept except for type 6. Only the last type 6 item is kept, and it is moved to
    // the end. Each type 5 block is tagged with the current page. A block with 10 or more bodies
    // sets hasMore; fewer clears it.
    private fun updateCacheData(list: MutableList<ConfideHomeDataBean>) {
        clearCacheData()
        var soundBean: ConfideHomeDataBean? = null
        for (i in list.indices) {
            if (list[i].type == null || list[i].type != 6) {
                if (list[i].type == null || list[i].type != 5) {
                    cacheList!!.add(list[i])
                } else {
                    hasMore = if (list[i].body != null && list[i].body!!.size >= 10) true else false
                    list[i].recommendId = this.page
                    cacheList!!.add(list[i])
                }
            } else {
                soundBean = list[i]
            }
        }
        if (soundBean != null) {
            cacheList!!.add(soundBean!!)
        }
    }

    // Replaces every type 5 block with the rows expanded from the new bean and keeps the type 6
    // row last. The filter bar is shown only when the bean has at least 2 bodies.
    private fun updateCacheDataByRecommend(bean: ConfideHomeDataBean?) {
        page = 2
        if (cacheList == null) {
            cacheList = ArrayList<ConfideHomeDataBean>()
        }
        if (bean == null || bean.body == null) {
            v_filterView.visibility = View.GONE
        } else if (bean.body != null && bean.body!!.size < 2) {
            v_filterView.visibility = View.GONE
        } else {
            v_filterView.visibility = View.VISIBLE
        }

        var soundBean: ConfideHomeDataBean? = null
        // The loop walks backward, so removeAt does not shift entries still to be visited. Because
        // of this order, the type 6 entry nearest the start is the one kept.
        for (i in cacheList!!.size - 1 downTo 0) {
            if (cacheList!![i].type != null && cacheList!![i].type == 5) {
                cacheList!!.removeAt(i)
            } else if (cacheList!![i].type != null && cacheList!![i].type == 6) {
                soundBean = cacheList!![i]
                cacheList!!.removeAt(i)
            }
        }
        if (bean?.body != null) {
            bean.recommendId = this.page
            cacheList!!.addAll(ConfideHomeUtils.getRecommendList(bean))
        }

        if (soundBean != null) {
            cacheList!!.add(soundBean)
        }

        // After the rebuild, the list is scrolled back to the filter position so the new results
        // start in view.
        listScrollListener?.moveToPosition(rv_list)
    }


    // An empty page only closes the footer. Otherwise the new rows are appended after the current
    // adapter count instead of rebinding the whole list.
    override fun recommendListMoreResponse(bean: ConfideHomeDataBean) {
        dismissProgressDialog()
        bean.recommendId = this.page
        if (bean.body == null || bean.body!!.size == 0) {
            rv_list.loadMoreComplete()
            mConfideAdapter!!.notifyDataSetChanged()
        } else {
            cacheList!!.add(bean)
            val positionStart = mConfideAdapter!!.itemCount   //添加之前的 item  个数
            mConfideAdapter!!.addItems(ConfideHomeUtils.getRecommendList(bean))
            rv_list.loadMoreComplete()
            // The added rows are reported as one range starting at the old count.
            mConfideAdapter!!.notifyItemRangeInserted(positionStart, mConfideAdapter!!.itemCount - positionStart)
        }
    }

    // Ten or more bodies means another page may exist. A shorter or missing body marks the list as
    // finished.
    override fun recommendListResponse(bean: ConfideHomeDataBean) {
        dismissProgressDialog()
        updateCacheDataByRecommend(bean)
        mConfideAdapter!!.updataItems(cacheList!!)
        bean.body?.let {
            if (it.size >= 10) {
                rv_list.loadMoreComplete()
            } else {
                rv_list.setNoMore(true)
            }
        } ?: rv_list.setNoMore(true)
        mConfideAdapter!!.notifyDataSetChanged()
    }

    override fun confideHomeRequestFail() {
        dismissProgressDialog()
        showError()
    }

    override fun showProgress() {
        showProgressDialog()
    }

    /**
     * 处理播放状态
     */
    override fun updataPlayStatu(type: Int?, index: Int, recommendId: Int, isPlaying: Boolean) {
        ConfideHomeUtils.updateFMStatu(mPlayerFloatView!!, isPlaying)
        ConfideHomeUtils.changeCacheDataPlay(cacheList, type, index, recommendId)
        updateAdapterForPlayStatus()
    }

    // Scrolls down a fixed 400 px so the list passes the inline filter, then lets the scroll
    // listener settle on the filter position.
    override fun moveToFilter() {
        rv_list.scrollBy(0, 400)
        listScrollListener?.moveToPosition(rv_list)
    }

    // If the pinned filter bar is not visible, the list is moved to the filter first, so the popup
    // anchors under a visible bar.
    override fun showSortPopupWindow(v_line_top: View, tvSort: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?) {
        if (allFiltersBean != null) {
            if (v_filterView.visibility == View.GONE || v_filterView.visibility == View.INVISIBLE) {
                listScrollListener?.moveToPosition(rv_list)
            }
            mConfideEvent?.showSortPopupWindow(v_line_top, v_filterView, bodyBean, allFiltersBean!!, mConfideAdapter!!)
        }
    }

    override fun showSexAgePopupWindow(v_line_top: View, tvSexAge: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?) {
        if (allFiltersBean != null) {
            if (v_filterView.visibility == View.GONE || v_filterView.visibility == View.INVISIBLE) {
                listScrollListener?.moveToPosition(rv_list)
            }
            mConfideEvent?.showSexAgePopupWindow(v_line_top, v_filterView, bodyBean, allFiltersBean!!, mConfideAdapter!!)
        }
    }

    override fun showGoodPopupWindow(v_line_top: View, tvGood: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?) {
        if (allFiltersBean != null) {
            if (v_filterView.visibility == View.GONE || v_filterView.visibility == View.INVISIBLE) {
                listScrollListener?.moveToPosition(rv_list)
            }
            mConfideEvent?.showGoodPopupWindow(v_line_top, v_filterView, bodyBean, allFiltersBean!!, mConfideAdapter!!)
        }
    }


    // Used when the full request fails: the list is swapped for the no-network view. The public
    // showError(msg) keeps the list and only shows a toast.
    private fun showError() {
        rv_list.refreshComplete()
        rv_list.visibility = View.GONE
        v_no_network.visibility = View.VISIBLE
    }

    private fun hideError() {
        rv_list.refreshComplete()
        rv_list.visibility = View.VISIBLE
        v_no_network.visibility = View.GONE
    }

    override fun showError(msg: String?) {
        dismissProgressDialog()
        rv_list.loadMoreComplete()
        ToastUtil.showShortToast(this, msg)
    }

    // Stops playback and unbinds the float view so the player does not keep a reference to this
    // activity.
    override fun onDestroy() {
        super.onDestroy()
        mConfideEvent!!.destoryPlayer()
        ConfideHomeUtils.unBindFM(mPlayerFloatView)
    }

    // When opened from the splash screen, the main screen is started before this one closes, so
    // Back does not leave the user with no screen.
    public  override fun onBackPressed() {
        if (isSplash)
            startActivity(RouterManager.appRouter?.mainIntent(this))
        super.onBackPressed()
    }

}

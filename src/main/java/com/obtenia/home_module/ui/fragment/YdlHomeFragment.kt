/*
 * Shows the home page as a pull-to-refresh RecyclerView backed by YdlHomeAdapter, with a category
 * tab strip for the confide section and a coupon dialog. initDataAndEvent creates the HomeImpl
 * event handler first, then wires the views and builds the adapter. The presenter answers through
 * the View callbacks (homeDataResponse, confideDataResponse, askDataResponse, coupon callbacks),
 * which push data into the adapter or dialog. onResume, and setUserVisibleHint when the page
 * becomes visible, reload home data and coupons. lastSelectPosition is shared by tab selection,
 * home data responses and the tab rebuild.
 */
package com.obtenia.home_module.ui.fragment

import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.home_module.R
import com.obtenia.home_module.adapter.YdlHomeAdapter
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract
import com.obtenia.home_module.event.HomeImpl
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.listener.HomeConfideRecyleSuspendListener
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.model.bean.HomePagerDataBean
import com.obtenia.home_module.presenter.HomePresenterImpl
import com.obtenia.home_module.ui.view.CouponDialog
import com.welreno.ydlcommon.course.CoursePlayer
import com.welreno.ydlcommon.data.CouponBean
import com.welreno.ydlcommon.fm.MyPlayer
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.mvp.MVPFragment
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import kotlinx.android.synthetic.main.home_module_fragment.*

class YdlHomeFragment : MVPFragment<IHomeContract.Presenter>(), IHomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    // Built in initAdapter with an empty list, so calls made before that use ?. and do nothing.
    private var adapter: YdlHomeAdapter? = null
    // Kept after showCouponDialog so receiveCouponResponse can change the status of the same
    // dialog.
    private var dialog: CouponDialog? = null
    // Must be set before initView and initAdapter run, because initAdapter passes it to the
    // adapter with !!.
    private var homeEvent: IHomeEvent? = null
    // Kept so initTabLayout can detach the previous listener before rebuilding tabs; otherwise
    // each rebuild would add one more listener to the same TabLayout.
    private var listener: ConfideExpertTabSelectedListener? = null
    // Index of the tab to highlight when tabs are rebuilt; homeDataResponse resets it to 0, so a
    // refresh after choosing tab 2 comes back with tab 0 selected.
    private var lastSelectPosition = 0

    override fun layoutResId(): Int  = R.layout.home_module_fragment

    private var scrollListner:HomeConfideRecyleSuspendListener?=null;
    // homeEvent comes first, because both initView and initAdapter read it.
    override fun initDataAndEvent() {
        homeEvent = HomeImpl(context!!, this)
        initView()
        initAdapter()
    }

    private fun initAdapter() {
        // Asks the presenter for the locally stored home data before the list is set up.
        presenter.localHomeData(context!!)
        adapter = YdlHomeAdapter(context!!, homeEvent!!, arrayListOf())
        var layoutManager = LinearLayoutManager(context)
        home_module_fragment_recycler.layoutManager = layoutManager
        home_module_fragment_recycler.adapter = adapter
        //用于悬浮列表点的监听
        scrollListner = HomeConfideRecyleSuspendListener()
        // This is the second scroll listener on the list, next to the one from homeEvent added in
        // initView.
        home_module_fragment_recycler.addOnScrollListener(scrollListner!!)
        // Runs last because it hands both scrollListner and the adapter to the suspend listener,
        // and both must already exist.
        setSuspendListener()
    }

    private fun initView() {
        home_swipe_refresh_layout.setOnRefreshListener(this)
        home_swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.main_theme_blue))
        // The refresh spinner does not scale and moves from offset 0 to 200 pixels.
        home_swipe_refresh_layout.setProgressViewOffset(false,0,200)
        home_module_fragment_recycler.addOnScrollListener(homeEvent?.onPageScroll(rl_top))
        home_right_play.setOnClickListener {
            homeEvent?.rightPlayClick(home_right_play)
        }
        home_service_call.setOnClickListener {
            homeEvent?.serviceCallClick()
        }
        home_tv.setOnClickListener({
            homeEvent?.searchTvClick()
        })
        //发布动态
        publish_trend_btn.setOnClickListener {
            homeEvent?.publishTrendClick()
        }
    }

    override fun initDataAndEventLazy() {

    }

    override fun createPresenter(): IHomeContract.Presenter = HomePresenterImpl(this)

    override fun onRefresh() {
        // The spinner stays on until homeDataResponse or homeDataFail turns it off.
        home_swipe_refresh_layout.isRefreshing = true
        presenter.loadHomeData()
    }

    /**
     * 设置回调
     */
    private fun setSuspendListener() {
        if(scrollListner!=null){
            scrollListner!!.setFilterView(ll_layout)
        }
        if(scrollListner!=null){
            scrollListner!!.setSectionAdapter(adapter!!)
        }
    }

    // Records the chosen index, marks that tab selected, and asks the presenter for the data of
    // that category type.
    override fun getConfideData(type: String, selectPosition: Int) {
        lastSelectPosition = selectPosition
        tab_layout.getTabAt(lastSelectPosition)!!.select()
        presenter.getConfideData(type, selectPosition)
    }

    override fun homeDataResponse(list: List<HomePagerDataBean>) {
        home_swipe_refresh_layout.isRefreshing = false
        adapter?.updateItems(list)
        lastSelectPosition = 0

        // Each CONFIDE_VIEW item rebuilds the tabs from its header categories, so these items need
        // a non-null headerBean.
        list.forEach {
            if (it.type == YdlHomeViewHolderConstract.CONFIDE_VIEW) {
                initTabLayout(it.headerBean!!.listenCategoryDate)
            }
        }


    }

    //根据服务器拉取数据更新Tab
    private fun initTabLayout(listenCategoryDate: List<HomeHeaderBean.ListenCategoryDateBean>?) {
        // The old listener is removed before the tabs are cleared and re-added, so the rebuild
        // does not call getConfideData.
        if (listener != null) {
            tab_layout.removeOnTabSelectedListener(listener!!)
        }
        tab_layout.removeAllTabs()
        listenCategoryDate!!.forEachIndexed { index, listenCategoryDateBean ->

            tab_layout.addTab(tab_layout.newTab().setText(listenCategoryDateBean.name), index == lastSelectPosition)
        }
        // Attached after the tabs exist, so the selection made by addTab does not reach
        // onTabSelected.
        listener = ConfideExpertTabSelectedListener(listenCategoryDate, tab_layout)
        tab_layout.addOnTabSelectedListener(listener!!)

        // The tab strip is child 0 of the TabLayout and each tab view keeps its TextView at index
        // 1. Because the listener was not attached when the tab was selected, the selected style
        // is applied here by hand: with lastSelectPosition 0, the first tab becomes 17sp bold.
        val ll = (tab_layout.getChildAt(0) as LinearLayout).getChildAt(lastSelectPosition) as? LinearLayout
        val tv = ll?.getChildAt(1)
        if (tv != null && tv is TextView) {
            tv.setTextSize(17f)
            tv.setTextColor(ContextCompat.getColor(activity!!, R.color.color_242424))
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

    }

    // selectPosition is passed on so the adapter knows which category the data belongs to.
    override fun confideDataResponse(data: HomeConfideBean ,selectPosition:Int) {
        adapter?.updateConfideData(data,selectPosition)
    }

    override fun askDataResponse(data: HomeAskBean ,position:Int) {
        adapter?.updateAskData(data,position)
    }

    override fun homeDataFail(msg: String) {
        home_swipe_refresh_layout.isRefreshing = false
        ToastHelper.show(msg)
    }

    override fun couponDataResponse(data: List<CouponBean>) {
        showCouponDialog(data)
    }

    private fun showCouponDialog(data: List<CouponBean>) {
        // The confirm action comes from homeEvent for this coupon list.
        dialog = CouponDialog(activity, data, homeEvent?.clickEnsure(data))
        dialog?.show()
    }

    override fun receiveCoupon(data: List<CouponBean>) {
        presenter.receiveCoupon(data)
    }

    override fun receiveCouponResponse(data: BaseResponse<Any>) {
        // Code 200 marks the coupons as received in the open dialog; any other code shows the
        // server message.
        if (data.code == 200) {
            dialog?.updateStatus(CouponDialog.STATUS_GET)
        } else {
            ToastHelper.show(data.msg)
        }
    }

    override fun askZan(position: Int, index: Int, id: String) {
        presenter.askZan(position, index, id)
    }

    override fun askFocus(position: Int, id: String) {
        presenter.askFocus(position, id)
    }

    override fun showHomeProgress() {
        showProgressDialog("")
    }

    override fun showRefreshLayout() {
        home_swipe_refresh_layout.isRefreshing = true
    }

    override fun dismissHomeProgress() {
        dismissProgressDialog()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When a hidden page that is already resumed becomes visible, onResume runs again so the
        // data reloads.
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading happens only while the page is visible, and it repeats on every visible resume.
        if (userVisibleHint) {
            presenter.loadHomeData()
            presenter.prepareCoupon(activity!!)
            //发布动态按钮进行显示
            publish_trend_btn.visibility = if (YdlCommonRouterManager.getYdlCommonRoute().isLogin()) View.VISIBLE else View.GONE
        }
    }

    private fun updateRightIcon() {
        // The play icon replaces the service button while either player reports playing; isPlaying
        // is unwrapped with !!.
        if (MyPlayer.getInstance().isPlaying!! || CoursePlayer.isPlaying()) {
            home_right_play.visibility = View.VISIBLE
            home_service_call.visibility = View.INVISIBLE
        } else {
            home_right_play.visibility = View.GONE
            home_service_call.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }


    //tablayout的事件监控
    inner class ConfideExpertTabSelectedListener(private val list: List<HomeHeaderBean.ListenCategoryDateBean>, private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

            // Puts back the unselected look: 15sp, color_333333 and the asset font.
            val ll = (tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab!!.position) as LinearLayout
            val tv = ll.getChildAt(1)
            if (tv != null && tv is TextView) {
                tv.setTextSize(15f)
                tv.setTextColor(ContextCompat.getColor(activity!!, R.color.color_333333))
                tv.setTypeface(Typeface.createFromAsset(activity!!.assets, "font/appleStyle.ttf"))
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {

            // Uses the same child lookup and selected style as initTabLayout.
            val ll = (tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab!!.position) as LinearLayout
            val tv = ll.getChildAt(1)
            if (tv != null && tv is TextView) {
                tv.setTextSize(17f)
                tv.setTextColor(ContextCompat.getColor(activity!!, R.color.color_242424))
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }

            // Sends the id of the category at the selected position, as a string, together with
            // that position.
            homeEvent!!.getConfideData(list[tab.position].id.toString(), tab.position)
        }

    }
}

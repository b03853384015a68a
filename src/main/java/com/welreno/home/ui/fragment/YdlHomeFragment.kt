/*
 * Runs the home screen: it wires its views to a presenter, which loads data, and to a
 * HomeEventPresenter, which handles user actions. initDataAndEvent sets things up in a fixed
 * order: host references, event handler, title bar, shortcut clicks, then the list with its
 * adapter and scroll listeners. The presenter sends results back through the HomeViewCallback
 * methods; showItems replaces the list and rebuilds the listen and consult tab rows, and
 * showHomeHeader shows the ad image and a popup once per image. The selected tab indices, type and
 * category id are kept in fields so onResume can request the same data again.
 */
package com.welreno.home.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_image.module.ImageLoader
import com.obtenia.ydl_router.manager.Router
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.ImmersiveUtils
import com.obtenia.ydlcommon.utils.PrefUtils
import com.obtenia.ydlcommon.utils.tracking.TrackingUtils
import com.welreno.consultant.api.IConsultantService
import com.welreno.home.R
import com.welreno.home.category.CategoryConfig
import com.welreno.home.category.CategoryContract
import com.welreno.home.dialog.GuideDialog
import com.welreno.home.dialog.ImageAdDialog
import com.welreno.home.adapter.YdlHomeAdapter
import com.welreno.home.event.HomeEventPresenter
import com.welreno.home.listener.HomeConfideRecyleSuspendListener
import com.welreno.home.log.HomeSearchAnimator
import com.welreno.home.model.bean.AskBean
import com.welreno.home.model.bean.ConfideBean
import com.welreno.home.model.bean.ConsultBean
import com.welreno.home.model.bean.HomeHeaderBean
import com.welreno.home.model.bean.HomeItem
import com.welreno.home.presenter.HomePresenterImpl
import com.welreno.home.ui.view.HomeSearchView
import com.welreno.home.ui.view.HomeSpaceItemDecoration
import com.welreno.user.api.service.IUserService

@Route(path = "/home/home")
class YdlHomeFragment : BaseMvpFragment<CategoryContract.HomeViewCallback, HomePresenterImpl>(), SwipeRefreshLayout.OnRefreshListener, CategoryContract.HomeViewCallback {
    /**
     * Set in initDataAndEvent before any setup step runs; the status bar height, dialogs and tab
     * colors all read it, so touching it earlier throws.
     */
    private lateinit var hostActivity: FragmentActivity

    /**
     * Assigned alongside hostActivity in initDataAndEvent; the adapter, the scroll listener and
     * the search animations all receive this instance.
     */
    private lateinit var context: Context


    /**
     * Created in initRecyclerView; the presenter callbacks reach it through ?. calls, so updates
     * that arrive before it exists are dropped.
     */
    var adapter: YdlHomeAdapter? = null

    /**
     * Built in initEventHandler before the list is set up, because the adapter and the top-bar
     * scroll listener take it with !!. The click listeners check it for null instead.
     */
    var eventHandler: HomeEventPresenter? = null



    var searchView: HomeSearchView? = null



    var dialog: Dialog? = null

    /**
     * The current listeners are kept so each rebuild can remove the old one before adding a new
     * one; otherwise every refresh would add another listener and each tab change would be handled
     * several times.
     */
    private var consultTabListener: TabLayout.OnTabSelectedListener? = null
    private var listenTabListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Index of the selected consult tab. showConsultStatusText sets it, showItems resets it to 0,
     * ConsultTabListener ignores a selection at this index, and onResume sends it back to the
     * presenter.
     */
    private var position: Int = 0

    /**
     * Copy of the consult categories last turned into tabs; updateConsultTabs compares new data
     * with it to skip rebuilding an identical tab row.
     */
    private var consultCategories: MutableList<HomeHeaderBean.ConsultCategory>? = null

    /**
     * Last type passed to showStatusText; onResume requests it again together with
     * selectedTabIndex.
     */
    private var homeType: String = ""

    /**
     * Last consult category id; showItems sets it to the first consult category's id and
     * showConsultStatusText replaces it. onResume sends it back to getConsultData.
     */
    private var categoryId: String = ""
    /**
     * 搜索文案
     */
    var searchHint: String = ""
    /**
     * When non-empty, updateSearchView copies it into searchHint, so the shown and searched text
     * becomes this keyword instead of the default hint.
     */
    var searchKeyword: String = ""
    /**
     * Lets onResume tell the first visible resume, which triggers loadMore, apart from later ones,
     * which reload the saved selection.
     */
    private var firstResume: Boolean = true

    /**
     * Index of the selected listen tab. It also decides which tab starts selected and bold when
     * either tab row is rebuilt.
     */
    private var selectedTabIndex: Int = 0

    /**
     * Assigned in setupRecyclerScroll; bindScrollListenerViews only works after that assignment
     * and after the adapter exists.
     */
    lateinit var scrollListener: HomeConfideRecyleSuspendListener

    /**
     * 设置titleBar
     */
    private fun setupTitleBar() {
        // The category type decides whether the list is pushed below the title bar. Null or -1
        // gives a top margin, and setupRecyclerScroll uses the opposite test to attach the
        // top-background scroll listener.
        val categoryType = CategoryConfig.categories.getCategoryType()
        if (categoryType == null || categoryType == -1) {
            // Margin is the title bar height plus the status bar height on API 19 and above. For
            // example, a 144px bar and a 72px status bar give a 216px top margin.
            var toolbarHeight = resources.getDimension(R.dimen.home_home_title_bar_height)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                toolbarHeight += ImmersiveUtils.instance.getStatusBarHeight(hostActivity).toFloat()
            }
            val lp = requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).layoutParams as FrameLayout.LayoutParams
            lp.topMargin = toolbarHeight.toInt()
            requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).layoutParams = lp
        }
        // The default hint must be set before updateSearchView runs below, because that method
        // writes searchHint into the search text view.
        searchHint = resources.getText(R.string.home_search_hint).toString()
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout)?.setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout)?.setColorSchemeColors(ContextCompat.getColor(context, R.color.platform_main_theme))
        // The refresh spinner starts at offset 0 and moves down to 200px while pulling.
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout)?.setProgressViewOffset(false, 0, 200)
        requireView().findViewById<ImageView>(R.id.home_service_call).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BuryPointClickAgent.onClick(v)
                if (eventHandler != null) {
                    eventHandler!!.callService()
                }

            }
        })
        // updateSearchView installs the search click handler and text. adjustTopBarForStatusBar
        // then sizes the top bar for the status bar.
        updateSearchView()
        adjustTopBarForStatusBar()

    }


    /**
     * On API 19 and above, the top background is made tall enough to cover the status bar plus the
     * title bar, and the top bar is moved down by the status bar height so its content stays below
     * the status bar.
     */
    private fun adjustTopBarForStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusBarHeight = ImmersiveUtils.instance.getStatusBarHeight(hostActivity)
            val titleBarHeight = resources.getDimension(R.dimen.home_home_title_bar_height)
            val lp = requireView().findViewById<View>(R.id.view_rl_top_bg).layoutParams as RelativeLayout.LayoutParams
            lp.height = (statusBarHeight + titleBarHeight).toInt()
            requireView().findViewById<View>(R.id.view_rl_top_bg).layoutParams = lp
            val lp2 = requireView().findViewById<RelativeLayout>(R.id.rl_top).layoutParams as RelativeLayout.LayoutParams
            lp2.topMargin = statusBarHeight
            requireView().findViewById<RelativeLayout>(R.id.rl_top).layoutParams = lp2
        }
    }

    /**
     * Each shortcut text view sends its click to the matching event handler action. The
     * back-to-top button jumps the list straight to position 0 without animation.
     */
    private fun initTopFunctionClick() {
        requireView().findViewById<TextView>(R.id.tv_consult).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BuryPointClickAgent.onClick(v)
                if (eventHandler != null) {
                    eventHandler!!.consult()
                }

            }
        })
        requireView().findViewById<TextView>(R.id.tv_confide).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BuryPointClickAgent.onClick(v)
                if (eventHandler != null) {
                    eventHandler!!.confide()
                }

            }
        })
        requireView().findViewById<TextView>(R.id.tv_course).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BuryPointClickAgent.onClick(v)
                if (eventHandler != null) {
                    eventHandler!!.course()
                }

            }
        })
        requireView().findViewById<TextView>(R.id.tv_test).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BuryPointClickAgent.onClick(v)
                if (eventHandler != null) {
                    eventHandler!!.test()
                }

            }
        })
        requireView().findViewById<RelativeLayout>(R.id.rl_backTop).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BuryPointClickAgent.onClick(v)
                requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).scrollToPosition(0)
            }
        })

    }

    /**
     * Gives the scroll listener the views it changes while the list scrolls: the two filter rows,
     * the call button and the adapter. The adapter must already exist, because it is passed with
     * !!.
     */
    private fun bindScrollListenerViews() {
        scrollListener.setContext(context)
        scrollListener.setHomeView(this)
        val topFilterView = requireView().findViewById<LinearLayout>(R.id.ll_layout)
        scrollListener.setTopFilterView(topFilterView)
        val bottomFilterView = requireView().findViewById<LinearLayout>(R.id.ll_consultLayout)
        scrollListener.setBottomFilterView(bottomFilterView)
        scrollListener.setAdapter(adapter!!)
        val callView = requireView().findViewById<ImageView>(R.id.home_service_call)
        scrollListener.setCallView(callView)

    }

    /**
     * Both helpers look up the consultant service each time instead of keeping a reference. The
     * assistant dialog is shown against the host activity.
     */
    private fun showConsultAssistant() {
        val consultantService = ServiceLocator.instance.getService(IConsultantService::class.java)
        consultantService.showConsultAssistantDialog(hostActivity)
    }

    private fun hideConsultAssistant() {
        ServiceLocator.instance.getService(IConsultantService::class.java).hideConsultAssistantDialog()
    }

    /**
     * Rebuilds the listen tab row. The new listener is attached before the tabs are added, so
     * adding the tab at selectedTabIndex as selected reaches onTabSelected, where the index guard
     * returns without requesting a category. Because that guard also skips the styling, the
     * selected label is made bold here by hand.
     */
    private fun updateListenTabs(listenCategoryData: List<HomeHeaderBean.ListenCategory>?) {
        if (listenTabListener != null) {
            requireView().findViewById<TabLayout>(R.id.tab_layout).removeOnTabSelectedListener(listenTabListener!!)
        }
        listenTabListener = ListenTabListener(listenCategoryData!!, requireView().findViewById(R.id.tab_layout))
        requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(listenTabListener!!)
        requireView().findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()
        var index = 0
        for (listenCategory in listenCategoryData!!) {
            // Only the tab whose index equals selectedTabIndex is added as selected. With index 0
            // and three categories, the first tab starts selected.
            requireView().findViewById<TabLayout>(R.id.tab_layout).addTab(requireView().findViewById<TabLayout>(R.id.tab_layout).newTab().setText(listenCategory.name), index == selectedTabIndex)
            index++
        }

        // TabLayout's first child is taken as the tab strip, and child 1 of each tab container as
        // its label. If that child is not a TextView, it is left unstyled.
        val tabStripListen = (requireView().findViewById<TabLayout>(R.id.tab_layout).getChildAt(0)) as LinearLayout
        val tabListenContainer = tabStripListen.getChildAt(selectedTabIndex) as LinearLayout
        val listenTabView = tabListenContainer.getChildAt(1)
        if (listenTabView is TextView) {

            listenTabView.setTextSize(17f)
            listenTabView.setTextColor(ContextCompat.getColor(hostActivity, R.color.platform_color_242424))
            listenTabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

    }

    /**
     * Rebuilds the consult tab row the same way as the listen row. It also keeps a copy of the
     * categories so an unchanged list returns early, leaving the existing tabs and selection as
     * they are. The listener is still replaced before that check.
     */
    private fun updateConsultTabs(consultCategories : List<HomeHeaderBean.ConsultCategory>?) {
        if (consultTabListener != null) {
            requireView().findViewById<TabLayout>(R.id.tab_consultLayout).removeOnTabSelectedListener(consultTabListener!!)
        }
        consultTabListener = ConsultTabListener(consultCategories!!,requireView().findViewById<TabLayout>(R.id.tab_consultLayout))
        requireView().findViewById<TabLayout>(R.id.tab_consultLayout).addOnTabSelectedListener(consultTabListener!!)
        if (this.consultCategories == null) {
            this.consultCategories = ArrayList()
        }
        // Kotlin == on lists compares the elements in order. For example, the same three
        // categories in the same order skip the rebuild, and a new order or a new item rebuilds
        // it.
        if (consultCategories != null && this.consultCategories!!.size == consultCategories.size && this.consultCategories!! == consultCategories) {
            return
        }
        // The cache is cleared and refilled instead of replaced, so it holds its own copy of the
        // elements rather than the caller's list.
        this.consultCategories?.clear()
        if (consultCategories != null) {
            this.consultCategories?.addAll(consultCategories)
        }
        requireView().findViewById<TabLayout>(R.id.tab_consultLayout).removeAllTabs()
        var index = 0

        for (consultCategory in consultCategories!!) {
            requireView().findViewById<TabLayout>(R.id.tab_consultLayout).addTab(requireView().findViewById<TabLayout>(R.id.tab_consultLayout).newTab().setText(consultCategory.name), index == selectedTabIndex)
            index++
        }

        val tabStripConsult = (requireView().findViewById<TabLayout>(R.id.tab_consultLayout).getChildAt(0)) as LinearLayout
        val tabContainerConsult = tabStripConsult.getChildAt(selectedTabIndex) as LinearLayout
        val tabViewConsult = tabContainerConsult.getChildAt(1)
        if (tabViewConsult is TextView) {

            tabViewConsult.setTextSize(17f)
            tabViewConsult.setTextColor(ContextCompat.getColor(hostActivity, R.color.platform_color_242424))
            tabViewConsult.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }



    /**
     * Asks the presenter to open the named json file, then builds the adapter with an empty list
     * that showItems fills later. setupRecyclerScroll comes last because it needs both the adapter
     * and the event handler.
     */
    private fun initRecyclerView() {
        getPresenter()?.openUrl(context, "home_data.json")

        adapter = YdlHomeAdapter(context, eventHandler!!, ArrayList<HomeItem>())

        val layoutManager = LinearLayoutManager(getContext())
        requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).adapter = adapter
        // The platform_dp_24 dimension, converted to pixels, is passed to the item decoration as
        // the spacing between modules.
        val space = resources.getDimension(R.dimen.platform_dp_24).toInt()
        requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).addItemDecoration(HomeSpaceItemDecoration(space))
        setupRecyclerScroll()
    }



    override fun createPresenter(): HomePresenterImpl {
        return HomePresenterImpl()
    }

    /**
     * Must run before initRecyclerView, because the adapter and the top-background scroll listener
     * take the handler with !!.
     */
    fun initEventHandler() {
        eventHandler = HomeEventPresenter(hostActivity, this)
    }

    override fun layoutResId(): Int {
        return R.layout.home_fragment
    }


    /**
     * Starting a load resets the adapter's confide and consult positions to 0, so data returned
     * afterwards starts from the first position.
     */
    override fun showLoading() {
        if(adapter!= null){
            adapter!!.setConfidePosition(0)
            adapter!!.setConsultPosition(0)
        }
    }

    override fun hideLoading() {
    }



    /**
     * Order matters: the lateinit host fields are set first, the handler before the list that
     * needs it, and the title bar before the list because it sets searchHint and the refresh
     * listener.
     */
    override fun initDataAndEvent() {
        hostActivity = requireActivity()
        context = requireContext()
        initEventHandler()
        setupTitleBar()
        initTopFunctionClick()
        initRecyclerView()

    }

    /**
     * Item actions from the view are passed straight to the presenter; setAskData, setConfideData
     * and setConsultData then bring the results back into the adapter at the given index.
     */
    override fun onItemOperate(action: Int, index: Int, id: String) {
        getPresenter()?.operateItem(action, index, id)
    }

    override fun onItemClick(action: Int, id: String) {
        getPresenter()?.clickItem(action, id)
    }

    override fun setAskData(data: AskBean, index: Int) {
        adapter?.setAskData(data, index)
    }

    override fun setConfideData(data: ConfideBean, index: Int) {
        adapter?.setConfideData(data, index)
    }

    override fun setConsultData(data: ConsultBean, index: Int) {
        adapter?.setConsultData(data, index)
    }

    /**
     * Shows the header ad image when an image url is present and hides it otherwise. It then
     * decides whether to show the popup, which appears only for a logged-in user, only once per
     * imageBanner value, and only while no dialog is stored.
     */
    override fun showHomeHeader(homeHeaderBean: HomeHeaderBean) {
        val activityResponse = homeHeaderBean.activityResponse
        if (activityResponse != null) {
            if (!TextUtils.isEmpty(activityResponse.imageUrl)) {
                requireView().findViewById<ImageView>(R.id.img_ad).visibility = View.VISIBLE
                ImageLoader.with(this).load(activityResponse.imageUrl).into(requireView().findViewById<ImageView>(R.id.img_ad))
                requireView().findViewById<ImageView>(R.id.img_ad).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        BuryPointClickAgent.onClick(v)
                        // Fast repeat taps are ignored. Links starting with http, which includes
                        // https, open in the in-app web page, and any other value, including null,
                        // goes to the router.
                        if (ClickUtils.isFastClick()) {
                            return
                        }
                        if (activityResponse.btnLinkurl != null && activityResponse.btnLinkurl!!.startsWith("http")) {
                            NewH5Activity.start(activity, H5Params(activityResponse.btnLinkurl!!, null))
                            return
                        }
                        Router.router(activityResponse.btnLinkurl)
                    }
                })
            } else {
                requireView().findViewById<ImageView>(R.id.img_ad).visibility = View.GONE
            }
            // 同一张弹窗图只展示一次
            if (!TextUtils.isEmpty(activityResponse.imageBanner) && TextUtils.equals("yes", PrefUtils.getString(activityResponse.imageBanner))) {
                return
            }
            // A logged-out user returns before the banner is recorded, so the popup can still show
            // after the user logs in.
            if (!ServiceLocator.instance.getService(IUserService::class.java).isLogin()) {
                return
            }
            if (!TextUtils.isEmpty(activityResponse.imageBanner)) {
                // While dialog is non-null, no new popup is built, yet the banner below is still
                // recorded as seen. Closing the popup shows a guide dialog when the activity has a
                // title.
                if (dialog == null) {
                    dialog = ImageAdDialog(hostActivity, activityResponse.imageBanner, activityResponse.linkUrl, activityResponse.title)
                    dialog?.show()
                    dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialogInterface: DialogInterface?) {
                            if (!TextUtils.isEmpty(activityResponse.title)) {
                                GuideDialog(hostActivity, activityResponse.imageUrl, activityResponse.title).show()
                            }
                        }
                    })
                }
                PrefUtils.putString(activityResponse.imageBanner, "yes")
            }
        }
    }

    /**
     * The message is not displayed; the method only stops the refresh spinner, and the view?. call
     * makes it do nothing once the view is gone.
     */
    override fun showTip(msg: String) {
        view?.findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout)?.isRefreshing = false
    }

    /**
     * The top-background listener from the event handler is added only when the category type is
     * null or not -1. The suspend listener is always created and added, then given its views.
     */
    fun setupRecyclerScroll() {
        val type = CategoryConfig.categories.getCategoryType()
        if (type == null || type != -1) {

            requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).addOnScrollListener(eventHandler!!.createScrollListener(requireView().findViewById<View>(R.id.view_rl_top_bg))!!)

        }
        scrollListener = HomeConfideRecyleSuspendListener()
        requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).addOnScrollListener(scrollListener)
        bindScrollListenerViews()
    }

    /**
     * The type and index are stored before the request so onResume can repeat it, and
     * ListenTabListener compares new selections with this index.
     */
    override fun showStatusText(type: String, index: Int) {
        selectedTabIndex = index
        homeType = type
        getPresenter()?.requestCategory(type, index)
    }

    /**
     * Replaces the list and uses the first item's doctor name, if present, as the search keyword.
     * Both tab indices are reset to 0 before the tab rows are rebuilt, so each row starts with its
     * first tab selected. Items whose type equals the category type supply the tab data.
     */
    override fun showItems(list: List<HomeItem>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).isRefreshing = false

        adapter?.replaceItems(list)

        if (!TextUtils.isEmpty(list[0].headerBean?.doctorName)) {
            searchKeyword = list[0].headerBean?.doctorName!!
            updateSearchView()
        }
        selectedTabIndex = 0
        position = 0
        for (homeItem in list) {

            if (homeItem.type == CategoryConfig.categories.getCategoryType()) {
                updateListenTabs(homeItem.headerBean!!.listenCategoryDate)
                updateConsultTabs(homeItem.headerBean!!.consultCategoryData)
                // After a rebuild, the current consult category is the first one, matching the tab
                // selected because position was reset to 0.
                categoryId = homeItem.headerBean!!.consultCategoryData!![0].id.toString()
            }
        }

    }

    /**
     * The consult tab index and category id are stored before the request, so onResume can repeat
     * it and ConsultTabListener can ignore a second selection of the same tab.
     */
    override fun showConsultStatusText(type: String, index: Int) {
        position = index
        categoryId = type
        getPresenter()?.getConsultData(type, index)
    }

    override fun onNetworkError() {
        super.onNetworkError()
    }

    override fun onEmpty() {
        super.onEmpty()
    }

    /**
     * When categories are ready, the top bar expands back to the home layout and the shortcut row,
     * search background, icon and ad image fade in. dismissLoading runs the reverse shrink and
     * fade out on nearly the same views.
     */
    override fun onCategoriesReady() {
        HomeSearchAnimator.startExpandToHome(context, requireView().findViewById<RelativeLayout>(R.id.rl_top),
                requireView().findViewById<LinearLayout>(R.id.rl_search), requireView().findViewById<TextView>(R.id.home_tv),
                requireView().findViewById<ImageView>(R.id.home_service_call), this)
        HomeSearchAnimator.startFadeIn(requireView().findViewById<LinearLayout>(R.id.ll_top_function),
                requireView().findViewById<View>(R.id.view_search_input_bg),
                requireView().findViewById<TextView>(R.id.home_tv), requireView().findViewById<ImageView>(R.id.iv_search_icon),
                requireView().findViewById<ImageView>(R.id.img_ad))
    }

    override fun onRefreshComplete() {
        view?.findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout)?.isRefreshing = false
    }

    /**
     * Returns the search hint, which becomes the doctor-name keyword once updateSearchView has
     * applied one.
     */
    override fun getTitle(): String {
        return searchHint
    }

    override fun dismissLoading() {
        HomeSearchAnimator.startShrinkToSearch(context, requireView().findViewById<RelativeLayout>(R.id.rl_top),
                requireView().findViewById<LinearLayout>(R.id.rl_search), requireView().findViewById<ImageView>(R.id.home_service_call),
                requireView().findViewById<TextView>(R.id.home_tv))
        HomeSearchAnimator.startFadeOut(requireView().findViewById<LinearLayout>(R.id.ll_top_function),
                requireView().findViewById<View>(R.id.view_search_input_bg),
                requireView().findViewById<TextView>(R.id.home_tv), requireView().findViewById<ImageView>(R.id.iv_search_icon),
                requireView().findViewById<ImageView>(R.id.img_ad))
    }
    /**
     * The shared animators are released once the view is destroyed, after the base class has done
     * its own teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        HomeSearchAnimator.releaseAnimators()
    }

    /**
     * The spinner is turned on here and turned off by showItems, showTip or onRefreshComplete.
     */
    override fun onRefresh() {
        (requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout)).isRefreshing = true
        getPresenter()?.loadHomeData()
    }

    /**
     * Only a visible fragment tracks the visit and loads data. The first such resume calls
     * loadMore, and later ones request the saved consult category and listen type again so the
     * screen matches the stored selection. The consult assistant is then shown.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            TrackingUtils.track("ydl_user_main_page|ydl_user_main_page_visit ",  arrayOf())

            if (firstResume) {
                firstResume = false
                getPresenter()?. loadMore()
            } else {

                getPresenter()?. getConsultData( categoryId, position)
                getPresenter()?. requestCategory(homeType, selectedTabIndex)
            }
            showConsultAssistant()
        }
    }
    /**
     * A visibility change shows or hides the consult assistant. When the fragment becomes visible
     * while already resumed, onResume is called by hand, so the visible-only work in onResume also
     * runs on this path.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser&&isResumed){
            showConsultAssistant()
        }else{
            hideConsultAssistant()
        }
        if(isVisibleToUser && isResumed){
            onResume()
        }
    }

    /**
     * A non-empty keyword replaces the hint. The click listener reads searchHint when tapped, so
     * it always searches the text currently shown.
     */
    fun updateSearchView() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            searchHint = searchKeyword
        }

        requireView().findViewById<TextView>(R.id.home_tv).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                BuryPointClickAgent.onClick(v)
                if (eventHandler != null) {
                    eventHandler!!.search(searchHint)
                }
            }
        })

        requireView().findViewById<TextView>(R.id.home_tv).text = searchHint
    }


    /**
     * 咨询tab的点击事件
     */
    inner class ConsultTabListener
    /**
     * tab监听
     *
     * @param consultList 分类列表
     * @param tabLayout   tab容器
     */
    constructor(private val consultList: List<HomeHeaderBean.ConsultCategory>, private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {

        // A selection at the stored consult position returns at once, which also skips the
        // styling. Otherwise the tab label is enlarged to 17sp and made bold with the main text
        // color, and the matching category is passed to the event handler.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab!!.position == position) return
            val tabStrip = tabLayout.getChildAt(0) as LinearLayout
            val tabContainer = tabStrip.getChildAt(tab.position) as LinearLayout
            val tabView = tabContainer.getChildAt(1)
            if (tabView is TextView) {
                tabView.setTextSize(17f)
                tabView.setTextColor(ContextCompat.getColor(activity!!, R.color.platform_color_242424))
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            // consultList is the list the current tabs were built from. Tab positions
            // must index into that list.
            eventHandler!!.selectConsultCategory(consultList[tab.position], tab.position)
        }

        // The label of the tab losing selection goes back to 15sp and the lighter 333333 color.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tabStrip = tabLayout.getChildAt(0) as LinearLayout
            val tabContainer = tabStrip.getChildAt(tab!!.position) as LinearLayout
            val tabView = tabContainer.getChildAt(1)
            if (tabView is TextView) {
                tabView.setTextSize(15f)
                tabView.setTextColor(ContextCompat.getColor(activity!!, R.color.platform_color_333333))
            }
        }

        // Reselecting the current tab does nothing.
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    /**
     * 聆听tab的点击事件
     */
    inner class ListenTabListener
    /**
     * @param listenList  聆听内容
     * @param tabLayout   tab容器
     */
    constructor(private val listenList: List<HomeHeaderBean.ListenCategory>, private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {


        // Works like the consult listener but compares against selectedTabIndex, which
        // showStatusText updates. The guard also absorbs the selection made while updateListenTabs
        // rebuilds the row.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab!!.position == selectedTabIndex) return
            val tabStrip = tabLayout.getChildAt(0) as LinearLayout
            val tabContainer = tabStrip.getChildAt(tab.position) as LinearLayout
            val tabView = tabContainer.getChildAt(1)
            if (tabView is TextView) {
                tabView.setTextSize(17f)
                tabView.setTextColor(ContextCompat.getColor(activity!!, R.color.platform_color_242424))
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }

            eventHandler!!.selectListenCategory(listenList[tab.position], tab.position)


        }

        // The label of the tab losing selection goes back to 15sp and the lighter 333333 color.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tabStrip = tabLayout.getChildAt(0) as LinearLayout
            val tabContainer = tabStrip.getChildAt(tab!!.position) as LinearLayout
            val listenTabView = tabContainer.getChildAt(1)
            if (listenTabView is TextView) {
                listenTabView.setTextSize(15f)
                listenTabView.setTextColor(ContextCompat.getColor(activity!!, R.color.platform_color_333333))
            }
        }

        // Reselecting the current tab does nothing.
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }
}

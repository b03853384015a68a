/*
 * Shows keyword search results for tests in a list split across three tabs (all, paid, free),
 * fetching each page through the presenter. The keyword comes from the fragment arguments, from
 * setIsFromComplex, or from the search field. Every request goes to searchTestsComplex or
 * searchTests, depending on isFromComplex, with type code 0, 1 or 2 for the tab. Each tab has its
 * own page counter: selecting the tab resets it to 1, each result callback fills searchedTestList
 * and advances the current tab's counter, and the endless scroll listener asks for the page that
 * counter names. Coupon money is read at setup and then updated from EventBus events, with
 * registration in initDataAndEvent and unregistration in onDestroy.
 */
package com.welreno.tests.search

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.utils.CouponMoneyUtils
import com.obtenia.ydlcommon.view.listener.EndlessRecyclerViewScrollListener
import com.welreno.tests.R
import com.welreno.tests.list.view.adapter.TestListRecyclerAdapter

import de.greenrobot.event.EventBus

import contract.TestSearchView

import kotlinx.android.synthetic.main.tests_fragment_test_key_search.*

import com.obtenia.ydlcommon.utils.Analytics

import com.welreno.ydlcommon.utils.ViewUtils

import toast.ToastUtil3

import login.LoginHelper

import model.RecommendItem
import com.welreno.home.model.bean.TestItem

import router.TestsRouter

import event.UpdateCouponMoneyEvent

class TestSearchKeyFragment : BaseMvpFragment<TestSearchView,TestSearchPresenter>(),TestSearchView, View.OnClickListener{

    /**
     * Lateinit, assigned in initRecyclerView; both result callbacks call resetState on page 1, so
     * no result may be delivered before initRecyclerView has run.
     */
    private lateinit var onScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Possible values of currentSelectedPage; TYPE_PAST belongs to the "付费" tab and pairs with
     * type code 1.
     */
    val TYPE_ALL = "all"
    val TYPE_PAST = "past"
    val TYPE_FREE = "free"

    //当前搜索的页面类型：全部、付费、免费
    var currentSelectedPage = TYPE_ALL

    //各 tab 当前访问的页码
    var searchListCurrentAllPage = 1
    /**
     * Each counter holds the next page to request for its tab; it is set to 1 when the tab is
     * selected and increased after every result, even an empty one.
     */
    var searchListCurrentPastPage = 1
    var searchListCurrentFreePage = 1
    /**
     * Nullable; it is passed to the presenter as is, and the on-screen texts are set only when it
     * is non-null.
     */
    var keyWord: String? = ""
    var isFromComplex = false
    /**
     * Tab labels; onTabSelected matches the tab text against these exact strings, so renaming one
     * here also needs the matching when branch renamed.
     */
    var title : Array<String>
    private var searchAdapter: TestListRecyclerAdapter? = null
    /**
     * The adapter is built on this same list instance, so clearing or appending here and then
     * calling notifyDataSetChanged is how rows change.
     */
    private val searchedTestList = mutableListOf<TestItem>()

    /**
     * Analytics event name, sent only on tab clicks when isFromComplex is true.
     */
    private val typeClick = "synthetical_search_result_page|test_type_click"

    init {
        title = arrayOf("全部", "付费", "免费")
    }

    /**
     * setupListeners runs before initView adds the tabs, so adding the first tab auto-selects it
     * and fires onTabSelected, which sends the first "全部" request with the keyword already
     * resolved above.
     */
    override fun initDataAndEvent() {
        EventBus.getDefault().register(this)
        //如果不是从复合搜索页面进来的就取keyword,是才不用
        if (!isFromComplex) {
            // Only the non-complex path reads the "keyword" argument; the complex path relies on
            // the keyword set by setIsFromComplex before this runs.
            keyWord = arguments?.getString("keyword")
        } else if (isFromComplex) {
            ViewUtils.adjustTitleView(ll_title)
        }
        setupListeners()
        initView()
        initRecyclerView()
        //保留Query

        keyWord?.let {
            tv_search_key_empty?.text = String.format("为您找到以下跟“%s”有关的内容", it)
            etKeySearch?.setText(it)
        }

    }

    private fun initRecyclerView() {
        // The refresh layout serves only as a loading spinner through showLoadingView and
        // hideLoadingView, so pull-to-refresh is switched off.
        swipe_refresh_layout_key.isEnabled = false
        searchAdapter = TestListRecyclerAdapter(
                requireContext(),
                searchedTestList,
                2)
        // The last stored coupon amount for the current user key; if it is empty, the adapter is
        // left without an amount until an UpdateCouponMoneyEvent arrives.
        var couponMoney = CouponMoneyUtils.getLastCouponMoney(LoginHelper.currentUserKey())
        if(!TextUtils.isEmpty(couponMoney)) {
            searchAdapter?.setCouponMoney(couponMoney)
        }
        searchAdapter?.setOnItemClickListener { view, position, testItem ->
            TestsRouter.getTestsImpl().testDetailH5(testItem.id.toString())
        }
        rv_search_key_list.adapter = searchAdapter

        //设置 RecyclerView 的 LayoutManager 为垂直线性排列
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv_search_key_list.layoutManager = layoutManager

        //设置滚动监听以监听最后一个item的位置
        onScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView?
            ) {
                // There is no else branch, so any other value of currentSelectedPage loads
                // nothing.
                when (currentSelectedPage) {
                    TYPE_ALL -> {
                        if (isFromComplex)
                            mPresenter?.searchTestsComplex(keyWord, searchListCurrentAllPage, 0)
                        else
                            mPresenter?.searchTests(keyWord, searchListCurrentAllPage, 0)
                    }
                    TYPE_PAST -> {
                        if (isFromComplex)
                            mPresenter?.searchTestsComplex(keyWord, searchListCurrentPastPage, 1)
                        else
                            mPresenter?.searchTests(keyWord, searchListCurrentPastPage, 1)
                    }
                    TYPE_FREE ->{
                        if (isFromComplex)
                            mPresenter?.searchTestsComplex(keyWord, searchListCurrentFreePage, 2)
                        else
                            mPresenter?.searchTests(keyWord, searchListCurrentFreePage, 2)
                    }
                }
            }
        }

        //将监听器添加到RecyclerView
        rv_search_key_list.addOnScrollListener(onScrollListener)
    }

    private fun initView() {
        title.forEach {
            // Tabs are added in title order, so position 0 is "全部", which doSearch depends on.
            val tab: TabLayout.Tab = tabLayout.newTab().setText(it)
            tabLayout.addTab(tab)
        }
    }

    private fun setupListeners() {
        tvKeyBack.setOnClickListener(this)
        etKeySearch.addTextChangedListener(SearchKeyTextWatcher())
        etKeySearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 3 is EditorInfo.IME_ACTION_SEARCH; the method returns true for every action, so
                // every editor action is consumed, including those with other ids.
                if (actionId == 3) {
                    keyWord = etKeySearch.text.toString()
                    // The empty-result text is rewritten even when the keyword is empty.
                    tv_search_key_empty?.let {
                        it.text = String.format("为您找到以下跟“%s”有关的内容", keyWord)
                    }
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtil3.showToast(getString(R.string.tests_no_search_keyword_hint))
                    } else {
                        doSearch(keyWord)
                    }
                }
                return true
            }

        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The branch is chosen by the tab's text, so a label that matches no case sends
                // nothing.
                val checkItem = tab?.text.toString()
                when (checkItem) {
                    "全部" -> {
                        if (isFromComplex) {
                            Analytics.trackEvent(typeClick, "全部")
                        }
                        currentSelectedPage = TYPE_ALL
                        // Resetting to 1 makes the result callback for this request replace the
                        // list rather than append, provided the presenter reports page 1 back.
                        searchListCurrentAllPage = 1
                        if (isFromComplex)
                            mPresenter?.searchTestsComplex(keyWord,searchListCurrentAllPage,0)
                        else
                            mPresenter?.searchTests(keyWord,searchListCurrentAllPage,0)
                    }
                    "免费" -> {
                        if (isFromComplex) {
                            Analytics.trackEvent(typeClick, "免费")
                        }
                        currentSelectedPage = TYPE_FREE
                        searchListCurrentFreePage = 1
                        if (isFromComplex)
                            mPresenter?.searchTestsComplex(keyWord,searchListCurrentFreePage,2)
                        else
                            mPresenter?.searchTests(keyWord,searchListCurrentFreePage,2)
                    }
                    "付费" ->{
                        if (isFromComplex) {
                            Analytics.trackEvent(typeClick, "付费")
                        }
                        currentSelectedPage = TYPE_PAST
                        searchListCurrentPastPage = 1
                        if (isFromComplex)
                            mPresenter?.searchTestsComplex(keyWord,searchListCurrentPastPage,1)
                        else
                            mPresenter?.searchTests(keyWord,searchListCurrentPastPage,1)
                    }


                }
            }

        })
    }

    override fun layoutResId(): Int = R.layout.tests_fragment_test_key_search

    /**
     * The only view registered with this listener is tvKeyBack, and back closes the whole host
     * activity.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.tvKeyBack) {
            requireActivity().finish()
        }
    }


    override fun createPresenter() = TestSearchPresenter()

    /**
     * Nothing is loaded lazily; the first search is started by tab selection during
     * initDataAndEvent.
     */
    override fun initDataAndEventLazy() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in initDataAndEvent so the bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    // 更新测评列表中的优惠金额
    fun onEvent(updateCouponMoneyEvent: UpdateCouponMoneyEvent) {
        searchAdapter?.setCouponMoney(updateCouponMoneyEvent.couponMoney)
        searchAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        LoginHelper.onResume()
    }

    override fun showError(msg: String) {
        ToastUtil3.showToast(msg)
    }

    override fun showLoadingView() {
        swipe_refresh_layout_key.isRefreshing = true
    }

    override fun hideLoadingView() {
        swipe_refresh_layout_key.isRefreshing = false
    }

    override fun onRecommendSearchListResponse(testList: MutableList<RecommendItem>) {
    }

    override fun onHotRecommendResponse(datalist: MutableList<TestItem>) {
    }


    /**
     * Must be called before initDataAndEvent runs, because that method decides from isFromComplex
     * whether to read the keyword from arguments; it returns this so it can be chained after
     * construction.
     */
    fun setIsFromComplex(tab : Boolean,keyword : String?) : TestSearchKeyFragment {
        this.isFromComplex = tab
        this.keyWord = keyword
        return this
    }

    /**
     * Page 1 reattaches the adapter, resets the scroll listener and clears the list; a null or
     * empty list marks the adapter as having no more items. For example, with the all counter at
     * 1, a page-1 reply of 10 items replaces the list and moves the counter to 2.
     */
    override fun showSearchResultView(testList: MutableList<TestItem>?, page: Int) {
        hideSoftInput()
        if (page == 1) {
            rv_search_key_list.adapter = searchAdapter
            onScrollListener.resetState()
            searchedTestList.clear()
        }
        if (testList == null || testList.isEmpty()) {
            searchAdapter?.setHasMore(false)
            searchAdapter?.notifyDataSetChanged()
        } else {
            searchedTestList.addAll(testList)
            searchAdapter?.notifyDataSetChanged()

        }
        //根据返回的数据更新当前的页码
        if (currentSelectedPage == TYPE_ALL) {
            searchListCurrentAllPage++
        } else if (currentSelectedPage == TYPE_PAST) {
            searchListCurrentPastPage++
        } else if (currentSelectedPage == TYPE_FREE) {
            searchListCurrentFreePage++
        }
    }

        /**
         * Same list and counter handling as showSearchResultView, except that the soft keyboard is
         * not hidden.
         */
        override fun showSearchResultViewComplex(testList: MutableList<TestItem>?, page: Int) {
            if (page == 1) {
                rv_search_key_list.adapter = searchAdapter
                onScrollListener.resetState()
                searchedTestList.clear()
            }
            if (testList == null || testList.isEmpty()) {
                searchAdapter?.setHasMore(false)
                searchAdapter?.notifyDataSetChanged()
            } else {
                searchedTestList.addAll(testList)
                searchAdapter?.notifyDataSetChanged()

            }
            //根据返回的数据更新当前的页码
            if (currentSelectedPage == TYPE_ALL) {
                searchListCurrentAllPage++
            } else if (currentSelectedPage == TYPE_PAST) {
                searchListCurrentPastPage++
            } else if (currentSelectedPage == TYPE_FREE) {
                searchListCurrentFreePage++
            }
        }

    /**
     * The direct request uses the keyword parameter, while a request started by onTabSelected
     * reads the keyWord field; the editor path sets both to the same value before calling this.
     */
    fun doSearch(keyword: String?) {
        currentSelectedPage = TYPE_ALL
        searchListCurrentAllPage = 1
        if (tabLayout.selectedTabPosition == 0) {
            if (isFromComplex)
                mPresenter?.searchTestsComplex(keyword,searchListCurrentAllPage,0)
            else
                mPresenter?.searchTests(keyword,searchListCurrentAllPage,0)
        }

        // If tab 0 is already selected, select() fires only onTabReselected, so no second request
        // is sent. From another tab it fires onTabSelected, which resets the "全部" counter and
        // requests page 1.
        tabLayout.getTabAt(0)?.select()
    }

    fun hideSoftInput() {
        // With no focused view there is no window token, so the keyboard is left as it is.
        val focusView = requireActivity().currentFocus
        if (focusView != null) {
            val inputMethodManager = requireContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
        }
    }


    override fun showNoResultView() {
        llKeyEmpty.visibility = View.VISIBLE
        iv_Key_empty.visibility = View.VISIBLE
        tv_text_search_empty.visibility = View.VISIBLE
    }

    /**
     * Only the container is hidden; its children stay VISIBLE and reappear with it when
     * showNoResultView runs again.
     */
    override fun hideNoResultView() {
        llKeyEmpty.visibility = View.GONE
    }
}

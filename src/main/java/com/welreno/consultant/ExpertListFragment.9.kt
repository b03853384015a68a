package com.welreno.consultant

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.SpUtils
import com.obtenia.ydlcommon.utils.StatUtils
import com.welreno.consultant.adapter.ExpertHotTagAdapter
import com.welreno.consultant.constants.ExpertFilterType
import com.welreno.consultant.model.bean.SubItem
import com.welreno.consultant.ui.view.ExpertCategoryFilterPopupWindow
import com.welreno.consultant.ui.view.ExpertFilterPopupWindow
import com.welreno.consultant.ui.view.ExpertSortPopupWindow2
import com.welreno.user.api.service.IUserService
import fm.ExpertCategoryItem
import jm.ConsultSubPayDialog
import com.obtenia.ydlcommon.utils.Analytics
import nm.BjEventCallback
import nm.CityListener
import nm.FilterCallback
import nm.FilterCallback2
import nm.OnCitySelectListener
import org.json.JSONObject
import pm.CateItem
import pm.ExpertFilter
import com.welreno.consultant.model.bean.HeadData
import pm.PriceRange
import pm.ReorderItem
import ul.ToastUtil2

class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>()
        , View.OnClickListener
        , ExpertListView
        , CityListener
        , FilterCallback2
        , BjEventCallback
        , SwipeRefreshLayout.OnRefreshListener
        , OnCitySelectListener {
    /**
     * 是否已经初始化了数据
     */
    private var dataInitialized = false

    private var consultSubPayDialog: ConsultSubPayDialog? = null

    private var expertCategoryFilterPopupWindow: ExpertCategoryFilterPopupWindow? = null

    private var expertFilterPopupWindow: ExpertFilterPopupWindow? = null

    private lateinit var expertHotTagAdapter: ExpertHotTagAdapter

    private var hasSelectedSort = false

    private var headData: HeadData? = null

    private var initShowType = 0

    private var isShow = false

    private lateinit var mContext: Context

    private var mDefaultSubItem: SubItem? = null

    private var sortPopup: ExpertSortPopupWindow2? = null

    val allFilter = ExpertFilter()
    private val props1 = JSONObject()
    var isFromComplex = false

    override fun onHeadFetched(headData: HeadData?) {
        this.headData = headData
        headData?.run {
            // Reads the show type at initShowType, which is always 0 here. This throws if
            // filters.showType is empty.
            allFilter.showType = filters.showType[initShowType]
            // 高亮模块
            if (highlighter.size > 0) {
                initHotViews(requireView().findViewById<LinearLayout>(R.id.lin_filter2), highlighter)
            }
            // Indexes 0 to 7 are read directly, so the head data must carry at least eight
            // categories or this throws. Each category's children go into their own list on
            // allFilter. A name longer than 4 characters takes two grid columns: a 5-character
            // name gets span 2, a 4-character one span 1. The third CateItem argument is true only
            // for indices 0 to 12, which is the first 13 children.
            cates[0].children?.forEachIndexed { index, item ->
                val span = if (item.cate_name.length > 4) {
                    2
                } else {
                    1
                }
                allFilter.childList.add(CateItem(item.cate_name, item.cate_id, index <= 12, span))
            }// 心理情绪
            cates[1].children?.forEachIndexed { index, item ->
                val span = if (item.cate_name.length > 4) {
                    2
                } else {
                    1
                }
                allFilter.stressList.add(CateItem(item.cate_name, item.cate_id, index <= 12, span))
            }// 情感婚恋
            cates[2].children?.forEachIndexed { index, item ->
                val span = if (item.cate_name.length > 4) {
                    2
                } else {
                    1
                }
                allFilter.loveEmotionList.add(CateItem(item.cate_name, item.cate_id, index <= 12, span))
            }// 婚姻家庭
            cates[3].children?.forEachIndexed { index, item ->
                val span = if (item.cate_name.length > 4) {
                    2
                } else {
                    1
                }
                allFilter.marriedFamilyList.add(CateItem(item.cate_name, item.cate_id, index <= 12, span))
            }// 个人成长
            cates[4].children?.forEachIndexed { index, item ->
                val span = if (item.cate_name.length > 4) {
                    2
                } else {
                    1
                }
                allFilter.personalGrowthList.add(CateItem(item.cate_name, item.cate_id, index <= 12, span))
            }// 人际关系
            cates[5].children?.forEachIndexed { index, item ->
                val span = if (item.cate_name.length > 4) {
                    2
                } else {
                    1
                }
                allFilter.interpersonalRelationshipList.add(CateItem(item.cate_name, item.cate_id, index <= 12, span))
            }// 职业成长
            cates[6].children?.forEachIndexed { index, item ->
                val span = if (item.cate_name.length > 4) {
                    2
                } else {
                    1
                }
                allFilter.careerDevelopmentList.add(CateItem(item.cate_name, item.cate_id, index <= 12, span))
            }// 心理健康
            cates[7].children?.forEachIndexed { index, item ->
                val span = if (item.cate_name.length > 4) {
                    2
                } else {
                    1
                }
                allFilter.mentalHealthList.add(CateItem(item.cate_name, item.cate_id, index <= 12, span))
            }
        }

        // Runs even when headData is null, so city selection is set up whether or not head data
        // arrived.
        initCitySelect()
    }

    override fun onPriceItemSelected(priceRange: PriceRange) {
        if (isFromComplex) {
            Analytics.logEvent("synthetical_search_result_page|consult_chooseItem_click",
                    "价格", "${priceRange.min_price}-${priceRange.max_price}")

            EventTracker.onEvent("tag_click", hashMapOf(
                    "part" to "synthetical_search_result_page",
                    "position" to "synthetical_screen",
                    "element" to "price_tag",
                    "tag1" to "价格",
                    "tag2" to "${priceRange.min_price}-${priceRange.max_price}"))
        }
        updateFilterTextViewStatus(requireView().findViewById(R.id.tvSort), 1)
        allFilter.priceRanges = priceRange
        refresh(isShowRefresh = false)
    }

    override fun onPriceReset() {
        allFilter.priceRanges = null
        refresh()
    }

    companion object {
        /**
         * Lives in the companion object, so every instance of this fragment shares one flag.
         */
        private var needRefresh = true
        fun getNeedRefresh(): Boolean {
            return needRefresh
        }

        fun setNeedRefresh(needRefresh: Boolean) {
            this.needRefresh = needRefresh
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume loads data and refreshes once. On later resumes, a false needRefresh is
        // turned back to true, so a caller's false holds for one resume only.
        if (!dataInitialized) {
            if (needShowLocationTipDialog()) {
                showLocationTipDialog()
            } else {
                getUserLocation(isShowRefresh = false)
            }
            initData()
            refresh(isShowRefresh = false, defaultSubItem = mDefaultSubItem)
            dataInitialized = true
        } else if (!needRefresh) {
            needRefresh = true
        }
        // The stored value is a time in milliseconds kept as a string. If it is empty, 0 is used,
        // so the time check below passes. Text that is not a number makes toLong throw.
        val flagTimeStr = SpUtils.getString("orderToPayTime")
        val flagTime = if (TextUtils.isEmpty(flagTimeStr)) {
            0L
        } else {
            flagTimeStr.toLong()
        }
        // Payment prompts are fetched only when isShow is set, no pay dialog is showing, the user
        // is logged in, and the stored time has already passed.
        if (isShow && (consultSubPayDialog == null || consultSubPayDialog?.isShowing != true)
                && ServiceLocator.getService(IUserService::class.java).isLogin()
                && flagTime < System.currentTimeMillis()) {
            getPresenter().fetchPromptPayment()
        }

        //访问事件
        Analytics.logEvent("app_consult_list_page|app_consult_list_page_visit")
        Analytics.logEvent("daoyi_advertisement_page|daoyi_advertisement_visit", "6")
        EventTracker.onEvent("page_visit", hashMapOf(
                "part" to "consult_counselor_list_page",
                "position" to "",
                "element" to ""))
    }


    override fun onSearchFilterInfo(filterData: ArrayList<ExpertCategoryItem>) {
        allFilter.setAllFilterData(filterData)
        filterData.forEach {
            when {
                it.id == ExpertFilterType.DOCTOR_TAGS.value -> {
                    allFilter.categoryFilterData = it
                    // The popup is built only on the first call that has children. Later calls
                    // replace categoryFilterData, but the popup keeps the first children list.
                    if (allFilter.categoryFilterData != null && allFilter.categoryFilterData!!.children.isNotEmpty() && expertCategoryFilterPopupWindow == null) {
                        expertCategoryFilterPopupWindow = ExpertCategoryFilterPopupWindow(mContext, allFilter.categoryFilterData!!.children, isComplexTab = isFromComplex)
                        expertCategoryFilterPopupWindow!!.setFilterSelectListener(object : FilterCallback {
                            override fun onFilterReset() {
                                allFilter.categoryFilterData!!.hasConfirmedData = false
                                handleCategoryTextLogic()
                                checkHotTagState()
                                refresh()
                            }

                            override fun onFilterSelectCompleted(resultList: ArrayList<ExpertCategoryItem>, list: ArrayList<String>?) {
                                // The filter counts as confirmed only when at least one item was
                                // chosen. An empty selection is treated like a reset.
                                allFilter.categoryFilterData!!.hasConfirmedData = resultList.isNotEmpty()
                                handleCategoryTextLogic(resultList)
                                checkHotTagState()
                                refresh()
                            }
                        })
                        expertCategoryFilterPopupWindow?.setOnDismissListener { onCategoryPopupDismiss(this@ExpertListFragment) }
                        expertCategoryFilterPopupWindow?.isClippingEnabled = false
                    }
                }
                it.id == ExpertFilterType.DOCTOR_FILTERS.value -> {
                    allFilter.filterData = it
                    // Same build-once rule as the category popup above.
                    if (allFilter.filterData != null && allFilter.filterData!!.children.isNotEmpty() && expertFilterPopupWindow == null) {
                        expertFilterPopupWindow = ExpertFilterPopupWindow(mContext, allFilter.filterData!!.children)
                        expertFilterPopupWindow!!.setFilterSelectListener(object : FilterCallback {
                            override fun onFilterReset() {
                                allFilter.filterData!!.hasConfirmedData = false
                                handleFilterTextLogic()
                                checkHotTagState()
                                refresh()
                            }

                            override fun onFilterSelectCompleted(resultList: ArrayList<ExpertCategoryItem>, list: ArrayList<String>?) {
                                allFilter.filterData!!.hasConfirmedData = resultList.isNotEmpty()
                                handleFilterTextLogic(resultList)
                                checkHotTagState()
                                refresh()
                                if (isFromComplex) {
                                    // Each entry is wrapped in quotes and joined with ", ". For
                                    // example, a and b become "a", "b". A null list gives an empty
                                    // string.
                                    val tag2 = list?.joinToString(transform = { "\"$it\"" }) ?: ""
                                    val tag3 = resultList.joinToString(transform = { it.name })
                                    EventTracker.onEvent("tag_click", hashMapOf(
                                            "part" to "synthetical_search_result_page",
                                            "position" to "synthetical_screen",
                                            "element" to "other_tag",
                                            "tag1" to "筛选",
                                            "tag2" to tag2,
                                            "tag3" to tag3))
                                }
                            }
                        })
                        expertFilterPopupWindow?.setOnDismissListener { onFilterPopupDismiss(this@ExpertListFragment) }
                        expertFilterPopupWindow?.isClippingEnabled = false
                    }
                }
                it.id == ExpertFilterType.DOCTOR_SORTS.value -> allFilter.sortData = it
                it.id == ExpertFilterType.DOCTOR_TIPS.value -> {
                    allFilter.hotFilterData = it
                    // expertHotTagAdapter is lateinit, so it must be set before filter info
                    // arrives or this throws.
                    expertHotTagAdapter.setNewData(allFilter.hotFilterData!!.children)
                }
            }
        }
    }


    override fun onSortItemSelected(sortItem: ReorderItem) {
        Analytics.logEvent("app_consult_list_page|app_consult_list_sort_click", sortItem.value ?: "")
        // A value containing 综合排序 shows the default label 排序. Any other value longer than 4
        // characters is cut to its first 3 characters plus "...", so a 6-character value shows 3
        // characters then "...".
        if (sortItem.value?.contains("综合排序") == true) {
            requireView().findViewById<AppCompatTextView>(R.id.tvSort).text = "排序"
        } else {
            if ((sortItem.value?.length ?: 0) > 4) {
                requireView().findViewById<AppCompatTextView>(R.id.tvSort).text = "${sortItem.value?.substring(0, 3)}..."
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvSort).text = sortItem.value
            }
        }


        // Needs onHeadFetched to have stored head data first, or this throws.
        if (headData!!.highlighter.size > 0) {
            for (i in 0 until headData!!.highlighter.size) {
                val highlighterItem = headData!!.highlighter[i]
                // Only type "3" highlighters are matched against the sort. The child at index i of
                // lin_filter2 must be the view built for highlighter i.
                if (highlighterItem.type == "3") {
                    val tv = (requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView)
                    if (TextUtils.equals(sortItem.value, headData!!.highlighter[i].value)) {
                        tv.isSelected = true
                        tv.paint.isFakeBoldText = true
                        // Set when a highlighter matches, and never cleared in this method.
                        hasSelectedSort = true
                    } else {
                        tv.isSelected = false
                        tv.paint.isFakeBoldText = false
                    }
                }
            }
        }

        updateFilterTextViewStatus(requireView().findViewById(R.id.tvSort), 2)
        ToastUtil2.show("sortItem key: ${sortItem.key} sortItem value: ${sortItem.value}")

        // props1 is one shared object, so keys put here stay in it for later track calls.
        props1.put("filtrate_second", sortItem.value)

        StatUtils.track("Filtrate", props1)


        allFilter.reorder = sortItem
        // The popup is dismissed before refresh, so the list reloads with the new reorder already
        // stored on allFilter.
        sortPopup?.dismiss()
        refresh()
    }
}

package com.welreno.consultant

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.mmkv.MMKV
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.consultant.adapter.CitySelectAdapter
import com.welreno.consultant.bean.ConsultantRecentCity
import com.welreno.consultant.model.bean.SubItem
import com.welreno.consultant.ui.view.AreaPopupWindow
import com.welreno.consultant.ui.view.ExpertFilterPopupWindow
import com.obtenia.ydlcommon.utils.Analytics
import kotlinx.android.synthetic.main.fragment_expert_list.*
import com.welreno.common.tools.DimenUtils
import com.welreno.ydlcommon.utils.ViewUtils
import mi.LocationHelper
import nm.CityListener
import nm.FilterCallback
import nm.OnCitySelectListener
import nm.PopupDialog
import pm.ExpertFilter
import com.welreno.consultant.model.bean.HeadData
import pm.RegionItem
import rj.TipDialog
import toast.ToastUtil3

class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(), View.OnClickListener, ExpertListView, CityListener, FilterCallback, PopupDialog, SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {
    /**
     * 保存搜索记录
     */
    fun saveCitySearchRecord(mm: ConsultantRecentCity, subItem: SubItem, adapter: CitySelectAdapter) {
        // The "不限" and "全部" choices are never saved as recent cities, so the history and the list
        // height stay unchanged for them.
        if (subItem.alias == "不限" || subItem.alias == "全部") {
        } else {
            //取消所有选中
            mm.recentCity.map {
                it.selected = false
            }
            //小于8位
            if (mm.recentCity.size < 8) {
                mm.recentCity.add(0, subItem)
                // distinctBy keeps the first occurrence, so picking a city already in the list
                // moves it to the front instead of duplicating it.
                mm.recentCity = mm.recentCity.distinctBy {
                    it.code
                } as MutableList<SubItem>
                MMKV.defaultMMKV().encode("recent_city", mm) //记录最近使用
            } else {
                //不少于8位 删除最后一个 然后加入到第一位
                mm.recentCity.removeAt(mm.recentCity.size - 1)
                mm.recentCity.add(0, subItem)
                mm.recentCity = mm.recentCity.distinctBy {
                    it.code
                } as MutableList<SubItem>
                MMKV.defaultMMKV().encode("recent_city", mm) //记录最近使用
            }
            adapter.setNewData(mm.recentCity)
            val rvLp = rvRegion.layoutParams as ConstraintLayout.LayoutParams
            // A size of 1 means the history row has just appeared. The region list shrinks by 39 -
            // 12 + 44 = 71dp in total to make room.
            if (adapter.data.size == 1) {
                ViewUtils.show(rv_history_city)
                ViewUtils.show(tv_history_city)
                (v_history_city_line.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = 0
                    v_history_city_line.layoutParams = this
                }
                rvRegionHeight -= DimenUtils.dp2px(39f)
                rvRegionHeight += DimenUtils.dp2px(12f)
                rvRegionHeight -= DimenUtils.dp2px(44f)
                rvLp.height = rvRegionHeight
                rvRegion.layoutParams = rvLp
            } else if (adapter.data.size == 5) {
                rvRegionHeight -= DimenUtils.dp2px(40f)
                rvLp.height = rvRegionHeight
                rvRegion.layoutParams = rvLp
            }
        }
    }

    /**
     * 滚动到顶部
     */
    private fun scrollToTop() {
        // From far down, the list first jumps to item 10, so the smooth scroll animates across at
        // most 10 items.
        if ((rvExperts.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10) {
            rvExperts.scrollToPosition(10)
            rvExperts.smoothScrollToPosition(0)
        } else {
            rvExperts.smoothScrollToPosition(0)
        }
    }

    /**
     * 显示地区弹窗
     * @param isFromLocationBtn true：城市筛选定位按钮 false：城市筛选"暂不"、列表刷新定位、搜索定位
     */
    @SuppressLint("SetTextI18n")
    private fun showAreaPoPup(isFromLocationBtn: Boolean) {
        // The list is rebuilt on every open. The "定位/历史" group is put first, and only when
        // locationList is non-null.
        locationHistoryList?.clear()
        locationList?.run {
            locationHistoryList?.add(RegionItem(this, "定位/历史", null, null))
        }
        locationHistoryList?.addAll(headData?.region ?: arrayListOf())
        if (allFilter.region.value == null) {
            // This throws if no location region has been set while the filter still has no region
            // value.
            allFilter.region = locationRegionItem!!
        }

        val areaPopupWindow = locationHistoryList?.let { history ->
            AreaPopupWindow(mActivity, history, allFilter.region, allFilter.sub, isFromLocationBtn)
        }
        areaPopupWindow?.showAsDropDown(viewSep2)
        viewDim.visibility = View.VISIBLE
        tvArea.updateFilterTextViewStatus(2)
        areaPopupWindow?.run {
            setOnDismissListener {
                viewDim.visibility = View.INVISIBLE

                if (tvArea.text != getString(R.string.platform_common_city)) {
                    tvArea.updateFilterTextViewStatus(1)
                } else {
                    tvArea.updateFilterTextViewStatus(0)
                }
            }
            setListener(
                    object : AreaPopupWindow.OnRegionSelectedListener {
                        override fun onRegionSelected(region: RegionItem, subItem: SubItem, sub: SubItem?) {
                            mDefaultSubItem = subItem
                            tvArea.updateFilterTextViewStatus(2)
                            //修改顶部地区选择
                            allFilter.region = region
                            allFilter.sub = subItem

                            // Both codes empty shows the default city label. Both set shows the
                            // region name. Otherwise the sub item name is shown.
                            if (TextUtils.isEmpty(region.code) && TextUtils.isEmpty(subItem.code)) {
                                tvArea.text = getString(R.string.platform_common_city)
                            } else if (!TextUtils.isEmpty(region.code) && !TextUtils.isEmpty(subItem.code)) {
                                // Names over 4 characters are cut to 3 plus "...": a 5-character
                                // name shows as its first 3 characters and "...".
                                if ((region.value?.length ?: 0) > 4) {
                                    tvArea.text = "${region.value?.substring(0, 3)}..."
                                } else {
                                    tvArea.text = region.value
                                }
                            } else {
                                if ((subItem.value?.length ?: 0) > 4) {
                                    tvArea.text = "${subItem.value?.substring(0, 3)}..."
                                } else {
                                    tvArea.text = subItem.value
                                }
                            }
                            Analytics.trackEvent("app_consult_list_page|app_consult_list_area_click", region.value + "|" + subItem.value)
                            if (isFromComplex) {
                                EventTracker.onEvent("tag_click",
                                        hashMapOf(
                                                "part" to "synthetical_search_result_page",
                                                "position" to "synthetical_screen",
                                                "element" to "city_tag",
                                                "tag1" to "城市",
                                                "tag2" to region.value.orEmpty(), //city
                                                "tag3" to subItem.value.orEmpty()  //city
                                        )
                                )
                            }
                            // Each highlighter's index is taken as the index of its TextView in
                            // lin_filter2. Only types "2" and "8" are area chips.
                            if (headData!!.highlighter.size > 0) {
                                headData!!.highlighter.forEachIndexed { index, highlighter ->
                                    if (highlighter.type == "2" || highlighter.type == "8") {
                                        var tv = (lin_filter2.getChildAt(index)) as TextView
                                        // The chip is matched against the sub item code when there
                                        // is one, otherwise against the region code.
                                        if (!TextUtils.isEmpty(subItem.code)) {
                                            if (TextUtils.equals(subItem.code, highlighter.id)) {
                                                tv.isSelected = true
                                                tv.paint.isFakeBoldText = true
                                                // hasSelectedArea is only ever set to true here.
                                                // Search then sends the region name as its keyword.
                                                hasSelectedArea = true
                                            } else {
                                                tv.isSelected = false
                                                tv.paint.isFakeBoldText = false
                                            }
                                        } else {
                                            if (TextUtils.equals(region.code, highlighter.id)) {
                                                tv.isSelected = true
                                                tv.paint.isFakeBoldText = true
                                                hasSelectedArea = true
                                            } else {
                                                tv.isSelected = false
                                                tv.paint.isFakeBoldText = false
                                            }
                                        }
                                    }
                                }
                            }
                            // The popup closes before the list reloads from page 1 with the new
                            // area.
                            this@run.dismiss()
                            refresh(defaultSubItem = mDefaultSubItem)
                            mPresenter?.let {
                                // An empty code and an empty location are sent when there is no
                                // selection or no fix. The location is formatted as
                                // "longitude,latitude".
                                val subCode = mDefaultSubItem?.code ?: ""
                                val location = LocationHelper.getLocation()?.run {
                                    "$longitude,$latitude"
                                } ?: ""
                                it.recommendStore(subCode, location)
                            }

                        }
                    }
            )
        }
    }

    /**
     * 地区弹窗
     * @param isFromLocationBtn Boolean 是否是定位按钮 true:是 false:否
     */
    @SuppressLint("SetTextI18n")
    fun showAreaPopupWindow(isFromLocationBtn: Boolean) {
        if (headData?.region != null) {
            // Without head region data the popup cannot be built. The head is refetched instead,
            // and the user has to tap again.
            getRegionByDevice(isFromLocationBtn)
        } else {
            ToastUtil3.showToast("数据初始化失败，请重试")
            getPresenter().fetchListHead("doctor_list")
        }
    }

    /**
     * 筛选弹窗
     */
    private fun showFilterPopupWindow() {
        // The filter popup opens only when filter data has children. Otherwise the filter info is
        // requested again.
        if (allFilter.filterData != null && allFilter.filterData!!.children.isNotEmpty()) {
            expertFilterPopupWindow?.refreshView()
            expertFilterPopupWindow?.showAsDropDown(viewSep2)
            hideConsultAssistantDialog()
            viewDim.visibility = View.VISIBLE
            tvFilter.updateFilterRightTextViewStatus(2)

        } else {
            ToastUtil3.showToast("数据初始化失败，请重试")
            getPresenter().getSearchFilterInfo()
        }
    }

    private lateinit var mActivity: FragmentActivity
    private lateinit var mContext: Context
    /**
     * 地区筛选
     */
    lateinit var rvRegion: RecyclerView

    //地区筛选RV的高度
    private var rvRegionHeight = 0

    private var expertFilterPopupWindow: ExpertFilterPopupWindow? = null
    var isFromComplex = false

    /**
     * 定位地区
     */
    var locationRegionItem: RegionItem? = null

    /**
     * 定位/历史城市
     */
    var locationList: ArrayList<SubItem>? = arrayListOf()

    /**
     * 历史记录
     */
    var locationHistoryList: ArrayList<RegionItem>? = arrayListOf()

    /**
     * 所有筛选条件
     */
    val allFilter = ExpertFilter()
    /**
     * 是否已经选中地区
     */
    private var hasSelectedArea = false
    /**
     * 初始化Head数据的时候，保存到这里
     */
    private var headData: HeadData? = null

    private var mDefaultSubItem: SubItem? = null

    /**
     * 刷新 isShowRefresh 是刷新按钮？
     */
    private fun refresh(isShowRefresh: Boolean? = null, defaultSubItem: SubItem? = null) {
        mPresenter?.apply {
            // The page goes back to 1 and scrolling is locked while the first page loads.
            HttpParams.page = 1
            hideConsultAssistantDialog()
            layoutManager.scrollToPositionWithOffset(0, 0)
            layoutManager.setScrollEnabled(false)
            smartRefresh.setTag(R.id.toRefresh, true)
            getDoctorsData(null)

            // null does nothing more, true opens the area popup from the location button, and
            // false runs mockLocation.
            if (isShowRefresh == true) {
                showAreaPopupWindow(true)
            } else if (isShowRefresh == false) {
                mockLocation(false)
            }
        }
    }

    override fun onRefreshStart() {
        // Orders and response are cleared in both the filter and HttpParams (-1) before the
        // reload, so the request carries neither.
        allFilter.orders = ""
        allFilter.response = ""
        HttpParams.response(-1)
        HttpParams.orders(-1)
        refresh(false, mDefaultSubItem)
        headData?.let { head ->
            tvFilter.updateFilterRightTextViewStatus(0)
            allFilter.categoryFilters.forEach {
                it.isSelected = false
            }
            // Unlike the area selection path, this checks that the child is a TextView before
            // clearing it.
            head.highlighter?.forEachIndexed { index, highlighter ->
                if (highlighter.type == "2" || highlighter.type == "8") {
                    var child = lin_filter2.getChildAt(index)
                    if (child is TextView) {
                        child.isSelected = false //空集合，取消选中
                        child.paint.isFakeBoldText = false
                    }
                }
            }
            tvExpertCategoryFilter.updateFilterTextViewStatus(0)
        }
    }

    fun mockLocation(isClick: Boolean) {
        mPresenter?.let {
            it.smartRefresh.firstTip(false)
            it.mockLocation(isClick, it.smartRefresh)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvArea -> {
                showAreaPopupWindow(false)
            }
            R.id.tvFilter -> {
                showFilterPopupWindow()
            }
            R.id.btnRefreshLoation -> {
                showLocationTipDialog(false)
            }
            R.id.v_dim -> {
                if (expertFilterPopupWindow?.isShowing == true) {
                    expertFilterPopupWindow?.dismiss()
                }

            }

            R.id.tv_reset_filter_right -> {
                allFilter.response = ""
                allFilter.orders = ""
                HttpParams.response(-1)
                HttpParams.orders(-1)
                tvFilter.updateFilterRightTextViewStatus(0)
                expertFilterPopupWindow?.dismiss()
                refresh(defaultSubItem = mDefaultSubItem)
            }
            R.id.viewDim -> {
                // Both dim views only dismiss the filter popup when it is showing.
                if (expertFilterPopupWindow != null && expertFilterPopupWindow?.isShowing == true)
                    expertFilterPopupWindow?.dismiss()
            }
            R.id.fakeStatusBar -> {
            }
            R.id.ivSearch -> {
                refresh(defaultSubItem = mDefaultSubItem)
                mPresenter?.let {
                    val subCode = mDefaultSubItem?.code ?: ""
                    val location = LocationHelper.getLocation()?.run {
                        "$longitude,$latitude"
                    } ?: ""
                    val keyWord = if (hasSelectedArea) { //若顶部地区过滤按钮选择了地区，则提交此值
                        allFilter.region.value
                    } else {
                        ""
                    }
                    it.recommendStore(subCode, location, keyWord)
                }
            }
        }

    }

    private fun showLocationTipDialog(isShow: Boolean) {
        TipDialog(mContext).setCancelable(false).setTitle("允许“安心说”使用您的位置？").setMessage("开启定位权限将为您推荐附近的门店或咨询师")
                .setNegativeButton("暂不")
                {
                    // isShow true means the prompt came from the city filter: "暂不" is recorded and
                    // the area popup opens. False records the refusal and its time.
                    if (isShow) {
                        Analytics.trackEvent("consult_filter_city_page|popup_icon_click", "暂不")
                        MMKV.defaultMMKV().encode("refuse_already", true)
                        //城市暂未选择
                        showAreaPopupWindow(false)
                    } else {
                        //用户拒绝授权
                        MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSED", true)
                        MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSE_TIME", System.currentTimeMillis())
                    }
                    // Both buttons reload the list with mockLocation(false).
                    refresh(false, mDefaultSubItem)
                }.setPositiveButton("授权") {
                    if (isShow) {
                        Analytics.trackEvent("consult_filter_city_page|popup_icon_click", "授权")
                    }
                    refresh(false, mDefaultSubItem)
                    getRegionByDevice(false)
                    if (!isShow) {
                        MMKV.defaultMMKV().encode("LOCATION_PERMISSION_TIP_SHOWN", true)
                    }
                }.show()

        // The prompt is marked as shown as soon as it opens, before either button is pressed.
        if (!isShow) {
            MMKV.defaultMMKV().encode("LOCATION_PERMISSION_TIP_SHOWN", true)
        }
    }

    companion object {

        /**
         * Held in the companion, so this flag is shared by every instance of this fragment.
         */
        private var needRefresh = false

        fun getNeedRefresh(): Boolean {
            return needRefresh
        }

        fun setNeedRefresh(needRefresh: Boolean) {
            this.needRefresh = needRefresh
        }
    }

}

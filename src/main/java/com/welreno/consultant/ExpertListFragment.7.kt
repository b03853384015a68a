package com.welreno.consultant

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.ui.LogoLoadingView
import com.welreno.consultant.adapter.ExpertSearchAdapter
import com.welreno.consultant.model.bean.SubItem
import com.welreno.consultant.ui.view.ExpertCategoryFilterPopupWindow
import com.welreno.consultant.ui.view.PricePopupWindow

import com.obtenia.ydlcommon.utils.Analytics

import listener.BjEventCallback
import listener.CityListener
import listener.FilterCallback2
import listener.OnCitySelectListener

import location.LocationHelper

import model.DoctorItem
import model.ExpertFilter
import model.FilterItem
import com.welreno.consultant.model.bean.HeadData
import model.RegionItem

import toast.ToastUtil3

class ExpertListFragment :
    BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(), View.OnClickListener,
    ExpertListView, CityListener, FilterCallback2, BjEventCallback,
    SwipeRefreshLayout.OnRefreshListener,
    OnCitySelectListener {
    companion object {
        /**
         * Kept in the companion, so one value is shared by all instances of this fragment.
         */
        var needRefresh = false
    }

    private lateinit var mContext: Context
    private lateinit var mActivity: FragmentActivity
    private var pricePopup: PricePopupWindow? = null
    var subLocationItem: SubItem? = SubItem()
    var locationRegionItem: RegionItem? = null
    var locationList: ArrayList<SubItem>? = arrayListOf()
    var locationHistoryList: ArrayList<RegionItem>? = arrayListOf()
    // 解析得到的热词
    private var relatedWord = ""

    // 搜索热词
    private var key_words: String = ""

    private var expertCategoryFilterPopupWindow: ExpertCategoryFilterPopupWindow? = null
    val allFilter: ExpertFilter = ExpertFilter()
    private val tempFilter: ExpertFilter = ExpertFilter()
    val doctorList = arrayListOf<DoctorItem>()
    private lateinit var doctorAdapter: ExpertSearchAdapter
    var hasMore = true
    private var headData: HeadData? = null
    private var isRecommendWords = false
    private var isDoSearch = false
    private var isRecommend = false
    var isFromComplex = false

    override fun initDataAndEvent() {
        mContext = requireContext()
        mActivity = requireActivity()
        // Only for the complex search: the related word is used when it is non-empty and flagged
        // as recommended, otherwise the search keyword.
        if (isFromComplex) {
            if (relatedWord.isNotEmpty() && isRecommendWords) {
                allFilter.searchWord = this.relatedWord
            } else {
                allFilter.searchWord = key_words //设置综合搜索词
            }
        }
        initViews()
    }

    private fun showPricePopupWindow() {
        // Built only when headData has filters. Otherwise pricePopup is null, and the listener and
        // showAsDropDown calls below do nothing.
        pricePopup = headData?.filters?.let { filters ->
            PricePopupWindow(requireContext(), filters, tempFilter, this)
        }
        // Undoes what showing the popup does: hides the dim layer, brings back the assistant
        // dialog, and marks tvSort by whether a price range is now set in tempFilter.
        pricePopup?.setOnDismissListener {
            requireView().findViewById<View>(R.id.viewDim).visibility = View.INVISIBLE
            showConsultAssistantDialog()
            if (tempFilter.priceRanges != null) {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSort), 1)
            } else {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSort), 0)
            }
        }
        pricePopup?.showAsDropDown(requireView().findViewById<View>(R.id.viewSep2))
        // Showing the popup hides the assistant dialog and shows the dim layer. The dismiss
        // listener reverses both.
        hideConsultAssistantDialog()
        requireView().findViewById<View>(R.id.viewDim).visibility = View.VISIBLE
    }

    /**
     * 排序弹窗收起时恢复遮罩并刷新排序按钮状态
     */
    private fun createSortPopupDismissListener(): PopupWindow.OnDismissListener =
        PopupWindow.OnDismissListener {
            requireView().findViewById<View>(R.id.viewDim).visibility = View.INVISIBLE
            val sortData = allFilter.sortData!!
            // Throws if sortData is null when the popup closes. The code passed to
            // handleSortViewLogic depends only on whether the sort has confirmed data.
            handleSortViewLogic(if (sortData.hasConfirmedData) 1122 else 1121)
            showConsultAssistantDialog()
        }

    /**
     * 定位提示的点击：已有定位权限时直接处理，否则先申请定位权限
     */
    private fun createLocationTipClickListener(showAreaPopup: Boolean): View.OnClickListener =
        View.OnClickListener {
            // Both fine and coarse location must be granted to skip the request.
            if (XXPermissions.isGranted(
                    requireActivity(),
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            ) {
                if (showAreaPopup) {
                    // When permission is already held, the grant is tracked and
                    // "whether_location_auth" is saved as true before the area popup opens.
                    Analytics.track("consult_filter_city_page|popup_icon_click", "授权")
                    MMKV.defaultMMKV().encode("whether_location_auth", true)
                    showAreaPopupWindow(true)
                } else {
                    getUserLocation()
                }
            } else {
                XXPermissions.with(requireActivity())
                    .permission(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // A partial grant counts as a refusal. The refusal flag and its time
                            // are stored, and the area popup opens without location.
                            if (all) {
                                if (showAreaPopup) {
                                    Analytics.track("consult_filter_city_page|popup_icon_click", "授权")
                                    MMKV.defaultMMKV().encode("whether_location_auth", true)
                                    showAreaPopupWindow(true)
                                } else {
                                    getUserLocation()
                                }
                            } else {
                                // 记录用户拒绝了授权
                                MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSED", true)
                                MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSE_TIME", System.currentTimeMillis())
                                if (showAreaPopup) {
                                    showAreaPopupWindow(false)
                                }
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // On a permanent denial the system settings page is opened. Only the
                            // granted result is handled there, so returning still denied does
                            // nothing.
                            if (never) {
                                ToastUtils.W("请到应用设置中开启定位权限以保证应用功能正常")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(
                                    requireActivity(), permissions,
                                    object : OnPermissionPageCallback {
                                        override fun onGranted() {
                                            if (showAreaPopup) {
                                                showAreaPopupWindow(true)
                                            } else {
                                                getUserLocation()
                                            }
                                        }
                                    }
                                )
                            } else {
                                // 记录用户拒绝了授权
                                MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSED", true)
                                MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSE_TIME", System.currentTimeMillis())
                                ToastUtils.W("请到应用设置中开启定位权限以保证应用功能正常")
                                if (showAreaPopup) {
                                    showAreaPopupWindow(false)
                                } else {
                                    refresh(false)
                                }
                            }
                        }
                    })
            }
        }

    @SuppressLint("CheckResult")
    fun getRegionByDevice(showTip: Boolean) {
        if (showTip) {
            if (XXPermissions.isGranted(
                    requireActivity(),
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            ) {
                val location = LocationHelper.getCacheData()
                if (location != null) {
                    // The list is cleared first, so it only ever holds the single current-location
                    // item.
                    locationList?.clear()
                    // Assumes the cache still returns non-null, as the check above did. Each !!
                    // throws otherwise.
                    subLocationItem?.code = LocationHelper.getCacheData()!!.cityCode
                    subLocationItem?.key = LocationHelper.getCacheData()!!.cityCode
                    subLocationItem?.value = LocationHelper.getCacheData()!!.city
                    subLocationItem?.locationCode = "-1"
                    subLocationItem?.let { locationList?.add(it) }
                    locationRegionItem = locationList?.let {
                        RegionItem(
                            it,
                            "定位/历史",
                            LocationHelper.getCacheData()!!.regionCode,
                            LocationHelper.getCacheData()!!.regionCode
                        )
                    }
                    // Put at the front only when history is empty or its first value lacks "定位",
                    // so repeated calls do not stack location entries. A null history list gets
                    // nothing.
                    locationRegionItem?.let { regionItem ->
                        if (locationHistoryList?.isEmpty() == true
                            || locationHistoryList?.get(0)?.value?.contains("定位") == false
                        ) {
                            locationHistoryList?.add(0, regionItem)
                        }
                    }
                    showAreaPoPup(showTip)
                } else {
                    getUserLocation(true)
                }
            } else {
                // Both branches pass false, so ErrorLocate never receives true from this method.
                ErrorLocate(false)
            }
        } else {
            ErrorLocate(showTip)
        }
    }

    /**
     * 显示分类筛选弹窗
     */
    private fun showeightCategoryPopupWindow() {

        // Without category children the popup is not shown. The user is told, and filter info is
        // requested again, so a later tap can succeed.
        if (allFilter.categoryFilterData == null || allFilter.categoryFilterData?.children.isNullOrEmpty()) {
            ToastUtil3.show("数据初始化失败，请重试")
            getPresenter().getSearchFilterInfo()
            return
        }

        expertCategoryFilterPopupWindow?.refreshSelectionState()
        expertCategoryFilterPopupWindow?.showAsDropDown(requireView().findViewById<View>(R.id.viewSep2))
        hideConsultAssistantDialog()
        requireView().findViewById<View>(R.id.viewDim).visibility = View.VISIBLE
        val view = requireView().findViewById<AppCompatTextView>(R.id.tvSubject)
        updateFilterTextViewStatus(view, 2)
    }

    /**
     * 更新筛选view状态
     */
    private fun updateFilterTextViewStatus(view: TextView, status: Int) {
        // All three statuses render bold. Status 0 uses the neutral colour and a gray arrow, while
        // 1 and 2 look identical. Any other value leaves the view unchanged.
        when (status) {
            0 -> {
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_color_242424))
                view.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.consult_ic_arrow_drwn_gray,
                        0
                )
            }
            1 -> {
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_main_theme))
                view.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.consult_ic_arrow_drwn_en,
                        0
                )
            }
            2 -> {
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_main_theme))
                view.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.consult_ic_arrow_drwn_en,
                        0
                )
            }
        }
    }


    /**
     * 更新筛选view状态
     */
    private fun updateFilterRightTextViewStatus(view: TextView, status: Int) {
        // Same scheme as updateFilterTextViewStatus, but with up and down arrow icons. Statuses 1
        // and 2 match here too.
        when (status) {
            0 -> {
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_color_242424))
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_up_gray, 0)
            }
            1 -> {
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_main_theme))
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_down_blue, 0)
            }
            2 -> {
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_main_theme))
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_down_blue, 0)
            }
        }
    }

    /**
     * 更新其他筛选条件的View
     *
     * @param filterSelectedList
     */
    private fun updateOtherViews(filterSelectedList: List<FilterItem>) {
        val linFilter2 = requireView().findViewById<LinearLayout>(R.id.lin_filter2)
        // Every child of lin_filter2 must be a TextView, or the cast throws.
        if (linFilter2.childCount > 0) {
            val childCount = linFilter2.childCount
            //首次清空所有TL标选中状态
            for (i in 0 until childCount) {
                val child = linFilter2.getChildAt(i) as TextView
                child.isSelected = false
                child.paint.isFakeBoldText = false
            }
            // 选中的筛选条件处理
            for (ele in filterSelectedList) {
                for (j in 0 until linFilter2.childCount) {
                    val child = linFilter2.getChildAt(j) as TextView
                    // Matched by exact text, so every child whose text equals the item's value is
                    // selected.
                    if (child.text == ele.value) {
                        child.isSelected = true
                        child.paint.isFakeBoldText = true
                    }
                }
            }
        }
    }

    override fun fetchFailed(msg: String?) {
        // Every failure path clears both flags, so neither stays set after a failed request.
        isDoSearch = false
        isRecommend = false
        val vLoading = requireView().findViewById<LogoLoadingView>(R.id.v_loading)
        vLoading.showState(2, getString(R.string.consultant_reload_hint))
        vLoading.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvExperts).visibility = View.GONE
    }

    override fun fetchListEmpty(msg: String?) {
        this.isDoSearch = false
        this.isRecommend = false
        // Keeps a header item at index 0 when the list is emptied. Only index 0 is checked for
        // is_head_view.
        if (doctorList.size > 0) {
            val headItem = if (doctorList[0].is_head_view) doctorList[0] else null
            doctorList.clear()
            headItem?.run { doctorList.add(this) }
            // With a header kept, the list stays visible with just that row. Otherwise the
            // empty-state image and message are shown.
            if (doctorList.size > 0) {
                doctorAdapter.notifyDataSetChanged()
                requireView().findViewById<LogoLoadingView>(R.id.v_loading).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvExperts).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_reload).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_reload_hint).text = msg
                requireView().findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_exception)
                    .setImageResource(R.drawable.platform_ico_img_zixun_empty)
                requireView().findViewById<RecyclerView>(R.id.rvExperts).visibility = View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_reload).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_reload_hint).text = msg
            requireView().findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_exception)
                .setImageResource(R.drawable.platform_ico_img_zixun_empty)
            requireView().findViewById<RecyclerView>(R.id.rvExperts).visibility = View.GONE
        }

    }

    override fun fetchListFailed(msg: String?) {
        this.isDoSearch = false
        this.isRecommend = false
        // The full-screen reload state appears only when the presenter has no mExtras. In the
        // other case the current list stays on screen.
        if (getPresenter().mExtras == null) {
            val vLoading = requireView().findViewById<LogoLoadingView>(R.id.v_loading)
            vLoading.showState(
                    2,
                    getString(R.string.consultant_reload_hint))
            vLoading.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
        }
        // Paging stops after a failure. The last adapter row is redrawn so it reflects
        // setHasMore(false).
        this.hasMore = false
        doctorAdapter.setHasMore(false)
        doctorAdapter.notifyItemChanged(doctorAdapter.itemCount - 1)
    }
}

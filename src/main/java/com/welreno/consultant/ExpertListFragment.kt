/*
 * Shows a paged consultant list with category, area, sort and filter labels, a row of highlight
 * tags, a hot-tag list and a city picker, all driven by one shared query object, allFilter. The
 * first onResume checks location, asks the presenter for filter info, list head, words and banner,
 * then loads page one; presenter callbacks fill headData, build the popups and the city picker,
 * and add pages to doctorList. Each user choice edits allFilter (price choices and
 * onFilterConfirmed go through tempFilter first) and ends in refresh, which restarts paging.
 * Handlers that read headData with !! need the head to have arrived first.
 */
package com.welreno.consultant

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.view.listener.EndlessRecyclerViewScrollListener
import com.welreno.consultant.adapter.CitySelectAdapter
import com.welreno.consultant.adapter.ConsultantTopAdapter
import com.welreno.consultant.adapter.ExpertHotTagAdapter
import com.welreno.consultant.adapter.ExpertSearchAdapter
import com.welreno.consultant.model.bean.SubItem
import com.welreno.consultant.ui.view.EightCategoryPopupWindow
import com.welreno.consultant.ui.view.ExpertCategoryFilterPopupWindow
import com.welreno.consultant.ui.view.ExpertFilterPopupWindow
import com.welreno.consultant.ui.view.ExpertSortPopupWindow
import com.welreno.consultant.ui.view.PricePopupWindow
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import dialog.ConsultSubPayDialog
import listener.BjEventCallback
import listener.CityListener
import listener.FilterCallback2
import listener.OnCitySelectListener
import location.LocationHelper
import model.BottomWordItem
import model.DoctorItem
import model.ExpertFilter
import com.welreno.consultant.model.bean.HeadData
import model.RegionItem
import org.json.JSONObject
import com.welreno.ydlcommon.utils.ViewUtils
import filter.ReorderItem
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.obtenia.ydlcommon.utils.LinearToStartSmoothScroller
import com.welreno.consultant.adapter.CitySelectAllSubAdapter
import com.welreno.consultant.adapter.CitySelectPageAdapter
import com.welreno.consultant.adapter.CitySelectRegionAdapter
import com.welreno.consultant.bean.ConsultantRecentCity
import kotlin.jvm.internal.Ref
import com.welreno.common.tools.DimenUtils
import model.CateItem
import model.HighlighterItem
import ul.ToastUtil2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtenia.ydlcommon.ui.LogoLoadingView
import ext.gone
import com.obtenia.ydlcommon.utils.Analytics
import dialog.DialogBuilder
import android.Manifest
import com.obtenia.ydl_image.listener.YDLImageRecyclerOnScrollListener
import com.obtenia.ydlcommon.data.DeviceData
import com.welreno.consultant.ui.view.AreaPopupWindow
import kotlinx.android.synthetic.main.consultant_include_city_select.*
import kotlinx.android.synthetic.main.consultant_layout_search_content.*
import kotlinx.android.synthetic.main.fragment_expert_list.*
import toast.ToastUtil3
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.PopupWindow
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import model.FilterItem
import android.content.Intent
import android.os.Bundle
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.utils.TrackUtils
import com.welreno.consultant.modular.singlton.ConsultAssistantDialogUtils
import de.greenrobot.event.EventBus
import java.util.concurrent.Executors
import config.UrlConfig
import helper.P2PXiaoYiHelper
import com.welreno.ydlcommon.event.RefreshEvent
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.utils.SpUtils
import com.welreno.consultant.constants.ExpertFilterType
import com.welreno.user.api.service.IUserService
import model.ExpertCategoryItem
import pm.PriceRange
import bean.ConsultTopAdBean
import event.ExpertListRefreshEvent
import com.obtenia.ydl_image.config.ImageOptions
import com.obtenia.ydl_image.module.ImageLoader
import listener.FilterCallback
import model.PromptPaymentBean
import model.RecommendStoreBean

/**
 * Acts as the view for the ExpertSearchPresenter that createPresenter builds. It also receives the
 * city, price, sort and filter popup callbacks, swipe refresh and its own label clicks, so most
 * presenter results and user choices arrive through the overridden methods further down.
 */
class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(), View.OnClickListener, ExpertListView, CityListener, FilterCallback2, BjEventCallback,
    SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {
    /**
     * Assigned in initDataAndEvent from requireActivity. Because it is lateinit, reading it
     * earlier throws, so keyboard, dialog and runOnUiThread code must run after that call.
     */
    private lateinit var mActivity: FragmentActivity
    /**
     * Assigned in initDataAndEvent from requireContext and used for colours, drawables, dialogs
     * and popup construction. The same lateinit rule applies as for mActivity.
     */
    private lateinit var mContext: Context
    /**
     * Built in initViews over doctorList, so the adapter and this fragment share one backing list.
     * initData, addRelativeWords, fetchListFailed and onDoctorListFetched all need initViews to
     * have run.
     */
    private lateinit var doctorAdapter: ExpertSearchAdapter
    /**
     * Holds the hot tags that onSearchFilterInfo loads from the tips group. Its click handler in
     * initViews forwards each toggle to the category or filter popup.
     */
    private lateinit var expertHotTagAdapter: ExpertHotTagAdapter
    /**
     * Created in initViews for the expert list. refresh calls resetState on it every time, so
     * paging starts over whenever the query changes, and refresh cannot run before initViews.
     */
    private lateinit var onScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Abroad-city grid adapter, assigned in initCitySelect only when the head has regions. The
     * reset handlers and city click handlers touch it, so they work only after that setup.
     */
    internal lateinit var abroadAdapter: CitySelectAdapter
    /**
     * Popular-city grid adapter, set up together with abroadAdapter and under the same condition.
     */
    internal lateinit var popularAdapter: CitySelectAdapter
    /**
     * Region column on the in-China page of the city picker. Its height is reapplied from
     * rvRegionHeight whenever the history row or the app bar changes.
     */
    internal lateinit var rvRegion: RecyclerView
    /**
     * Pixel height given to rvRegion. It starts at 346 dp and loses the history row while that row
     * shows. It follows the app bar offset and shrinks further as saveCitySearchRecord adds
     * history rows. onClearHistoryClick puts it back to 346 dp.
     */
    private var rvRegionHeight: Int = 0

    /**
     * Cleared in onCreate and set at the end of the first onResume. The location check, initData
     * and the first refresh therefore run once per fragment instance, not on every resume.
     */
    private var dataInitialized = false //数据是否已经初始化过
    /**
     * When true, selecting another area highlight first clears the selected look of every area tag
     * (types 2 and 8).
     */
    private var hasSelectedArea = false//城市是否被选择过
    /**
     * Same role as hasSelectedArea, for the sort tags (type 3).
     */
    private var hasSelectedSort = false//排序是否被选择过

    /**
     * Result of onHeadFetched. Many handlers read it with !!, so they depend on the list head
     * having been fetched first.
     */
    private var headData: HeadData? = null
    /**
     * Mirrors the visibility passed to setUserVisibleHint. onResume asks for the pending-payment
     * prompt only while it is true.
     */
    private var isShow = false
    private var isDoSearch = false

    /**
     * Pending-payment dialog. showPromptPayment sets it, and its dismiss listener sets it back to
     * null, which lets onResume ask for a new prompt.
     */
    private var consultSubPayDialog: ConsultSubPayDialog? = null
    /**
     * City item last applied from the city picker or the area popup. refresh passes it to
     * fetchListData, and its code goes to recommendStore.
     */
    private var mDefaultSubItem: SubItem? = null
    private var mConsultantTopAdapter: ConsultantTopAdapter? = null
    private var mHandler: Handler? = null

    /**
     * Together with startTime, measures how long the page stays visible. setUserVisibleHint
     * reports the difference in milliseconds when the page is hidden.
     */
    private var endTime: Long = 0
    private var startTime: Long = 0
    /**
     * Index into filters.showType in onHeadFetched, and the key set on allFilter.showType in
     * initData. Nothing in this class reassigns it, so it stays 0.
     */
    private var initShowType: Int = 0
    private var isRecommend = false
    private lateinit var bottomWordlist: MutableList<BottomWordItem>
    /**
     * Disposed in onDestroy together with the other page resources.
     */
    private var bottomWordDisposable: Disposable? = null

    /**
     * Comma-joined ids of the last page delivered to onDoctorListFetched, sent with the page-visit
     * event.
     */
    private var pageDoctorIds: String = ""

    /**
     * One SubItem reused for the located city or, when locating fails, for the not-authorised
     * hint. ErrorLocate and getRegionByDevice overwrite its fields instead of creating a new item.
     */
    internal var subLocationItem: SubItem? = SubItem()
    /**
     * After either locate path runs, it holds only subLocationItem. It becomes the sub list of the
     * location group shown first in the area popup.
     */
    internal var locationList: ArrayList<SubItem>? = arrayListOf()
    /**
     * List handed to AreaPopupWindow. showAreaPoPup clears it and rebuilds it as the location
     * group followed by headData.region.
     */
    internal var locationHistoryList: ArrayList<RegionItem>? = arrayListOf()
    /**
     * Location group built from locationList. showAreaPoPup falls back to it when allFilter.region
     * has no value, so it must be set before that popup opens.
     */
    internal var locationRegionItem: RegionItem? = null

    /**
     * Rebuilt on every showPricePopupWindow call, so no popup instance is kept between openings.
     */
    private var pricePopup: PricePopupWindow? = null
    private var sortPopup: ExpertSortPopupWindow? = null
    /**
     * Created the first time sort data has children and reused afterwards. Its callback and
     * dismiss listener are attached only at creation.
     */
    private var expertSortPopupWindow: ExpertSortPopupWindow? = null
    /**
     * Created once in onSearchFilterInfo from the filters group. checkHotTagState and the hot-tag
     * handler query its selection.
     */
    private var expertFilterPopupWindow: ExpertFilterPopupWindow? = null
    /**
     * Dismissed in onCategoriesSelected once categories have been chosen.
     */
    private var eightcategoryPopup: EightCategoryPopupWindow? = null
    /**
     * Created once in onSearchFilterInfo from the tag group. checkHotTagState and the hot-tag
     * handler ask it first, before expertFilterPopupWindow.
     */
    private var expertCategoryFilterPopupWindow: ExpertCategoryFilterPopupWindow? = null


    companion object {
        const val HOT_SEARCH_DOCTOR_NAME = "hot_search_doctor_name"

        // 过滤器状态
        private const val FILTER_STATUS_NORMAL = 0
        /**
         * Statuses read by updateFilterTextViewStatus and updateFilterRightTextViewStatus: nothing
         * applied, a value applied, popup open.
         */
        private const val FILTER_STATUS_FILTERED = 1
        private const val FILTER_STATUS_OPEN = 2

        // 排序状态
        private const val SORT_STATUS_NORMAL = 1121
        /**
         * These hold the same numbers as the literals 1121, 1122 and 1123 that handleSortViewLogic
         * and its callers use for the sort icon.
         */
        private const val SORT_STATUS_FILTERED = 1122
        private const val SORT_STATUS_OPEN = 1123
        /**
         * Lives in the companion object, so every instance in the process shares one flag.
         * onResume only turns it back to true after someone set it false through setNeedRefresh.
         */
        private var needRefresh = true
        /**
         * Accessor pair for the shared needRefresh flag.
         */
        fun getNeedRefresh(): Boolean {
            return needRefresh
        }

        fun setNeedRefresh(value: Boolean) {
            needRefresh = value
        }

        /** 城市选择里当前选中的城市；在各城市列表中以高亮标出，选了别的城市时清掉 */
        var selectedCity: SubItem? = null

        /**
         * Returns the shared selectedCity. closeCitySelectAndRefreshList overwrites it with each
         * applied city, including null when the city is cleared.
         */
        fun currentItem(): SubItem? = selectedCity
    }

    /**
     * Set through setIsFromComplex. It switches tracking to the search-result page and enables the
     * related-word header. refresh passes it negated to fetchListData.
     */
    internal var isFromComplex: Boolean = false
    /**
     * Search word from the complex search page. initDataAndEvent uses it as the query unless a
     * recommended related word takes its place.
     */
    private var key_words: String = ""
    private var relatedWord: String = ""             //相关词，搜索置顶位置的卡片
    /**
     * When true, addRelativeWords keeps a header row for the typed word and relatedWord at the top
     * of doctorList.
     */
    private var isRecommendWords: Boolean = false
    /**
     * Sent with headerPosition on every fetchListData call in refresh. setHeaderPage and
     * setHeaderPosition set them.
     */
    internal var headerPage: String = ""
    internal var headerPosition: String = ""

    /**
     * The applied query. Handlers edit this one object in place and then call refresh. Because it
     * is a val, the same instance reaches the presenter on every request.
     */
    internal val allFilter = ExpertFilter()

    /**
     * Staging filter passed to PricePopupWindow. onFilterConfirmed copies its lists and fields
     * into allFilter, and the price dismiss listener reads its priceRanges.
     */
    private val tempFilter = ExpertFilter()

    /**
     * Backing list of doctorAdapter. Index 0 may hold a header item (is_head_view) added by
     * addRelativeWords, and fetchListEmpty keeps that item when it clears the rest.
     */
    internal val doctorList = arrayListOf<DoctorItem>()

    /**
     * True when the last page had at least 10 items. fetchListFailed and short pages set it false.
     */
    internal var hasMore = true
    /**
     * One JSON object reused for Filtrate tracking. The label clicks set filtrate_first, while
     * onFilterConfirmed and onSortItemSelected set filtrate_second, so each track call also sends
     * the latest value of the other key.
     */
    private val filtrateProps = JSONObject()

    private var sign2: String = ""



    // 定位失败时，以未授权提示项作为“定位/历史”分组并弹出地区选择
    internal fun ErrorLocate(isFromLocationBtn: Boolean) {
        // Replaces any earlier located city with the not-authorised hint. The codes become null
        // and locationCode becomes NotAuth, so the group built next contains only that hint.
        locationList?.clear()
        subLocationItem?.code = null
        subLocationItem?.key = null
        subLocationItem?.value = "开启授权，获得定位城市"
        subLocationItem?.locationCode = "NotAuth"
        subLocationItem?.let { locationList?.add(it) }
        val regionItem = locationList?.let { RegionItem(it, "定位/历史", null, null) }
        locationRegionItem = regionItem
        if (regionItem != null) {
            // If history already starts with an entry whose value is null or contains 定位, no
            // second location group is inserted. showAreaPoPup rebuilds the list from locationList
            // in either case.
            if (locationHistoryList?.isEmpty() != true) {
                val firstValue = locationHistoryList?.get(0)?.value
                if (firstValue == null || firstValue.contains("定位")) {
                    showAreaPoPup(isFromLocationBtn)
                    return
                }
            }
            locationHistoryList?.add(0, regionItem)
        }
        showAreaPoPup(isFromLocationBtn)
    }

    /**
     * Keeps the related-word header in line with the current words after each page arrives. It
     * does nothing unless the list came from the complex search and recommended words are on.
     */
    private fun addRelativeWords() {
        if (isFromComplex) {
            if (isRecommendWords) {
                // A header exists only when both words are set and differ, e.g. typed a and
                // related b. An existing header at index 0 is replaced; otherwise one is inserted
                // at 0, or added to an empty list. With equal or empty words, any header is
                // removed.
                if (key_words.isNotEmpty() && relatedWord.isNotEmpty() && key_words != relatedWord) {
                    if (doctorList.size > 0 && doctorList[0].is_head_view) {
                        doctorList[0] = DoctorItem(true, key_words, relatedWord)
                    } else if (doctorList.size > 0) {
                        doctorList.add(0, DoctorItem(true, key_words, relatedWord))
                    } else {
                        doctorList.add(DoctorItem(true, key_words, relatedWord))
                    }
                } else {
                    if (doctorList.size > 0 && doctorList[0].is_head_view) {
                        doctorList.removeAt(0)
                    }
                }

                // The listener is set again on every call. Choosing a related word replaces the
                // search word and refreshes the list.
                doctorAdapter.clickCount = 0
                doctorAdapter.setIsRecommendWords(isRecommendWords)
                doctorAdapter.setOnClickLister(object : ExpertSearchAdapter.OnClickListener {
                    override fun onClick(searchWords: String) {
                        allFilter.searchWord = searchWords
                        refresh()
                    }
                })
            }
        }
    }

    // 根据筛选弹窗同步热门标签的选中状态
    private fun checkHotTagState() {
        // The category popup answers first for each hot tag. Only a null answer falls through to
        // the filter popup, and a null from both leaves the tag unchanged. Both popups are read
        // with !!, so onSearchFilterInfo must have created both.
        for (item in expertHotTagAdapter.data) {
            val categorySelected = expertCategoryFilterPopupWindow!!.isItemSelected(item.id)
            if (categorySelected != null) {
                item.isSelected = categorySelected
            } else {
                val filterSelected = expertFilterPopupWindow!!.getTagSelected(item.id)
                if (filterSelected != null) {
                    item.isSelected = filterSelected
                }
            }
        }
        // Redraws every tag at once, because any number of them may have changed.
        expertHotTagAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the city panel and the dim layer and brings the assistant dialog back. Callers pass
     * both items as null to clear the city, only bean for a single city, or both for a city inside
     * a region.
     */
    @SuppressLint("SetTextI18n")
    internal fun closeCitySelectAndRefreshList(applyCity: Boolean = false, subItem: RegionItem? = null, bean: SubItem? = null) {
        ViewUtils.gone(requireView().findViewById<ConstraintLayout>(R.id.cl_city))
        ViewUtils.gone(requireView().findViewById<View>(R.id.viewDim))

        showConsultAssistantDialog()
        // applyCity true applies the chosen city to the filter and reloads. applyCity false only
        // restores the label style and leaves the filter unchanged.
        if (applyCity) {
            // Label choice: with no items, the default city text. A bean valued 全部 or 不限 shows the
            // region's name instead. Any other bean shows its own name.
            if (subItem == null && bean == null) {
                requireView().findViewById<AppCompatTextView>(R.id.tvArea).text = getString(R.string.platform_common_city)
            } else {
                if (bean?.value == "全部" || bean?.value == "不限") {
                    requireView().findViewById<AppCompatTextView>(R.id.tvArea).text = subItem?.value
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tvArea).text = bean?.value
                }
            }
            // The status follows the text, so any label other than the default city text counts as
            // filtered.
            if (requireView().findViewById<AppCompatTextView>(R.id.tvArea).text != getString(R.string.platform_common_city)) {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_FILTERED)
            } else {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_NORMAL)
            }

            // Null arguments become an empty RegionItem and SubItem, which removes the city from
            // the query.
            mDefaultSubItem = bean
            selectedCity = bean
            allFilter.region = subItem ?: RegionItem()
            allFilter.sub = bean ?: SubItem()
            if (isFromComplex) {
                EventTracker.onEvent(
                    "tag_click",
                    hashMapOf(
                        Pair("part", "synthetical_search_result_page"),
                        Pair("position", "synthetical_screen"),
                        Pair("element", "city_tag"),
                        Pair("tag1", "城市"),
                        Pair("tag2", subItem?.value ?: ""),
                        Pair("tag3", bean?.value ?: "")
                    )
                )
            }
            // Child i of lin_filter2 is the tag for highlighter i, because initHotViews adds one
            // child per highlighter in order. Area tags (types 2 and 8) match the bean code when
            // the bean has one, and the region code otherwise.
            if (headData!!.highlighter.size > 0) {
                headData!!.highlighter.forEachIndexed { index, it ->
                    if (it.type == "2" || it.type == "8") {
                        val childAt = requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(index) as TextView
                        if (bean?.code.isNullOrEmpty()) {
                            if (TextUtils.equals(subItem?.code, it.id)) {
                                childAt.isSelected = true
                                childAt.paint.isFakeBoldText = true
                                hasSelectedArea = true
                            } else {
                                childAt.isSelected = false
                                childAt.paint.isFakeBoldText = false
                            }
                        } else {
                            if (TextUtils.equals(bean?.code, it.id)) {
                                childAt.isSelected = true
                                childAt.paint.isFakeBoldText = true
                                hasSelectedArea = true
                            } else {
                                childAt.isSelected = false
                                childAt.paint.isFakeBoldText = false
                            }
                        }
                    }
                }
            }
            // The store recommendation gets the city code, or an empty string, and the location as
            // longitude,latitude, or an empty string when there is no fix.
            refresh(defaultSubItem = mDefaultSubItem)
            mPresenter?.recommendStore(mDefaultSubItem?.code ?: "", if (LocationHelper.getLocation() != null) LocationHelper.getLocation()!!.longitude.toString() + "," + LocationHelper.getLocation()!!.latitude else "")
        } else {
            if (requireView().findViewById<AppCompatTextView>(R.id.tvArea).text != getString(R.string.platform_common_city)) {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_FILTERED)
            } else {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_NORMAL)
            }
        }
    }

    /**
     * 处理高亮 选中项
     */
    private fun dealHotSelect(hotData: HighlighterItem, isAdd: Boolean) {
        // Applies or removes one highlight tag on allFilter and updates the matching label. The
        // tag view's click handler toggles the view itself and then calls filterLabelSet and
        // refresh.
        when (hotData.type) {
            "1" -> {//细分领域
                // Tries the eight category lists in order. Because && stops at the first list that
                // contains the id, only that list and the category id lists change.
                if (!findSelected(allFilter.childList, hotData, isAdd)
                    && !findSelected(allFilter.stressList, hotData, isAdd)
                    && !findSelected(allFilter.loveEmotionList, hotData, isAdd)
                    && !findSelected(allFilter.marriedFamilyList, hotData, isAdd)
                    && !findSelected(allFilter.personalGrowthList, hotData, isAdd)
                    && !findSelected(allFilter.interpersonalRelationshipList, hotData, isAdd)
                    && !findSelected(allFilter.careerDevelopmentList, hotData, isAdd)
                    && !findSelected(allFilter.mentalHealthList, hotData, isAdd)
                ) {
                }

                //更改标签页细分领域的显示
                view!!.findViewById<AppCompatTextView>(R.id.tvSubject).updateFilterTextViewStatus(FILTER_STATUS_FILTERED)


            }
            "2" -> {//所在地区
                // Region tag: builds a RegionItem from the tag's id and value and copies the sub
                // list from the head region with the same code. Names longer than four characters
                // are cut, so a six-character name shows its first three characters plus ....
                if (headData!!.region.size > 0) {
                    val addressData = RegionItem()
                    if (isAdd) {
                        // Clears every area tag first, so no other area tag stays marked once the
                        // clicked one is set.
                        if (hasSelectedArea) {
                            headData!!.highlighter.forEachIndexed { index, s ->
                                if (s.type == "2" || s.type == "8") {
                                    view!!.findViewById<LinearLayout>(R.id.lin_filter2)
                                        .getChildAt(index)
                                        .let { it as TextView }.run {
                                            this.isSelected = false
                                            this.paint.isFakeBoldText = false
                                        }
                                }
                            }
                        }
                        addressData.code = hotData.id
                        addressData.value = hotData.value
                        for (p in headData!!.region) {
                            if (TextUtils.equals(p.code, addressData.code)) {
                                addressData.sub = p.sub
                                break
                            }
                        }
                        allFilter.region = addressData
                        if (allFilter.region.value?.length ?: 0 > 4) {
                            view!!.findViewById<AppCompatTextView>(R.id.tvArea).text =
                                allFilter.region.value?.substring(0, 3) + "..."
                        } else {
                            view!!.findViewById<AppCompatTextView>(R.id.tvArea).text = allFilter.region.value
                        }
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).updateFilterTextViewStatus(FILTER_STATUS_FILTERED)

                        hasSelectedArea = true

                    } else {
                        // Removing the tag empties the region and restores the default city label.
                        allFilter.region = RegionItem()
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).text =
                            getString(R.string.platform_common_city)

                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
                        hasSelectedArea = false

                    }

                    //同时选中地区或是城市 取消掉二级的筛选数据
                    allFilter.sub = SubItem("不限", null)
                }

            }
            "3" -> {//排序方式

                // Sort tag: the tag id is compared with each reorder key as a string. Adding sets
                // that reorder; removing falls back to the first reorder entry of the head.
                if (headData!!.reorder.size > 0) {

                    for (p in headData!!.reorder) {
                        if (TextUtils.equals(hotData.id, p.key.toString())) {

                            if (isAdd) {
                                if (hasSelectedSort) {
                                    headData!!.highlighter.forEachIndexed { index, s ->
                                        if (s.type == "3") {
                                            view!!.findViewById<LinearLayout>(R.id.lin_filter2)
                                                .getChildAt(index)
                                                .let { it as TextView }.run {
                                                    this.isSelected = false
                                                    this.paint.isFakeBoldText = false
                                                }
                                        }
                                    }
                                }
                                allFilter.reorder = p
                                view!!.findViewById<AppCompatTextView>(R.id.tvSort).updateFilterTextViewStatus(FILTER_STATUS_FILTERED)
                                hasSelectedSort = true

                            } else {
                                allFilter.reorder = headData?.reorder?.get(0) ?: ReorderItem()
                                view!!.findViewById<AppCompatTextView>(R.id.tvSort).updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
                                hasSelectedSort = false

                            }


                        }
                    }
                    // The label shows 排序 for the 综合排序 entry. Other names are cut to three
                    // characters plus ... when longer than four. reorder.value is read with !!, so
                    // a reorder without a value throws here.
                    view!!.findViewById<AppCompatTextView>(R.id.tvSort).text =
                        if (allFilter.reorder.value!!.contains("综合排序")) {
                            "排序"
                        } else {
                            if (allFilter.reorder.value?.length ?: 0 > 4) {
                                allFilter.reorder.value?.substring(0, 3) + "..."
                            } else {
                                allFilter.reorder.value
                            }
                        }

                }
            }
            "4" -> {//咨询方式
                // Consultation-method tag: every enquiry whose key equals the tag id is added or
                // removed. The filter label is marked filtered while any of the counted selection
                // lists is non-empty.
                if (headData?.filters?.enquiry!!.isNotEmpty()) {
                    for (p in headData!!.filters!!.enquiry) {
                        if (TextUtils.equals(hotData?.id, p.key.toString())) {
                            if (isAdd)
                                allFilter.enquiries.add(p)
                            else
                                allFilter.enquiries.remove(p)
                        }
                    }
                }
                if (allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size + allFilter.doctorEdu.size
                    + allFilter.title.size + allFilter.specialityCrowd.size > 0
                ) {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(FILTER_STATUS_FILTERED)
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
                }

                filterLabelSet()
            }
            "5" -> {//擅长年龄
                // Age tag: same steps as the consultation-method tag, against the age options and
                // allFilter.ages.
                if (headData?.filters?.age!!.isNotEmpty()) {
                    for (p in headData!!.filters!!.age) {
                        if (TextUtils.equals(hotData?.id, p.key.toString())) {
                            if (isAdd)
                                allFilter.ages.add(p)
                            else
                                allFilter.ages.remove(p)
                        }
                    }
                }

                if (allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size
                    + allFilter.title.size + allFilter.specialityCrowd.size > 0
                ) {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(FILTER_STATUS_FILTERED)
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
                }


                filterLabelSet()
            }

            "6" -> {//其他功能
                // Other-function tag: same steps, against filters.other and allFilter.others.
                if (headData?.filters?.other!!.isNotEmpty()) {

                    for (p in headData!!.filters!!.other) {
                        if (TextUtils.equals(hotData?.id, p.key.toString())) {
                            if (isAdd)
                                allFilter.others.add(p)
                            else
                                allFilter.others.remove(p)
                        }
                    }
                }

                if (allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size
                    + allFilter.title.size + allFilter.specialityCrowd.size > 0
                ) {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(FILTER_STATUS_FILTERED)
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
                }

                filterLabelSet()
            }
            "7" -> { //专家标识
                // Title tag: same steps, against filters.title and allFilter.title.
                if (headData?.filters?.title!!.isNotEmpty()) {
                    for (p in headData!!.filters!!.title) {
                        if (TextUtils.equals(hotData?.id, p.key.toString())) {
                            if (isAdd)
                                allFilter.title.add(p)
                            else
                                allFilter.title.remove(p)
                        }
                    }
                }
                if (allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size
                    + allFilter.title.size + allFilter.specialityCrowd.size > 0
                ) {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(FILTER_STATUS_FILTERED)
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
                }

                filterLabelSet()
            }
            "8" -> {//地区 城市
                // City tag: the region becomes the first head region whose code shares its first
                // two characters with the tag id, e.g. tag 1203 picks a region coded 1200. With no
                // match, allFilter.region keeps its previous value. Both codes need at least two
                // characters or substring throws.
                if (headData!!.region.size > 0) {
                    val district = SubItem()
                    if (isAdd) {

                        if (hasSelectedArea) {
                            headData!!.highlighter.forEachIndexed { index, s ->
                                if (s.type == "2" || s.type == "8") {
                                    view!!.findViewById<LinearLayout>(R.id.lin_filter2)
                                        .getChildAt(index)
                                        .let { it as TextView }.run {
                                            this.isSelected = false
                                            this.paint.isFakeBoldText = false
                                        }
                                }
                            }
                        }


                        district.code = hotData.id
                        district.value = hotData.value
                        for (p in headData!!.region) {
                            if (TextUtils.equals(p.code!!.substring(0, 2), district.code!!.substring(0, 2))) {
                                allFilter.region = p
                                break
                            }

                        }
                        allFilter.sub = district
                        if (allFilter.sub.value?.length ?: 0 > 4) {
                            view!!.findViewById<AppCompatTextView>(R.id.tvArea).text =
                                allFilter.sub.value?.substring(0, 3) + "..."

                        } else {
                            view!!.findViewById<AppCompatTextView>(R.id.tvArea).text = allFilter.sub.value
                        }
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).updateFilterTextViewStatus(FILTER_STATUS_FILTERED)
                        hasSelectedArea = true
                    } else {
                        // Removing the city clears region and sub together and restores the
                        // default label.
                        allFilter.region = RegionItem()
                        allFilter.sub = SubItem("不限", null)
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).text =
                            getString(R.string.platform_common_city)
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
                        hasSelectedArea = false
                    }
                }

            }
        }
    }

    /**
     * 筛选界面的标签更改
     */
    private fun filterLabelSet() {
        // Shows the single applied option when exactly one entry exists across the six lists. The
        // lists are checked in the order others, ages, enquiries, title, specialityCrowd,
        // doctorEdu. With two or more entries, or none, the label shows the generic filter text.
        if (allFilter.others.size + allFilter.ages.size + allFilter.doctorEdu.size + allFilter.enquiries.size
            + allFilter.title.size + allFilter.specialityCrowd.size == 1
        ) {
            val s = when {
                allFilter.others.size == 1 -> {
                    allFilter.others[0].value
                }
                allFilter.ages.size == 1 -> {
                    allFilter.ages[0].value
                }
                allFilter.enquiries.size == 1 -> {
                    allFilter.enquiries[0].value
                }

                allFilter.title.size == 1 -> {
                    allFilter.title[0].value
                }
                allFilter.specialityCrowd.size == 1 -> {
                    allFilter.specialityCrowd[0].value
                }
                allFilter.doctorEdu.size == 1 -> {
                    allFilter.doctorEdu[0].value
                }

                else -> getString(R.string.platform_common_filter)
            }
            // Long names are cut like the other labels: more than four characters shows the first
            // three plus ....
            if (s?.length ?: 0 > 4) {
                view!!.findViewById<AppCompatTextView>(R.id.tvFilter).text = s?.substring(0, 3) + "..."
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.tvFilter).text = s
            }
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tvFilter).text = getString(R.string.platform_common_filter)
        }
    }

    /**
     * 是否找到了选中的item，并改变选中状态
     *
     */
    private fun findSelected(
        list: ArrayList<CateItem>,
        data: HighlighterItem,
        select: Boolean
    ): Boolean {
        // Index 0 of each category list is treated as the whole-category entry. Its id goes to
        // categoryId2List and the others go to categoryId3List, and for one list this function
        // keeps the two apart. Returns true as soon as the id is found in this list.
        var isFindItem = false
        if (list.size > 0) {
            outer@ for ((i, item) in list.withIndex()) {
                //取出获取的id与传递过来的id相匹配
                if (item.cate_id.equals(data.id, ignoreCase = true)) {
                    list[i].isSelected = select
                    if (select) {
                        // Selecting the whole-category entry removes this list's other entries
                        // from categoryId3List and unticks them. For example, with b and c chosen
                        // in [a, b, c], picking a leaves only a, in categoryId2List.
                        if (list[0].cate_id.equals(item.cate_id, ignoreCase = true)) {
                            //全部的情况，清空三级情况
                            if (allFilter.categoryId3List.size > 0) {
                                for ((key1, value1) in list.withIndex()) {
                                    if (allFilter.categoryId3List.remove(value1.cate_id)) {
                                        list[key1].isSelected = false
                                    }
                                }
                            }
                            if (!allFilter.categoryId2List.contains(item.cate_id)) {
                                allFilter.categoryId2List.add(item.cate_id)
                            }
                        } else {
                            //一般情况，处理三级
                            //处理二级情况
                            if (allFilter.categoryId2List.size > 0 && allFilter.categoryId2List.remove(
                                    list[0].cate_id
                                )
                            ) {
                                list[0].isSelected = false
                            }
                            // Selecting any other entry drops the whole-category id from
                            // categoryId2List and unticks it. The entry is then added to
                            // categoryId3List once.
                            if (!allFilter.categoryId3List.contains(item.cate_id)) {
                                allFilter.categoryId3List.add(item.cate_id)
                            }
                        }
                    } else {
                        // Deselecting removes the id from whichever id list its position in this
                        // list implies.
                        if (list[0].cate_id.equals(item.cate_id, ignoreCase = true)) {
                            //二级的情况
                            allFilter.categoryId2List.remove(item.cate_id)
                        } else {
                            //三级的情况
                            allFilter.categoryId3List.remove(item.cate_id)
                        }
                    }
                    isFindItem = true
                    break@outer
                }
            }
        }
        return isFindItem
    }

    /**
     * 获取当前城市信息
     */
    internal fun getUserLocation(isFromAreaClick: Boolean = false, checkPermission: Boolean? = null) {
        // A null checkPermission counts as false. The result goes to a UserLocationHandler built
        // with the area-click flag and this fragment.
        LocationHelper.getInstance().startLocation(requireActivity(), checkPermission == true, UserLocationHandler(isFromAreaClick, this))
    }

    /**
     * 标签文字处理逻辑
     */
    private fun handleCategoryTextLogic(categoryList: ArrayList<ExpertCategoryItem>?) {
        // One item shows its parentTagName when selectMode is all, and its name otherwise. Several
        // items show the generic category text. Any non-empty list marks the label filtered; null
        // or empty resets the text and style.
        if (categoryList?.isNotEmpty() == true) {
            if (categoryList.size == 1) {
                if (categoryList.get(0)?.selectMode == "all") {
                    requireView().findViewById<AppCompatTextView>(R.id.tvSubject)
                        .setText(categoryList[0].parentTagName)
                } else {

                    requireView().findViewById<AppCompatTextView>(R.id.tvSubject)
                        .setText(categoryList[0].name)
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvSubject)
                    .setText(getString(R.string.platform_common_category))
            }
            updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSubject), FILTER_STATUS_FILTERED)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvSubject)
                .setText(getString(R.string.platform_common_category))
            updateFilterTextViewStatus(requireView().findViewById<TextView>(R.id.tvSubject), FILTER_STATUS_NORMAL)
        }
    }

    /**
     * 筛选文字显示逻辑
     */
    private fun handleFilterTextLogic(filterList : ArrayList<ExpertCategoryItem>?) {
        // Same rules as handleCategoryTextLogic, applied to tvFilter with the up and down arrow
        // style.
        if (filterList?.isNotEmpty() == true) {
            if (filterList.size == 1) {
                if (filterList[0]?.selectMode == "all") {
                    requireView().findViewById<AppCompatTextView>(R.id.tvFilter).setText(
                        filterList[0].parentTagName
                    )
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tvFilter)
                        .setText(filterList[0].name)
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvFilter)
                    .setText(getString(R.string.platform_common_filter))
            }
            updateFilterRightTextViewStatus(requireView().findViewById<TextView>(R.id.tvFilter), FILTER_STATUS_FILTERED)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvFilter)
                .setText(getString(R.string.platform_common_filter))
            updateFilterRightTextViewStatus(requireView().findViewById<TextView>(R.id.tvFilter), FILTER_STATUS_NORMAL)
        }
    }

    /**
     * Callers pass 1122 when sort data has confirmed choices, 1121 otherwise, and 1123 while the
     * sort popup is open. Any other value leaves the icon unchanged.
     */
    private fun handleSortViewLogic(sortSelected: Int) {
        // 1121 显示未选中的排序图标，1122、1123 显示选中的排序图标
        when (sortSelected) {
            1121 -> {
                requireView().findViewById<ImageButton>(R.id.ib_sort)
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sort_unselected))
            }
            1122 -> {
                requireView().findViewById<ImageButton>(R.id.ib_sort)
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sort_selected))
            }
            1123 -> {
                requireView().findViewById<ImageButton>(R.id.ib_sort)
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sort_selected))
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    fun hideSoftInput() {
        // There is nothing to hide when no view in the activity holds focus.
        val view = mActivity.currentFocus
        if (view != null) {
            val imm =
                mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 初始化城市选择
     */
    @SuppressLint("InflateParams")

    private fun initCitySelect() {
        // Without location permission, the not-enabled prompt replaces the located-city text.
        // Tapping the prompt goes through createLocationTipClickListener, which ends in
        // getUserLocation once permission is granted.
        if (!XXPermissions.isGranted(
                requireActivity(),
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
            )
        ) {
            ViewUtils.show(requireView().findViewById<LinearLayout>(R.id.ll_location_auth_not_enable))
            ViewUtils.hide(requireView().findViewById<TextView>(R.id.tv_location_city))
        }
        requireView().findViewById<LinearLayout>(R.id.ll_location_auth_not_enable).setOnClickListener(createLocationTipClickListener(false))
        // Recent cities are loaded from MMKV under recent_city and wrapped in an ObjectRef, so
        // every click lambda below reads and updates the same object.
        val cityRecentData = Ref.ObjectRef<ConsultantRecentCity>()
        cityRecentData.element =
            MMKV.defaultMMKV().decodeParcelable(
                "recent_city",
                ConsultantRecentCity::class.java
            )
        val rvHistoryCityAdapter = CitySelectAdapter(ArrayList(), true)
        rvHistoryCityAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onHistoryCityClick(
                cityRecentData,
                rvHistoryCityAdapter,
                baseQuickAdapter,
                view,
                i
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rv_history_city).layoutManager =
            GridLayoutManager(requireActivity(), 4)
        requireView().findViewById<RecyclerView>(R.id.rv_history_city).adapter =
            rvHistoryCityAdapter
        // Saved history is shown with every selection flag cleared. When nothing is saved, an
        // empty ConsultantRecentCity is created so later saves have an object to add to.
        if (null != cityRecentData.element && cityRecentData.element.recentCity.isNotEmpty()) {
            ViewUtils.show(requireView().findViewById<TextView>(R.id.tv_history_city))
            ViewUtils.show(requireView().findViewById<RecyclerView>(R.id.rv_history_city))
            for (item in cityRecentData.element.recentCity) {
                item.isSelected = false
            }
            rvHistoryCityAdapter.setNewData(cityRecentData.element.recentCity)
        } else {
            cityRecentData.element = ConsultantRecentCity()
        }
        // Runs only when the head has regions, and expects at least three. Index 0 is the in-China
        // page with its own sub list; indexes 1 and 2 are the abroad and popular pages, whose
        // cities sit in sub[0].sub.
        headData?.regions?.let {
            //初始化titles和views
            val views = ArrayList<View>()
            val titles = ArrayList<String>()
            val toPosSmoothScroller: LinearSmoothScroller = LinearToStartSmoothScroller(requireActivity())
            val inChinaView =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.consultant_city_select_in_china, null, true)
            inChinaView.setOnClickListener { }
            //城市选择内容区域
            inChinaView.findViewById<ConstraintLayout>(R.id.cl_in_china)
                .setOnClickListener { }
            //中国内部地区布局
            rvRegion = inChinaView.findViewById(R.id.rv_region)

            val rvRegionParams = rvRegion.layoutParams as ConstraintLayout.LayoutParams
            // Default height of the region column. With history visible it becomes 346 - 39 + 12 =
            // 319 dp, and the posted step then removes the history grid's measured height.
            rvRegionHeight = DimenUtils.dp2px(346f)
            var delayMillis: Long = 0

            val tvHistoryCity = requireView().findViewById<TextView>(R.id.tv_history_city)
            //有最近访问城市的情况
            if (tvHistoryCity.visibility == View.VISIBLE) {
                rvRegionHeight = DimenUtils.dp2px(346f) - DimenUtils.dp2px(39f) + DimenUtils.dp2px(12f)
                val vHistoryCityLineParams =
                    requireView().findViewById<View>(R.id.v_history_city_line).layoutParams as LinearLayout.LayoutParams
                vHistoryCityLineParams.topMargin = 0
                requireView().findViewById<View>(R.id.v_history_city_line)
                    .setLayoutParams(vHistoryCityLineParams)
                // The posted step reads rv_history_city.height, which is known only after layout,
                // so the change waits 100 ms when the history grid is showing.
                delayMillis = 100
            }
            rvRegion.postDelayed({
                //高度规则：346 - 最近访问城市高度
                rvRegionHeight -= requireView().findViewById<RecyclerView>(R.id.rv_history_city).height
                rvRegionParams.height = rvRegionHeight
                rvRegion.layoutParams = rvRegionParams
            }, delayMillis)
            ToastUtil2.d("初始化高度：", rvRegionHeight.toString())
            //监听顶部描点滑动
            val offsetTotal = Ref.IntRef()
            requireView().findViewById<AppBarLayout>(R.id.appbar_city_select)
                .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
                    //改变了高度
                    rvRegionHeight -= offset - offsetTotal.element
                    //记录上次高度
                    offsetTotal.element = offset
                    rvRegionParams.height = rvRegionHeight
                    rvRegion.layoutParams = rvRegionParams
                })
            //中国内部的二级城市选择列表
            val rvSub = inChinaView.findViewById<RecyclerView>(R.id.rv_sub)
            // The first in-China entry starts selected, so this sub list must not be empty.
            val subItemChinaList = it[0].sub
            //设置默认选中状态
            subItemChinaList[0].isSelected = true

            // The region column and the full sub list share subItemChinaList, so position n in one
            // matches position n in the other; onRegionClick relies on this when it scrolls.
            val citySelectRegionAdapter = CitySelectRegionAdapter(subItemChinaList)
            rvRegion.adapter = citySelectRegionAdapter
            //二级地区选择适配器
            val regionAllSubAdapter = CitySelectAllSubAdapter(subItemChinaList)
            rvSub.adapter = regionAllSubAdapter
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            rvSub.layoutManager = linearLayoutManager
            // Flag shared by onRegionClick, which sets it before a programmatic scroll, and the
            // RegionSyncScrollListener on rvSub.
            val moveToTop = Ref.BooleanRef() //滚动标志
            rvSub.addOnScrollListener(
                RegionSyncScrollListener(
                    rvSub,
                    this,
                    moveToTop,
                    citySelectRegionAdapter,
                    linearLayoutManager
                )
            )
            //点击不限跳转
            inChinaView.findViewById<LinearLayout>(R.id.fl_no_select_city_in_china)
                .setOnClickListener { view ->
                    onResetClick1(
                        citySelectRegionAdapter,
                        regionAllSubAdapter,
                        rvHistoryCityAdapter,
                        view
                    )
                }
            val outChinaView =
                LayoutInflater.from(requireActivity()).inflate(
                    R.layout.consultant_city_select_in_abroad,
                    null
                )
            outChinaView.setOnClickListener { }
            val rvAbroad =
                outChinaView.findViewById<RecyclerView>(R.id.rv_abroad)
            rvAbroad.layoutManager = GridLayoutManager(requireActivity(), 4)
            // Abroad cities. onAbroadCityClick gives the first entry of this list the region name
            // as its alias before saving it.
            val abroadItemList = it[1].sub[0].sub
            abroadAdapter = CitySelectAdapter(
                abroadItemList
            )
            rvAbroad.adapter = abroadAdapter
            outChinaView.findViewById<LinearLayout>(R.id.fl_no_select_city_in_abroad)
                .setOnClickListener { view ->
                    onResetClick2(
                        citySelectRegionAdapter,
                        regionAllSubAdapter,
                        rvHistoryCityAdapter,
                        view
                    )
                }
            val popularView =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.consultant_city_select_popular, null)
            popularView.setOnClickListener { }
            val rvPopular =
                popularView.findViewById<RecyclerView>(R.id.rv_popular)
            rvPopular.layoutManager = GridLayoutManager(requireActivity(), 4)
            // Popular cities, taken the same way from the third region.
            val popularItemList = it[2].sub[0].sub
            popularAdapter = CitySelectAdapter(
                popularItemList
            )
            rvPopular.adapter = popularAdapter
            popularView.findViewById<LinearLayout>(R.id.fl_no_select_city_popular)
                .setOnClickListener { view ->
                    onResetClick3(
                        citySelectRegionAdapter,
                        regionAllSubAdapter,
                        rvHistoryCityAdapter,
                        view
                    )
                }


            // A region click scrolls the sub list. City clicks go to CitySelectListener, which
            // gets the history adapter and the recent-city ref.
            citySelectRegionAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onRegionClick(
                    subItemChinaList,
                    moveToTop,
                    citySelectRegionAdapter,
                    toPosSmoothScroller,
                    linearLayoutManager,
                    baseQuickAdapter,
                    view,
                    position
                )
            }
            //市级点击事件
            regionAllSubAdapter.setOnCityClickListener(
                CitySelectListener(
                    citySelectRegionAdapter,
                    this, cityRecentData,
                    rvHistoryCityAdapter
                )
            )
            abroadAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onAbroadCityClick(
                    regionAllSubAdapter,
                    it,
                    abroadItemList,
                    cityRecentData,
                    rvHistoryCityAdapter,
                    baseQuickAdapter,
                    view,
                    position
                )
            }
            popularAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onPopularCityClick(
                    popularItemList,
                    cityRecentData,
                    rvHistoryCityAdapter,
                    regionAllSubAdapter,
                    baseQuickAdapter,
                    view,
                    position
                )
            }
            //填充Titles
            views.add(inChinaView)
            views.add(outChinaView)
            views.add(popularView)
            // Tab titles come from every head region, with an empty title for a null value. Only
            // three pages are built.
            for (regionItem in it) {
                titles.add(regionItem.value ?: "")
            }
            requireView().findViewById<ViewPager>(R.id.vp_city).adapter =
                CitySelectPageAdapter(views, titles)
            requireView().findViewById<TabLayout>(R.id.tb_city)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_city))
            // Tapping the history title asks whether to clear the whole history.
            requireView().findViewById<TextView>(R.id.tv_history_city).setOnClickListener { view ->
                onClearHistoryClick(
                    rvRegionParams,
                    cityRecentData,
                    rvHistoryCityAdapter,
                    view
                )
            }
            // Tapping the located city applies it and records it in history.
            requireView().findViewById<TextView>(R.id.tv_location_city).setOnClickListener { view ->
                onLocationCityClick(
                    cityRecentData,
                    rvHistoryCityAdapter,
                    view
                )
            }
        }
    }

    /**
     * Clears the city: applies no region and no city, drops the selection in every list of the
     * picker and restores the located-city text colour.
     */
    private fun onResetClick1(
        regionAdapter: CitySelectRegionAdapter,
        allSubAdapter: CitySelectAllSubAdapter,
        historyCityAdapter: CitySelectAdapter,
        view: View,
    ) {
        closeCitySelectAndRefreshList(true)
        regionAdapter.resetSelect()
        allSubAdapter.resetLastSelect()
        abroadAdapter.resetSelect()
        popularAdapter.resetSelect()
        historyCityAdapter.resetSelect()
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_1c212d)
        )
    }

    /**
     * Same steps as onResetClick1; bound to the no-limit row on the abroad page.
     */
    private fun onResetClick2(
        regionAdapter: CitySelectRegionAdapter,
        allSubAdapter: CitySelectAllSubAdapter,
        historyCityAdapter: CitySelectAdapter,
        view: View,
    ) {
        closeCitySelectAndRefreshList(true)
        regionAdapter.resetSelect()
        allSubAdapter.resetLastSelect()
        abroadAdapter.resetSelect()
        popularAdapter.resetSelect()
        historyCityAdapter.resetSelect()
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_1c212d)
        )
    }

    /**
     * Same steps as onResetClick1; bound to the no-limit row on the popular page.
     */
    private fun onResetClick3(
        regionAdapter: CitySelectRegionAdapter,
        allSubAdapter: CitySelectAllSubAdapter,
        historyCityAdapter: CitySelectAdapter,
        view: View,
    ) {
        closeCitySelectAndRefreshList(true)
        regionAdapter.resetSelect()
        allSubAdapter.resetLastSelect()
        abroadAdapter.resetSelect()
        popularAdapter.resetSelect()
        historyCityAdapter.resetSelect()
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_1c212d)
        )
    }

    /**
     * A tap on the region that is already selected is ignored. Otherwise exactly one region is
     * marked, the shared flag is set and the sub list smooth-scrolls to the same position.
     */
    private fun onRegionClick(
        regions: MutableList<SubItem>,
        isSelectRegion: Ref.BooleanRef,
        regionAdapter: CitySelectRegionAdapter,
        smoothScroller: LinearSmoothScroller,
        subLayoutManager: LinearLayoutManager,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (!regions[position].isSelected) {
            regions.forEachIndexed { index, regionItem ->
                regionItem.isSelected = index == position
            }
            isSelectRegion.element = true
            regionAdapter.notifyDataSetChanged()
            smoothScroller.apply { this.targetPosition = position }
            subLayoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Applies an abroad city inside the second head region and records it in history. The first
     * entry gets the region name as alias before saving, so history keeps that name for
     * onHistoryCityClick to read.
     */
    private fun onAbroadCityClick(
        allSubAdapter: CitySelectAllSubAdapter,
        it: List<Any>,
        abroadCityData:MutableList<SubItem>,
        consultantRecentCity:Ref.ObjectRef<ConsultantRecentCity>,
        historyCityAdapter: CitySelectAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        abroadAdapter.selectedItem(position)
        allSubAdapter.resetLastSelect()
        popularAdapter.resetSelect()
        // it is the full region list passed as List<Any>. Index 1 must be a RegionItem, or the
        // cast throws.
        val region = it[1] as RegionItem
        val subItem = abroadCityData[position]
        closeCitySelectAndRefreshList(true, region, subItem)
        if (position == 0) {
            subItem.alias = region.value
        }
        saveCitySearchRecord(consultantRecentCity.element, subItem, historyCityAdapter)
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_1c212d)
        )
    }

    /**
     * Applies a popular city with no region, so allFilter.region becomes empty and only the city
     * is sent.
     */
    private fun onPopularCityClick(
        popularCityData:MutableList<SubItem>,
        consultantRecentCity:Ref.ObjectRef<ConsultantRecentCity>,
        historyCityAdapter: CitySelectAdapter,
        allSubAdapter: CitySelectAllSubAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val subItem = popularCityData[position]
        closeCitySelectAndRefreshList(true, null, subItem)
        saveCitySearchRecord(consultantRecentCity.element, subItem, historyCityAdapter)
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_1c212d)
        )
        popularAdapter.selectedItem(position)
        allSubAdapter.resetLastSelect()
        abroadAdapter.resetSelect()
    }

    /**
     * Asks for confirmation first. On confirm, the history is cleared and persisted and the
     * history row is hidden. The region column and divider margin go back to their no-history
     * values, 346 dp and 12 dp.
     */
    private fun onClearHistoryClick(
        rvRegionLayoutParams:ConstraintLayout.LayoutParams,
        consultantRecentCity:Ref.ObjectRef<ConsultantRecentCity>,
        historyCityAdapter: CitySelectAdapter,
        view: View,
    ) {
        DialogBuilder(requireActivity())
            .setTitle("")
            .setMessage("确认删除全部历史记录？")
            .setNegativeButton("取消") { }
            .setPositiveButton("确认") {
                rvRegionHeight = DimenUtils.dp2px(346f)
                rvRegionLayoutParams.height = rvRegionHeight
                rvRegion.layoutParams = rvRegionLayoutParams
                val params =
                    (this.view!!.findViewById<View>(R.id.v_history_city_line).layoutParams as LinearLayout.LayoutParams)
                params.topMargin = DimenUtils.dp2px(12f)
                this.view!!.findViewById<View>(R.id.v_history_city_line).layoutParams = params
                consultantRecentCity.element.recentCity.clear()
                // save cache
                MMKV.defaultMMKV()
                    .encode("recent_city", consultantRecentCity.element)
                historyCityAdapter.notifyDataSetChanged()
                this.view!!.findViewById<TextView>(R.id.tv_history_city).gone()
                this.view!!.findViewById<RecyclerView>(R.id.rv_history_city).gone()
            }.show()
    }

    /**
     * Applies the located city with a trailing 市 removed and the city code as both code and key;
     * without a location fix those fields stay null. It also changes the located-city text colour,
     * which the other city handlers set back.
     */
    private fun onLocationCityClick(
        consultantRecentCity:Ref.ObjectRef<ConsultantRecentCity>,
        historyCityAdapter: CitySelectAdapter,
        view: View,
    ) {
        val subItem = SubItem()
        subItem.value = LocationHelper.getLocation()?.city?.removeSuffix("市")
        subItem.code = LocationHelper.getLocation()?.cityCode
        subItem.key = LocationHelper.getLocation()?.cityCode
        subItem.isSelected = true
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_52b5f9)
        )
        closeCitySelectAndRefreshList(true, null, subItem)
        saveCitySearchRecord(consultantRecentCity.element, subItem, historyCityAdapter)
    }

    /**
     * Shows the permission tip when needShowLocationTipDialog allows it, and starts locating
     * otherwise.
     */
    private fun onLocateClick(view: View) {
        if (needShowLocationTipDialog()) {
            showLocationTipDialog()
        } else {
            getUserLocation()
        }
    }

    private fun onHistoryCityClick(
        consultantRecentCity:Ref.ObjectRef<ConsultantRecentCity>,
        historyCityAdapter: CitySelectAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {

        val subItem = consultantRecentCity.element.recentCity[position]

        // a "全部" entry stands for a whole region, whose name is kept in alias
        var regionItem: RegionItem? = null
        if (subItem.value == "全部") {
            regionItem = RegionItem()
            regionItem.value = subItem.alias
            regionItem.key = subItem.key
            regionItem.code = subItem.code
        }

        // Reapplies the stored entry itself and moves it to the front of history through
        // saveCitySearchRecord, which is why index 0 is marked afterwards.
        closeCitySelectAndRefreshList(true, regionItem, consultantRecentCity.element.recentCity[position])
        saveCitySearchRecord(consultantRecentCity.element, subItem, historyCityAdapter)
        historyCityAdapter.selectedItem(0)
    }

    /**
     * Sets the default show type, asks the presenter for filter info, the list head, function
     * words and the top banner, and shows the loading view. doctorAdapter must already exist, so
     * initViews has to run first.
     */
    private fun initData() {
        allFilter.showType.key = initShowType
        getPresenter()!!.getSearchFilterInfo()
        getPresenter()!!.fetchListHead("doctor_list")
        getPresenter()!!.fetchFunctionWord(2)
        getPresenter()!!.fetchConsultTopBanner()
        view!!.findViewById<LogoLoadingView>(R.id.v_loading).apply {
            visibility = View.VISIBLE
            startLoading(1, null)
        }
        doctorAdapter.setEntrance(0)
    }

    /**
     * 初始化标签View
     */
    private fun initHotViews(hotView: LinearLayout, hotLabelDataList: MutableList<HighlighterItem>) {
        // Builds the tags only once: an existing child means they are already there. This keeps
        // child i aligned with highlighter i for every handler that indexes lin_filter2.
        if (hotView.childCount > 0) {
            return
        }
        for (hot in hotLabelDataList) {
            // The inflated root is the tag itself, because View.findViewById returns the view when
            // its own id is tvFree. Each tag gets equal weight, a 22 dp height and a 10 dp right
            // margin.
            val hotTag = View.inflate(context, R.layout.consultant_item_filter_online, null) as TextView
            val hotTagView = hotTag.findViewById<TextView>(R.id.tvFree)
            val hotTagParams = LinearLayout.LayoutParams(0, DimenUtils.dp2px(22f))
            hotTagParams.weight = 1F
            hotTagParams.setMargins(0, 0, DimenUtils.dp2px(10f), 0)
            hotTagView!!.layoutParams = hotTagParams
            hotTagView.text = hot.value
            // A tap on a selected tag removes it from allFilter; a tap on an unselected one adds
            // it and tracks it. The filter label is then recomputed and page one reloads.
            hotTagView.setOnClickListener { view ->
                if (hotTagView.isSelected) {
                    dealHotSelect(hot, false)
                    hotTagView.isSelected = false
                } else {
                    dealHotSelect(hot, true)
                    hotTagView.isSelected = true
                    hot.value?.let {
                        Analytics.trackEvent(
                            "consult_counselor_list_page", "choice_filter_click",
                            it, "app", ""
                        )
                    }
                }
                filterLabelSet()
                refresh()
            }
            hotView.addView(hotTagView)
        }
    }

    private fun initViews() {
        // The tapped hot tag flips locally. The category popup gets the tag first, and only when
        // it reports false does the filter popup get it. Whichever popup takes it supplies the
        // label text and the confirmed flag. The list always reloads.
        expertHotTagAdapter = ExpertHotTagAdapter(arrayListOf())
        expertHotTagAdapter.setOnItemClickListener { adapter, view, position ->
            expertHotTagAdapter.data[position].isSelected = !expertHotTagAdapter.data[position].isSelected
            expertHotTagAdapter.notifyItemChanged(position)
            var isItemFind = false

            expertCategoryFilterPopupWindow?.let {
                //更新第一级勾选状态
                isItemFind = it.toggleItemSelection(expertHotTagAdapter.data[position])
                if (isItemFind) {
                    //更新第一级文本显示
                    val selectedItemList = it.collectSelectedItems()
                    allFilter.categoryFilterData!!.hasConfirmedData = selectedItemList.isNotEmpty()

                    handleCategoryTextLogic(selectedItemList)


                }
            }

            if (!isItemFind) {
                expertFilterPopupWindow?.let {
                    //更新二级勾选状态
                    if (it.toggleItemSelection(expertHotTagAdapter.data[position])) {
                        //更新二级文本显示
                        val selectedItemList = it.collectSelectedItems()
                        allFilter.filterData!!.hasConfirmedData = selectedItemList.isNotEmpty()

                        handleFilterTextLogic(selectedItemList)
                    }
                }

            }
            refresh()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_hot_tag).adapter = expertHotTagAdapter

        requireView().findViewById<View>(R.id.viewDim).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvSubject).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvArea).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvSort).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvFilter).setOnClickListener(this)

        requireView().findViewById<ImageButton>(R.id.ib_sort).setOnClickListener(this)

        // initNetLossView reads view!!, so this must run once the fragment's view exists.
        this.initNetLossView()
        // The adapter receives doctorList itself, so later edits to doctorList only need a notify
        // call.
        doctorAdapter = ExpertSearchAdapter(mContext, this, doctorList, RefreshCallback(), isFromComplex, false)
        requireView().findViewById<RecyclerView>(R.id.rvExperts).adapter = doctorAdapter

        val llm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvExperts).layoutManager = llm
        // Two scroll listeners share the list: one for paging and one for image loading.
        onScrollListener = ExpertListScrollListener(llm, this)
        requireView().findViewById<RecyclerView>(R.id.rvExperts).addOnScrollListener(onScrollListener)

        requireView().findViewById<RecyclerView>(R.id.rvExperts).addOnScrollListener(
            YDLImageRecyclerOnScrollListener(activity)
        )
        requireView().findViewById<ImageButton>(R.id.image_scroll_top).setOnClickListener(this)
    }

    private fun needShowLocationTipDialog(): Boolean {
        // Skips the tip for one distribution channel name, whatever the permission state.
        if (DeviceData.ram.channelName == "ATK_7_android_huawei") {
            return false
        }
        // Without permission the tip shows, unless it was shown and refused before. In that case
        // it returns only after more than 30 whole days: 31 days gives 31 > 30, while 30.9 days
        // truncates to 30 and keeps it hidden. With permission it never shows.
        if (!XXPermissions.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return if (MMKV.defaultMMKV().decodeBool("LOCATION_PERMISSION_TIP_SHOWN") && MMKV.defaultMMKV().decodeBool("LOCATION_PERMISSION_REFUSED")) {
                val timeMillis = MMKV.defaultMMKV().decodeLong("LOCATION_PERMISSION_REFUSE_TIME")
                // show the tip again once more than 30 days have passed since the refusal
                ((System.currentTimeMillis() - timeMillis) / 24 / 60 / 60 / 1000 > 30)
            } else {
                true
            }
        }
        return false
    }

    /**
     * Marks the sort label open, tracks the click and opens the price popup under it.
     */
    private fun onSortPriceClick() {
        updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSort), FILTER_STATUS_OPEN)
        Analytics.getInstance().trackEvent("consult_filter_price_page|price_type_click")

        showPricePopupWindow()
    }

    /**
     * Rebuilds the selected state of highlight tags of types 4 to 7 from allFilter. Each tag is
     * cleared and then marked when an entry matches its id. Types 4, 6 and 7 compare keys, type 5
     * compares the age value, and view changes go through runOnUiThread.
     */
    private fun updateHighlighterViews() {
        if (headData!!.highlighter.size > 0) {
            for (i in 0 until headData!!.highlighter.size) {
                if (headData!!.highlighter.get(i).type == "4") {
                    var child = requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView
                    mActivity.runOnUiThread {
                        child.isSelected = false
                        child.paint.isFakeBoldText = false
                    }
                    for (en in allFilter.enquiries) {
                        if (TextUtils.equals(en.key.toString(), headData!!.highlighter.get(i).id)) {
                            mActivity.runOnUiThread {
                                child.isSelected = true
                                child.paint.isFakeBoldText = true
                            }
                            break
                        }
                    }
                }
                if (headData!!.highlighter.get(i).type == "5") {
                    var child = requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView
                    mActivity.runOnUiThread {
                        child.isSelected = false
                        child.paint.isFakeBoldText = false
                    }
                    for (en in allFilter.ages) {
                        if (TextUtils.equals(en.value.toString(), headData!!.highlighter.get(i).id)) {
                            mActivity.runOnUiThread {
                                child.isSelected = true
                                child.paint.isFakeBoldText = true
                            }
                            break
                        }
                    }
                }
                if (headData!!.highlighter.get(i).type == "6") {
                    var child = requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView
                    mActivity.runOnUiThread {
                        child.isSelected = false
                        child.paint.isFakeBoldText = false
                    }
                    for (en in allFilter.others) {
                        if (TextUtils.equals(en.key.toString(), headData!!.highlighter.get(i).id)) {
                            mActivity.runOnUiThread {
                                child.isSelected = true
                                child.paint.isFakeBoldText = true
                            }
                            break
                        }
                    }
                }
                if (headData!!.highlighter.get(i).type == "7") {
                    var child = requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView
                    mActivity.runOnUiThread {
                        child.isSelected = false
                        child.paint.isFakeBoldText = false
                    }
                    for (en in allFilter.title) {
                        if (TextUtils.equals(en.key.toString(), headData!!.highlighter.get(i).id)) {
                            mActivity.runOnUiThread {
                                child.isSelected = true
                                child.paint.isFakeBoldText = true
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Category popup closed: hides the dim layer, restores the assistant, styles the label by
     * whether a selection was confirmed and asks the popup to refresh its selection state.
     */
    private fun onCategoryFilterDismiss() {
        requireView().findViewById<View>(R.id.viewDim).visibility = View.INVISIBLE
        showConsultAssistantDialog()
        if (allFilter.categoryFilterData!!.hasConfirmedData) {
            updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSubject), FILTER_STATUS_FILTERED)
        } else {
            updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSubject), FILTER_STATUS_NORMAL)
        }
        expertCategoryFilterPopupWindow?.refreshSelectionState()
    }

    /**
     * Same steps as onCategoryFilterDismiss, for the filter popup and tvFilter.
     */
    private fun onFilterDismiss() {
        requireView().findViewById<View>(R.id.viewDim).visibility = View.INVISIBLE
        showConsultAssistantDialog()
        if (allFilter.filterData!!.hasConfirmedData) {
            updateFilterRightTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvFilter), FILTER_STATUS_FILTERED)
        } else {
            updateFilterRightTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvFilter), FILTER_STATUS_NORMAL)
        }
        expertFilterPopupWindow?.refreshSelectionState()

    }

    /**
     * Restarts paging for the current allFilter. It resets the scroll listener and clears mExtras;
     * fetchListFailed shows the full-screen reload state only while mExtras is null. It then
     * requests the list and the top banner and jumps to the top.
     */
    internal fun refresh(isShowRefresh: Boolean? = null, defaultSubItem: SubItem? = null) {
        onScrollListener.resetState()
        getPresenter()!!.mExtras = null
        getPresenter()!!.fetchListData(allFilter, getPresenter()!!.mExtras, headerPage, headerPosition, !isFromComplex, defaultSubItem)
        getPresenter()!!.fetchConsultTopBanner()
        requireView().findViewById<RecyclerView>(R.id.rvExperts).scrollToPosition(0)
    }

    /**
     * 保存搜索记录
     */
    fun saveCitySearchRecord(mm: ConsultantRecentCity, subItem: SubItem, adapter: CitySelectAdapter) {
        // Entries with alias 不限 or 全部 are not recorded. Otherwise the new city goes first, and
        // when eight are saved the last one is dropped before that. Duplicates by code keep their
        // first occurrence. E.g. [A..H] plus C gives seven entries [C,A,B,D,E,F,G]; [A,B] plus D
        // gives [D,A,B].
        if (subItem.alias == "不限" || subItem.alias == "全部") {
        } else {
            //取消所有选中
            mm.recentCity.map {
                it.isSelected = false
            }
            //小于8位
            if (mm.recentCity.size < 8) {
                mm.recentCity.add(0, subItem)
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
            // Resizes the region column as the history grid grows. The first entry brings in the
            // history row (-39 + 12 - 44 dp), and the fifth starts a second row of the four-column
            // grid (-40 dp).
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
        // When far down the list, it first jumps to item 10 so the smooth scroll covers at most
        // ten items.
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
        // Rebuilds the popup's list from scratch, with the location group first and every head
        // region after it.
        locationHistoryList?.clear()
        locationList?.run {
            locationHistoryList?.add(RegionItem(this, "定位/历史", null, null))
        }
        locationHistoryList?.addAll(headData?.region ?: arrayListOf())
        // With no region chosen, the location group is preselected. locationRegionItem is read
        // with !!, so ErrorLocate or getRegionByDevice must have set it.
        if (allFilter.region.value == null) {
            allFilter.region = locationRegionItem!!
        }

        val areaPopupWindow = locationHistoryList?.let { history ->
            AreaPopupWindow(mActivity, history, allFilter.region, allFilter.sub, isFromLocationBtn)
        }
        areaPopupWindow?.showAsDropDown(viewSep2)
        viewDim.visibility = View.VISIBLE
        tvArea.updateFilterTextViewStatus(FILTER_STATUS_OPEN)
        areaPopupWindow?.run {
            // Closing without a choice restores the label style from its current text.
            setOnDismissListener {
                viewDim.visibility = View.INVISIBLE

                if (tvArea.text != getString(R.string.platform_common_city)) {
                    tvArea.updateFilterTextViewStatus(FILTER_STATUS_FILTERED)
                } else {
                    tvArea.updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
                }
            }
            listener = (
                    object : AreaPopupWindow.OnRegionSelectedListener {
                        override fun onRegionSelected(region: RegionItem, subItem: SubItem, sub: SubItem?) {
                            mDefaultSubItem = subItem
                            tvArea.updateFilterTextViewStatus(FILTER_STATUS_OPEN)
                            //修改顶部地区选择
                            allFilter.region = region
                            allFilter.sub = subItem

                            // Label rules: with no codes, the default city text; with both codes,
                            // the region name; with only one code, the city item's name. Names
                            // over four characters are cut to three plus ....
                            if (TextUtils.isEmpty(region.code) && TextUtils.isEmpty(subItem.code)) {
                                tvArea.text = getString(R.string.platform_common_city)
                            } else if (!TextUtils.isEmpty(region.code) && !TextUtils.isEmpty(subItem.code)) {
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
                            // Marks the area tag whose id equals the city code, or the region code
                            // when the city has none. hasSelectedArea becomes true on a match but
                            // is not cleared here.
                            if (headData!!.highlighter.size > 0) {
                                headData!!.highlighter.forEachIndexed { index, highlighter ->
                                    if (highlighter.type == "2" || highlighter.type == "8") {
                                        var tv = (lin_filter2.getChildAt(index)) as TextView
                                        if (!TextUtils.isEmpty(subItem.code)) {
                                            if (TextUtils.equals(subItem.code, highlighter.id)) {
                                                tv.isSelected = true
                                                tv.paint.isFakeBoldText = true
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
                            // Dismisses first, which restores the label style, then reloads and
                            // asks for a store recommendation for the city code and location.
                            this@run.dismiss()
                            refresh(defaultSubItem = mDefaultSubItem)
                            mPresenter?.let {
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
        // Without head regions the popup cannot be built, so the user sees a toast and the head is
        // requested again.
        if (headData?.region != null) {
            getRegionByDevice(isFromLocationBtn)
        } else {
            ToastUtil3.showToast("数据初始化失败，请重试")
            getPresenter()!!.fetchListHead("doctor_list")
        }
    }

    /**
     * 筛选弹窗
     */
    private fun showFilterPopupWindow() {
        // Opens only when the filter group has children; otherwise it shows a toast and requests
        // the filter info again.
        if (allFilter.filterData != null && allFilter.filterData!!.children.isNotEmpty()) {
            expertFilterPopupWindow?.refreshView()
            expertFilterPopupWindow?.showAsDropDown(viewSep2)
            hideConsultAssistantDialog()
            viewDim.visibility = View.VISIBLE
            tvFilter.updateFilterRightTextViewStatus(FILTER_STATUS_OPEN)

        } else {
            ToastUtil3.showToast("数据初始化失败，请重试")
            getPresenter()!!.getSearchFilterInfo()
        }
    }

    /**
     * Empties orders and response on the query and reloads with the current city item. It then
     * resets the filter and category-filter label styles, the category-filter selection flags and
     * every area tag.
     */
    override fun onRefreshStart() {
        allFilter.orders = ""
        allFilter.response = ""
        HttpParams.response(-1)
        HttpParams.orders(-1)
        refresh(false, mDefaultSubItem)
        headData?.let { head ->
            tvFilter.updateFilterRightTextViewStatus(FILTER_STATUS_NORMAL)
            allFilter.categoryFilters.forEach {
                it.isSelected = false
            }
            head.highlighter?.forEachIndexed { index, highlighter ->
                if (highlighter.type == "2" || highlighter.type == "8") {
                    var child = lin_filter2.getChildAt(index)
                    if (child is TextView) {
                        child.isSelected = false //空集合，取消选中
                        child.paint.isFakeBoldText = false
                    }
                }
            }
            tvExpertCategoryFilter.updateFilterTextViewStatus(FILTER_STATUS_NORMAL)
        }
    }

    fun mockLocation(isClick: Boolean) {
        mPresenter?.let {
            it.smartRefresh.firstTip(false)
            it.mockLocation(isClick, it.smartRefresh)
        }
    }

    /**
     * With isShow true (the city-picker flow), 暂不 stores refuse_already and opens the area popup
     * without location. With isShow false (the list flow), 暂不 records the refusal and its time for
     * needShowLocationTipDialog. Both buttons reload the list, and 授权 also runs
     * getRegionByDevice(false).
     */
    private fun showLocationTipDialog(isShow: Boolean = false) {
        DialogBuilder(mContext).setCancelable(false).setTitle("允许“安心说”使用您的位置？").setMessage("开启定位权限将为您推荐附近的门店或咨询师")
                .setNegativeButton("暂不")
                {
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

        // In the list flow the tip is marked shown as soon as it opens, so the refusal check in
        // needShowLocationTipDialog applies from the next call.
        if (!isShow) {
            MMKV.defaultMMKV().encode("LOCATION_PERMISSION_TIP_SHOWN", true)
        }
    }

    /**
     * Sets the search word before any fetch: the related word when it is recommended and
     * non-empty, otherwise the typed word. setIsFromComplex must be called before this for these
     * values to be used.
     */
    override fun initDataAndEvent() {
        mContext = requireContext()
        mActivity = requireActivity()
        if (isFromComplex) {
            if (relatedWord.isNotEmpty() && isRecommendWords) {
                allFilter.searchWord = this.relatedWord
            } else {
                allFilter.searchWord = key_words //设置综合搜索词
            }
        }
        initViews()
    }

    /**
     * Built fresh from the head filters and tempFilter on each opening. Without head filters
     * pricePopup is null, and only the dim layer and the assistant change.
     */
    private fun showPricePopupWindow() {
        pricePopup = headData?.filters?.let { filters ->
            PricePopupWindow(requireContext(), filters, tempFilter, this)
        }
        pricePopup?.setOnDismissListener {
            requireView().findViewById<View>(R.id.viewDim).visibility = View.INVISIBLE
            showConsultAssistantDialog()
            // After the popup closes, the sort label reads as filtered whenever tempFilter has a
            // price range.
            if (tempFilter.priceRanges != null) {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSort), FILTER_STATUS_FILTERED)
            } else {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSort), FILTER_STATUS_NORMAL)
            }
        }
        pricePopup?.showAsDropDown(requireView().findViewById<View>(R.id.viewSep2))
        hideConsultAssistantDialog()
        requireView().findViewById<View>(R.id.viewDim).visibility = View.VISIBLE
    }

    /**
     * 排序弹窗收起时恢复遮罩并刷新排序按钮状态
     */
    private fun createSortPopupDismissListener(): PopupWindow.OnDismissListener =
        PopupWindow.OnDismissListener {
            // Reads sortData with !!, so this listener may only be attached once sort data exists.
            requireView().findViewById<View>(R.id.viewDim).visibility = View.INVISIBLE
            val sortData = allFilter.sortData!!
            handleSortViewLogic(if (sortData.hasConfirmedData) 1122 else 1121)
            showConsultAssistantDialog()
        }

    /**
     * 定位提示的点击：已有定位权限时直接处理，否则先申请定位权限
     */
    private fun createLocationTipClickListener(showAreaPopup: Boolean): View.OnClickListener =
        View.OnClickListener {
            // With permission already granted, the area flow records whether_location_auth and
            // opens the area popup as a location-button call; the other flow starts locating.
            if (XXPermissions.isGranted(
                    requireActivity(),
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            ) {
                if (showAreaPopup) {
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

                        // A partial grant counts as a refusal: it is recorded with its time, and
                        // in the area flow the popup opens without location.
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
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
                            // A permanent denial sends the user to the app's permission settings.
                            // Granting there continues the same way as a grant here.
                            if (never) {
                                ToastUtils.showShort("请到应用设置中开启定位权限以保证应用功能正常")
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
                                // A temporary denial records the refusal and its time, then opens
                                // the area popup without location or just reloads the list.
                                MMKV.defaultMMKV().encode("LOCATION_PERMISSION_REFUSE_TIME", System.currentTimeMillis())
                                ToastUtils.showShort("请到应用设置中开启定位权限以保证应用功能正常")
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

    /**
     * Fills the location group before opening the area popup. Only with showTip, permission and a
     * current fix does it use the real city, with locationCode -1 and the fix's region code.
     * Without a fix it starts locating instead, and every other case goes through ErrorLocate.
     */
    @SuppressLint("CheckResult")
    fun getRegionByDevice(showTip: Boolean) {
        if (showTip) {
            if (XXPermissions.isGranted(
                    requireActivity(),
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            ) {
                val location = LocationHelper.getLocation()
                if (location != null) {
                    locationList?.clear()
                    subLocationItem?.code = LocationHelper.getLocation()!!.cityCode
                    subLocationItem?.key = LocationHelper.getLocation()!!.cityCode
                    subLocationItem?.value = LocationHelper.getLocation()!!.city
                    subLocationItem?.locationCode = "-1"
                    subLocationItem?.let { locationList?.add(it) }
                    locationRegionItem = locationList?.let {
                        RegionItem(
                            it,
                            "定位/历史",
                            LocationHelper.getLocation()!!.regionCode,
                            LocationHelper.getLocation()!!.regionCode
                        )
                    }
                    // The group is inserted at the front only when history is empty or its first
                    // entry has a value without 定位. showAreaPoPup then rebuilds the list in any
                    // case.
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

        // Needs category data with children; otherwise it shows a toast and asks for the filter
        // info again.
        if (allFilter.categoryFilterData == null || allFilter.categoryFilterData?.children.isNullOrEmpty()) {
            ToastUtil3.show("数据初始化失败，请重试")
            getPresenter()!!.getSearchFilterInfo()
            return
        }

        expertCategoryFilterPopupWindow?.refreshSelectionState()
        expertCategoryFilterPopupWindow?.showAsDropDown(requireView().findViewById<View>(R.id.viewSep2))
        hideConsultAssistantDialog()
        requireView().findViewById<View>(R.id.viewDim).visibility = View.VISIBLE
        val view = requireView().findViewById<AppCompatTextView>(R.id.tvSubject)
        updateFilterTextViewStatus(view, FILTER_STATUS_OPEN)
    }

    /**
     * Extension shorthand. The JvmName keeps its JVM signature, (TextView, int), from clashing
     * with the member function of the same name.
     */
    @JvmName("updateFilterTextViewStatusExt")
    private fun TextView.updateFilterTextViewStatus(status: Int) = updateFilterTextViewStatus(this, status)

    /**
     * Same JvmName reason as the extension above, for the right-arrow variant.
     */
    @JvmName("updateFilterRightTextViewStatusExt")
    private fun TextView.updateFilterRightTextViewStatus(status: Int) = updateFilterRightTextViewStatus(this, status)

    /**
     * 更新筛选view状态
     */
    private fun updateFilterTextViewStatus(view: TextView, status: Int) {
        // All three statuses render bold. FILTER_STATUS_NORMAL uses the neutral colour and a gray
        // arrow, while FILTERED and OPEN look identical. Any other value leaves the view unchanged.
        when (status) {
            FILTER_STATUS_NORMAL -> {
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_color_242424))
                view.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.consult_ic_arrow_drwn_gray,
                        0
                )
            }
            FILTER_STATUS_FILTERED -> {
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_main_theme))
                view.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.consult_ic_arrow_drwn_en,
                        0
                )
            }
            FILTER_STATUS_OPEN -> {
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
        // Same scheme as updateFilterTextViewStatus, but with up and down arrow icons. FILTERED
        // and OPEN match here too.
        when (status) {
            FILTER_STATUS_NORMAL -> {
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_color_242424))
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_up_gray, 0)
            }
            FILTER_STATUS_FILTERED -> {
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.platform_main_theme))
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_down_blue, 0)
            }
            FILTER_STATUS_OPEN -> {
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
        // Clears every highlight tag, then selects each tag whose text equals a FilterItem value.
        // Matching is by display text, so a tag of any type with that text is selected.
        val linFilter2 = requireView().findViewById<LinearLayout>(R.id.lin_filter2)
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
                    if (child.text == ele.value) {
                        child.isSelected = true
                        child.paint.isFakeBoldText = true
                    }
                }
            }
        }
    }

    /**
     * Whole-screen failure: the loader shows the reload state, and the error block and the list
     * are hidden.
     */
    override fun fetchFailed(msg: String?) {
        isDoSearch = false
        isRecommend = false
        val vLoading = requireView().findViewById<LogoLoadingView>(R.id.v_loading)
        vLoading.showState(2, getString(R.string.consultant_reload_hint))
        vLoading.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvExperts).visibility = View.GONE
    }

    /**
     * No results. A related-word header already at index 0 is kept and shown alone. Otherwise the
     * empty state shows msg with the retry button hidden.
     */
    override fun fetchListEmpty(msg: String?) {
        this.isDoSearch = false
        this.isRecommend = false
        if (doctorList.size > 0) {
            val headItem = if (doctorList[0].is_head_view) doctorList[0] else null
            doctorList.clear()
            headItem?.run { doctorList.add(this) }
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

    /**
     * The full-screen reload state appears only while mExtras is null; otherwise the loaded items
     * stay. Either way paging stops and the last adapter item is redrawn.
     */
    override fun fetchListFailed(msg: String?) {
        this.isDoSearch = false
        this.isRecommend = false
        if (getPresenter()!!.mExtras == null) {
            val vLoading = requireView().findViewById<LogoLoadingView>(R.id.v_loading)
            vLoading.showState(
                    2,
                    getString(R.string.consultant_reload_hint))
            vLoading.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
        }
        this.hasMore = false
        doctorAdapter.setHasMore(false)
        doctorAdapter.notifyItemChanged(doctorAdapter.itemCount - 1)
    }

    /**
     * Two or more categories give the generic label, one gives its name. The label is styled
     * filtered while either category id list has entries, and type 1 highlight tags follow those
     * lists.
     */
    override fun onCategoriesSelected(signLit: ArrayList<String?>) {
        eightcategoryPopup?.dismiss()
        if (signLit.size > 0) {
            val categoryNames: String = signLit.joinToString(",") { s: String? -> s ?: "" }
            Analytics.ListenEventLogger.logEvent("consult_counselor_list_page",
                    "two_category_click",
                    categoryNames,
                    "app",
                    "")
            if (signLit.size > 1) {
                view!!.findViewById<AppCompatTextView>(R.id.tvSubject).text = getString(R.string.platform_common_category)
            } else {
                signLit[0]?.let { view!!.findViewById<AppCompatTextView>(R.id.tvSubject).text = it }
            }
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tvSubject).text = getString(R.string.platform_common_category)
        }
        if (isFromComplex && signLit.isNotEmpty()) {
            val categoryNames: String = signLit.joinToString(",") { s: String? -> s ?: "" }
            Analytics.ListenEventLogger.logAction("synthetical_search_result_page|consult_chooseItem_click", "困扰", categoryNames)
        }
        if (allFilter.categoryId2List.size > 0 || allFilter.categoryId3List.size > 0) {
            updateFilterTextViewStatus(view!!.findViewById<AppCompatTextView>(R.id.tvSubject), FILTER_STATUS_FILTERED)
        } else {
            updateFilterTextViewStatus(view!!.findViewById<AppCompatTextView>(R.id.tvSubject), FILTER_STATUS_NORMAL)
        }
        // headData is read with !!, so this needs the head to have arrived.
        for (i in 0 until headData!!.highlighter.size) {
            if (headData!!.highlighter[i].type == "1") {
                if (allFilter.categoryId2List.contains(headData!!.highlighter[i].id) ||
                        allFilter.categoryId3List.contains(headData!!.highlighter[i].id)) {
                    (view!!.findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView).isSelected = true
                } else {
                    (view!!.findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView).isSelected = false
                }
            }
        }
        refresh()
    }

    /**
     * Label clicks close the city panel at once and open their popup 300 ms later, while the area
     * label toggles the city panel instead. Each label also posts a RefreshEvent, which this class
     * has no handler for.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvArea -> {
                filtrateProps.put("filtrate_first", "地区")
                hideSoftInput();
                // A visible panel closes without applying a city. A hidden one opens with the dim
                // layer, marks the label open and hides the assistant.
                if (this.view!!.findViewById<ConstraintLayout>(R.id.cl_city).visibility == View.VISIBLE) {
                    closeCitySelectAndRefreshList()
                } else {
                    updateFilterTextViewStatus(this.view!!.findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_OPEN)
                    ViewUtils.visible(this.view!!.findViewById<ConstraintLayout>(R.id.cl_city))
                    ViewUtils.visible(this.view!!.findViewById<View>(R.id.viewDim))
                        hideConsultAssistantDialog()
                }
                EventBus.getDefault().post(RefreshEvent())
            }
            R.id.tvFilter -> {
                EventBus.getDefault().post(RefreshEvent())
                filtrateProps.put("filtrate_first", "筛选")
                hideSoftInput();
                // The popup opens 300 ms later, so closeCitySelectAndRefreshList below always runs
                // before it shows.
                this.view!!.findViewById<AppCompatTextView>(R.id.tvFilter).postDelayed({
                    showFilterPopupWindow()
                }, 300)
                closeCitySelectAndRefreshList()
            }
            R.id.viewDim -> closeCitySelectAndRefreshList()
            R.id.tvSort -> {
                EventBus.getDefault().post(RefreshEvent())
                filtrateProps.put("filtrate_first", "排序")
                hideSoftInput();
                // Same delayed pattern: the price popup opens after the city panel has closed.
                this.view!!.findViewById<AppCompatTextView>(R.id.tvSort).postDelayed({
                    onSortPriceClick()
                }, 300)
                closeCitySelectAndRefreshList()
            }
            R.id.tvSubject -> {
                EventBus.getDefault().post(RefreshEvent())
                filtrateProps.put("filtrate_first", "主题")
                hideSoftInput();
                // Same delayed pattern for the category popup.
                this.view!!.findViewById<AppCompatTextView>(R.id.tvSubject).postDelayed({
                    showeightCategoryPopupWindow()
                }, 300)
                closeCitySelectAndRefreshList()
            }
            R.id.ib_sort -> {
                EventBus.getDefault().post(RefreshEvent())
                hideSoftInput();
                val ibSort = this.view!!.findViewById<ImageButton>(R.id.ib_sort)
                // Same delayed pattern for the sort popup.
                ibSort.postDelayed({
                    showSortPopupWindow()
                }, 300)
                closeCitySelectAndRefreshList()
            }
            R.id.image_scroll_top -> {
                scrollToTop()
            }
            R.id.tv_guide -> {
                Analytics.ListenEventLogger.logAction("app_consult_list_page|app_consult_list_consult_guide_click ")
                // Opens the consultation guide page under the H5 base URL, with the menu shown.
                val params = H5Params(UrlConfig.h5BaseUrl() + "help/consultation/", "咨询指南").apply { showMenu = true }
                NewH5Activity.start(context, params)
            }
            R.id.btn_call ->{
                Analytics.ListenEventLogger.logAction("app_consult_list_page|app_consult_list_online_customer_click")
                P2PXiaoYiHelper.startP2PXiaoYi(mContext)
            }
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for bus events; onDestroy unregisters, so the registration covers the
        // fragment's lifetime.
        EventBus.getDefault().register(this)
        dataInitialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Releases the handler, the bottom-word subscription and every assistant dialog.
        mHandler = null
        bottomWordDisposable?.dispose()
        ConsultAssistantDialogUtils.instance.dismissAll()
    }

    override fun onDoctorListFetched(data: MutableList<DoctorItem>, isRefresh: Boolean) {
        // Puts doctorAdapter back if another adapter was set on the list.
        if (view!!.findViewById<RecyclerView>(R.id.rvExperts).adapter != doctorAdapter) {
            view!!.findViewById<RecyclerView>(R.id.rvExperts).adapter = doctorAdapter
        }
        // A refresh replaces the list and a later page appends to it. Fewer than 10 items ends
        // paging, e.g. 7 items set hasMore false while 10 keep it true, and an empty page also
        // ends it.
        if (isRefresh) doctorList.clear()
        if (data.size > 0) {
            if (data.size < 10) {
                hasMore = false
                doctorAdapter.setHasMore(false)
            } else {
                hasMore = true
                doctorAdapter.setHasMore(true)
            }
        } else {
            hasMore = false
            doctorAdapter.setHasMore(false)
        }
        if (data.size != 0) doctorList.addAll(data)
        // Runs after the new items are added, so the related-word header returns to index 0 after
        // a refresh cleared it.
        addRelativeWords()
        doctorAdapter.notifyDataSetChanged()
        isDoSearch = false
        isRecommend = false
        view!!.findViewById<LogoLoadingView>(R.id.v_loading).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.rvExperts).visibility = View.VISIBLE
        pageDoctorIds = data.joinToString(",") { doctor -> doctor.id }
        Analytics.ListenEventLogger.logEvent("consult_counselor_list_page",
                "consult_counselor_list_page_visit",
                pageDoctorIds, sign2, "app")
        // Exposure event with this page's ids, tagged with the search-result part when the list
        // came from the complex search.
        if (isFromComplex) run {
            EventTracker.onEvent("doctor_ae", hashMapOf(
                    "part" to "synthetical_search_result_page",
                    "position" to "doctor_list",
                    "doctor_ids" to data.map { it.id },
                    "business_type" to 1,
                    "element" to ""
            ))
        } else {
            EventTracker.onEvent("doctor_ae", hashMapOf(
                    "part" to "consult_counselor_list_page",
                    "position" to "consult_counselor_list",
                    "doctor_ids" to data.map { it.id },
                    "business_type" to 1,
                    "element" to ""
            ))
        }
    }

    override fun onFilterConfirmed() {
        updateFilterTextViewStatus(view!!.findViewById<AppCompatTextView>(R.id.tvFilter), FILTER_STATUS_OPEN)
        // Tracks the staged choices as one comma-joined string: show type, then enquiries, ages,
        // doctorEdu and others.
        filtrateProps.put("filtrate_second", tempFilter.showType.value + "," + tempFilter.enquiries.map { it.value }.joinToString(",") + "," + tempFilter.ages.map { it.value }.joinToString(",") + "," + tempFilter.doctorEdu.map { it.value }.joinToString(",") + "," + tempFilter.others.map { it.value }.joinToString(","))
        TrackUtils.track("Filtrate", filtrateProps)
        if (tempFilter.specialityCrowd.size > 0) {
            val specialityCrowds = tempFilter.specialityCrowd.joinToString(",") { specialityItem -> specialityItem.specialityCrowd }
            Analytics.ListenEventLogger.logEvent("consult_filter_page",
                    "goodat_crowd_click",
                    specialityCrowds,
                    "app", "")
        }
        if (isFromComplex) run {
            Analytics.ListenEventLogger.logAction("synthetical_search_result_page|consult_chooseItem_click", "筛选",
                    tempFilter.showType.value + "," + tempFilter.enquiries.map { it.value }.joinToString(",") + "," + tempFilter.ages.map { it.value }.joinToString(",") + "," + tempFilter.doctorEdu.map { it.value }.joinToString(",") + "," + tempFilter.others.map { it.value }.joinToString(","))
        }
        // Copies the staged filter. Lists are cleared and refilled, so allFilter keeps its own
        // list objects. showType, the price fields and reorder are assigned, so they share objects
        // with tempFilter.
        allFilter.showType = tempFilter.showType
        allFilter.enquiries.clear()
        allFilter.enquiries.addAll(tempFilter.enquiries)
        allFilter.sorStyle.clear()
        allFilter.sorStyle.addAll(tempFilter.sorStyle)
        allFilter.ages.clear()
        allFilter.ages.addAll(tempFilter.ages)
        allFilter.doctorEdu.clear()
        allFilter.doctorEdu.addAll(tempFilter.doctorEdu)
        allFilter.specialityCrowd.clear()
        allFilter.specialityCrowd.addAll(tempFilter.specialityCrowd)
        allFilter.others.clear()
        allFilter.others.addAll(tempFilter.others)
        allFilter.title.clear()
        allFilter.title.addAll(tempFilter.title)
        allFilter.priceRanges = tempFilter.priceRanges
        allFilter.priceRangesView = tempFilter.priceRangesView
        allFilter.reorder = tempFilter.reorder
        // The filter map, with is_consult_advisor set to null, is stored in
        // ExpertFilter.LastFilter on a background thread.
        Executors.newCachedThreadPool().execute {
            ExpertFilter.LastFilter = allFilter.toFilterMap().apply { put("is_consult_advisor", null) }
        }
        // Then the filter label, the highlight tags for others and page one are updated.
        filterLabelSet()
        updateOtherViews(allFilter.others)
        refresh()
    }

    override fun onHeadFetched(headData: HeadData?) {
        // Stores the head even when it is null. The block below runs only for a non-null head, but
        // initCitySelect is called in both cases and checks regions itself.
        this.headData = headData
        headData?.run {
            // The default show type is the entry at initShowType.
            allFilter.showType = filters.showType[initShowType]
            // 高亮模块
            if (highlighter.size > 0) {
                initHotViews(requireView().findViewById<LinearLayout>(R.id.lin_filter2), highlighter)
            }
            // Each of the first eight cates fills one category list in fixed order. Names longer
            // than four characters span 2, others 1, and the flag argument is true for the first
            // 13 children (index 0 to 12). cates must hold at least eight entries, and the lists
            // are appended to, not cleared.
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

        initCitySelect()
    }

    /**
     * Tracks the range when the list came from the complex search, marks the sort label filtered,
     * applies the range and reloads.
     */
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
        updateFilterTextViewStatus(requireView().findViewById(R.id.tvSort), FILTER_STATUS_FILTERED)
        allFilter.priceRanges = priceRange
        refresh(isShowRefresh = false)
    }

    /**
     * Removes the price range from allFilter and reloads.
     */
    override fun onPriceReset() {
        allFilter.priceRanges = null
        refresh()
    }

    /**
     * On the first resume after onCreate, it asks for location (through the tip or directly),
     * starts the head requests and loads page one, in that order.
     */
    override fun onResume() {
        super.onResume()
        if (!dataInitialized) {
            if (needShowLocationTipDialog()) {
                showLocationTipDialog()
            } else {
                getUserLocation(false)
            }
            initData()
            refresh(isShowRefresh = false, defaultSubItem = mDefaultSubItem)
            dataInitialized = true
        } else if (!needRefresh) {
            needRefresh = true
        }
        // orderToPayTime is a millisecond timestamp stored as a string, and an empty value means
        // 0. The prompt is requested only when the page is visible, no prompt dialog is showing,
        // the user is logged in and that time has passed.
        val flagTimeStr = SpUtils.getString("orderToPayTime")
        val flagTime = if (TextUtils.isEmpty(flagTimeStr)) {
            0L
        } else {
            flagTimeStr!!.toLong()
        }
        if (isShow && (consultSubPayDialog == null || consultSubPayDialog?.isShowing != true)
                && ServiceLocator.getService(IUserService::class.java).isLogin()
                && flagTime < System.currentTimeMillis()) {
            getPresenter()!!.fetchPromptPayment()
        }

        //访问事件
        Analytics.logEvent("app_consult_list_page|app_consult_list_page_visit")
        Analytics.logEvent("daoyi_advertisement_page|daoyi_advertisement_visit", "6")
        EventTracker.onEvent("page_visit", hashMapOf(
                "part" to "consult_counselor_list_page",
                "position" to "",
                "element" to ""))
    }

    /**
     * Routes each filter group by id. Each popup is created only the first time its group has
     * children, so later calls update allFilter but keep the popups built from the first data.
     */
    override fun onSearchFilterInfo(filterData: ArrayList<ExpertCategoryItem>) {
        allFilter.allFilterData = filterData
        filterData.forEach {
            when {
                it.id == ExpertFilterType.DOCTOR_TAGS.value -> {
                    allFilter.categoryFilterData = it
                    if (allFilter.categoryFilterData != null && allFilter.categoryFilterData!!.children.isNotEmpty() && expertCategoryFilterPopupWindow == null) {
                        expertCategoryFilterPopupWindow = ExpertCategoryFilterPopupWindow(mContext, allFilter.categoryFilterData!!.children, isFromComplex = isFromComplex)
                        expertCategoryFilterPopupWindow!!.setFilterSelectListener(object : FilterCallback {
                            override fun onFilterReset() {
                                allFilter.categoryFilterData!!.hasConfirmedData = false
                                handleCategoryTextLogic(null)
                                checkHotTagState()
                                refresh()
                            }

                            override fun onFilterSelectCompleted(resultList: ArrayList<ExpertCategoryItem>, list: ArrayList<String>?) {
                                // A confirmed selection sets the flag, label text and hot-tag
                                // states, then reloads.
                                allFilter.categoryFilterData!!.hasConfirmedData = resultList.isNotEmpty()
                                handleCategoryTextLogic(resultList)
                                checkHotTagState()
                                refresh()
                            }
                        })
                        expertCategoryFilterPopupWindow?.setOnDismissListener { onCategoryFilterDismiss() }
                        expertCategoryFilterPopupWindow?.isClippingEnabled = false
                    }
                }
                it.id == ExpertFilterType.DOCTOR_FILTERS.value -> {
                    allFilter.filterData = it
                    if (allFilter.filterData != null && allFilter.filterData!!.children.isNotEmpty() && expertFilterPopupWindow == null) {
                        expertFilterPopupWindow = ExpertFilterPopupWindow(mContext, allFilter.filterData!!.children)
                        expertFilterPopupWindow!!.setFilterSelectListener(object : FilterCallback {
                            override fun onFilterReset() {
                                allFilter.filterData!!.hasConfirmedData = false
                                handleFilterTextLogic(null)
                                checkHotTagState()
                                refresh()
                            }

                            override fun onFilterSelectCompleted(resultList: ArrayList<ExpertCategoryItem>, list: ArrayList<String>?) {
                                allFilter.filterData!!.hasConfirmedData = resultList.isNotEmpty()
                                handleFilterTextLogic(resultList)
                                checkHotTagState()
                                refresh()
                                if (isFromComplex) {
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
                        expertFilterPopupWindow?.setOnDismissListener { onFilterDismiss() }
                        expertFilterPopupWindow?.isClippingEnabled = false
                    }
                }
                it.id == ExpertFilterType.DOCTOR_SORTS.value -> allFilter.sortData = it
                it.id == ExpertFilterType.DOCTOR_TIPS.value -> {
                    allFilter.hotFilterData = it
                    // The hot-tag list comes from the tips group's children.
                    expertHotTagAdapter.setNewData(allFilter.hotFilterData!!.children)
                }
            }
        }
    }

    /**
     * Uses the same label rules as the sort tag. Type 3 tags are selected when their value equals
     * the chosen sort's value.
     */
    override fun onSortItemSelected(sortItem: ReorderItem) {
        Analytics.logEvent("app_consult_list_page|app_consult_list_sort_click", sortItem.value ?: "")
        if (sortItem.value?.contains("综合排序") == true) {
            requireView().findViewById<AppCompatTextView>(R.id.tvSort).text = "排序"
        } else {
            if ((sortItem.value?.length ?: 0) > 4) {
                requireView().findViewById<AppCompatTextView>(R.id.tvSort).text = "${sortItem.value?.substring(0, 3)}..."
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvSort).text = sortItem.value
            }
        }


        if (headData!!.highlighter.size > 0) {
            for (i in 0 until headData!!.highlighter.size) {
                val highlighterItem = headData!!.highlighter[i]
                if (highlighterItem.type == "3") {
                    val tv = (requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView)
                    if (TextUtils.equals(sortItem.value, headData!!.highlighter[i].value)) {
                        tv.isSelected = true
                        tv.paint.isFakeBoldText = true
                        hasSelectedSort = true
                    } else {
                        tv.isSelected = false
                        tv.paint.isFakeBoldText = false
                    }
                }
            }
        }

        updateFilterTextViewStatus(requireView().findViewById(R.id.tvSort), FILTER_STATUS_OPEN)
        ToastUtil2.show("sortItem key: ${sortItem.key} sortItem value: ${sortItem.value}")

        // filtrateProps is one shared object, so keys put here stay in it for later track calls.
        filtrateProps.put("filtrate_second", sortItem.value)

        TrackUtils.track("Filtrate", filtrateProps)


        // Applied after the tracking calls; then the popup closes and page one reloads.
        allFilter.reorder = sortItem
        sortPopup?.dismiss()
        refresh()
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_expert_list
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible while resumed starts the stay timer and runs onResume again, so the
        // visit events and the payment check fire again. Any other call reports the time since
        // startTime once a start has been recorded.
        isShow = isVisibleToUser
        if (isShow && isResumed) {
            startTime = System.currentTimeMillis()
        } else {
            if (startTime != 0L) {
                endTime = System.currentTimeMillis()
                // reports how long the list page stayed visible
                Analytics.reportEvent(
                    "app_consult_list_page|ydl_user_consult_page_stay_visit",
                    (endTime - startTime).toString()
                )
            }
        }
        if (isShow && isResumed) {
            onResume()
        }
    }

    /**
     * Loads only while the fragment is attached to an activity.
     */
    override fun showImage(imgUrl: String?, imgView: ImageView) {
        if (isAdded)
            ImageLoader.load(activity, imgUrl, imgView)
    }

    override fun initDataAndEventLazy() {
    }

	override fun onRecommendStore(recommendStoreBean: RecommendStoreBean?) {
	}

    @SuppressLint("CheckResult")
    override fun onFunctionWordFetched(wordBean: List<BottomWordItem>) {
    }

    override fun consultTopBannerBean(consultExpertListTopAdBean: ConsultTopAdBean) {
    }

    override fun localData() {
    }

    override fun createPresenter(): ExpertSearchPresenter {
        return ExpertSearchPresenter()
    }

    /**
     * Pairs with hideConsultAssistantDialog: popups hide the assistant when they open and bring it
     * back when they close.
     */
    private fun showConsultAssistantDialog() {
        ConsultAssistantDialogUtils.instance
            .onOriginChanged(mActivity, "home_index")
    }

    private fun hideConsultAssistantDialog() {
        ConsultAssistantDialogUtils.instance.dismissHomeDialog()
    }

    override fun showImage(imgUrl: String?, imageView: ImageView, options: ImageOptions) {
        if (isAdded)
            ImageLoader.load(activity, imgUrl, imageView, options)
    }

    override fun showImage(
        imgUrl: String?,
        imgView: ImageView,
        width: Int,
        height: Int,
        options: ImageOptions
    ) {
        if (isAdded)
            ImageLoader.load(activity, imgUrl, imgView, width, height, options)
    }

    override fun showRefreshLayout() {}

    override fun showPromptPayment(promptPaymentBean: PromptPaymentBean) {
        // A zero toPayTime shows nothing. Otherwise the dialog is shown and the reference is
        // dropped on dismiss.
        if (promptPaymentBean.toPayTime != 0L) {
            consultSubPayDialog = activity?.let { ConsultSubPayDialog(it, promptPaymentBean) }
            consultSubPayDialog?.show()
            consultSubPayDialog?.setOnDismissListener {
                consultSubPayDialog = null
            }
        }
    }

    fun showSortPopupWindow() {
        // Built once, the first time sort data has children, and its callbacks are attached only
        // then. Each call shows it under the separator with the open icon.
        if (allFilter.sortData != null && allFilter.sortData!!.children.isNotEmpty()) {
            if (expertSortPopupWindow == null) {
                expertSortPopupWindow = ExpertSortPopupWindow(
                    mContext,
                    allFilter.sortData!!.children
                )

                expertSortPopupWindow!!.setFilterCallback(object : FilterCallback {
                    override fun onFilterSelectCompleted(
                        resultList: ArrayList<ExpertCategoryItem>,
                        list: ArrayList<String>?
                    ) {
                        // Any confirmed entry switches the icon to selected and reloads; an empty
                        // result returns it to unselected.
                        allFilter.sortData!!.hasConfirmedData = resultList.isNotEmpty()

                        handleSortViewLogic(
                            if (resultList.isNotEmpty())
                                1122
                            else
                                1121
                        )

                        refresh()
                    }

                    override fun onFilterReset() {
                    }
                })

                expertSortPopupWindow?.setOnDismissListener {
                    handleSortViewLogic(
                        if (allFilter.sortData?.hasConfirmedData == true)
                            1122
                        else
                            1121
                    )
                    view!!.findViewById<View>(R.id.viewDim).visibility = View.GONE
                    showConsultAssistantDialog()
                }

                expertSortPopupWindow?.isClippingEnabled = false
            }

            expertSortPopupWindow?.showAsDropDown(
                view!!.findViewById<View>(R.id.viewSep2)
            )
            handleSortViewLogic(1123)
            hideConsultAssistantDialog()
            view!!.findViewById<View>(R.id.viewDim).visibility = View.VISIBLE
            return
        }
        // Without sort data, it shows a toast and asks for the filter info again.
        ToastUtil3.show("数据初始化失败，请重试")
        getPresenter()!!.getSearchFilterInfo()
    }

    /**
     * The greenrobot bus calls onEventMainThread methods on the main thread. This one reloads page
     * one without a default city item.
     */
    fun onEventMainThread(event: ExpertListRefreshEvent) {
        refresh(false, null)
    }

    /**
     * Swipe-to-refresh reloads with the current city item.
     */
    override fun onRefresh() {
        refresh(false, mDefaultSubItem)
    }

    /**
     * Retry from the loading view hides the list, shows the loader and reloads without a default
     * city item.
     */
    private fun initNetLossView() {
        view!!.findViewById<LogoLoadingView>(R.id.v_loading)
            .setListener(object : LogoLoadingView.Listener {
                override fun onRetry() {
                    view!!.findViewById<RecyclerView>(R.id.rvExperts).visibility = View.GONE
                    view!!.findViewById<LogoLoadingView>(R.id.v_loading).visibility =
                        View.VISIBLE
                    view!!.findViewById<LinearLayout>(R.id.ll_network_error).visibility =
                        View.GONE
                    view!!.findViewById<LogoLoadingView>(R.id.v_loading).showLoading(
                        1,
                        null
                    )
                    refresh(false, null)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Only stored here; refresh reads it.
     */
    fun setHeaderPage(headerPage: String) {
        this.headerPage = headerPage
    }

    fun setHeaderPosition(headerPosition: String) {
        this.headerPosition = headerPosition
    }

    /**
     * Entry from the complex search page: the search word and its related word go to the list.
     */
    fun setIsFromComplex(isFromComplex: Boolean, keyWords: String, relatedWord: String, isRecommendWords: Boolean): ExpertListFragment {
        // Returns this so it can be chained when the fragment is created. It must run before
        // initDataAndEvent, which reads these words.
        this.isFromComplex = isFromComplex
        this.key_words = keyWords
        this.relatedWord = relatedWord
        this.isRecommendWords = isRecommendWords
        return this
    }
}

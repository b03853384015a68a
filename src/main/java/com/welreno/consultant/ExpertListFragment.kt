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
import com.welreno.consultant.ui.view.ExpertSortPopupWindow2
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

/**
 * Expert list screen that implements the city, filter, refresh and event callbacks itself, so
 * popups and the presenter report back to this fragment.
 */
class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(), View.OnClickListener, ExpertListView, CityListener, FilterCallback2, BjEventCallback,
    SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {
    private lateinit var mActivity: FragmentActivity
    private lateinit var mContext: Context
    private lateinit var doctorAdapter: ExpertSearchAdapter
    private lateinit var expertHotTagAdapter: ExpertHotTagAdapter
    private lateinit var onScrollListener: EndlessRecyclerViewScrollListener

    internal lateinit var abroadAdapter: CitySelectAdapter
    internal lateinit var popularAdapter: CitySelectAdapter
    internal lateinit var rvRegion: RecyclerView
    private var rvRegionHeight: Int = 0

    private var dataInitialized = false //数据是否已经初始化过
    private var hasSelectedArea = false//城市是否被选择过
    private var hasSelectedSort = false//排序是否被选择过

    private var headData: HeadData? = null
    private var isShow = false
    private var isDoSearch = false

    private var consultSubPayDialog: ConsultSubPayDialog? = null
    private var mDefaultSubItem: SubItem? = null
    private var mConsultantTopAdapter: ConsultantTopAdapter? = null
    private var mHandler: Handler? = null

    private var endTime: Long = 0
    private var startTime: Long = 0
    private var initShowType: Int = 0
    private var isRecommend = false
    private lateinit var bottomWordlist: MutableList<BottomWordItem>
    private var bottomWordDisposable: Disposable? = null

    private var mIdssign1: String = ""

    internal var subLocationItem: SubItem? = SubItem()
    internal var locationList: ArrayList<SubItem>? = arrayListOf()
    internal var locationHistoryList: ArrayList<RegionItem>? = arrayListOf()
    internal var locationRegionItem: RegionItem? = null

    private var pricePopup: PricePopupWindow? = null
    private var sortPopup: ExpertSortPopupWindow2? = null
    private var expertSortPopupWindow: ExpertSortPopupWindow? = null
    private var expertFilterPopupWindow: ExpertFilterPopupWindow? = null
    private var eightcategoryPopup: EightCategoryPopupWindow? = null
    private var expertCategoryFilterPopupWindow: ExpertCategoryFilterPopupWindow? = null


    companion object {
        const val HOT_SEARCH_DOCTOR_NAME = "hot_search_doctor_name"

        // 过滤器状态
        private const val FILTER_STATUS_NORMAL = 0
        private const val FILTER_STATUS_FILTERED = 1
        private const val FILTER_STATUS_OPEN = 2

        // 排序状态
        private const val SORT_STATUS_NORMAL = 1121
        private const val SORT_STATUS_FILTERED = 1122
        private const val SORT_STATUS_OPEN = 1123
        /**
         * This flag lives in the companion, so every instance of this fragment shares it.
         */
        private var needRefresh = true
        fun getNeedRefresh(): Boolean {
            return needRefresh
        }

        fun setNeedRefresh(value: Boolean) {
            needRefresh = value
        }
    }

    internal var isFromComplex: Boolean = false
    private var key_words: String = ""
    private var relatedWord: String = ""             //相关词，搜索置顶位置的卡片
    private var isRecommendWords: Boolean = false
    private var headerPage: String = ""
    private var headerPosition: String = ""

    /**
     * This filter is the one searches apply, and city selection writes its region and sub.
     */
    internal val allFilter = ExpertFilter()

    private val tempFilter = ExpertFilter()

    internal val doctorList = arrayListOf<DoctorItem>()

    internal var hasMore = true
    private val props1 = JSONObject()

    private var sign2: String = ""

    // 定位失败时，以未授权提示项作为“定位/历史”分组并弹出地区选择
    internal fun ErrorLocate(z: Boolean) {
        // The list is rebuilt to hold exactly one entry: the authorization prompt, with no code or
        // key.
        locationList?.clear()
        subLocationItem?.code = null
        subLocationItem?.key = null
        subLocationItem?.value = "开启授权，获得定位城市"
        subLocationItem?.locationCode = "NotAuth"
        subLocationItem?.let { locationList?.add(it) }
        // locationRegionItem is replaced even when nothing is inserted into the history.
        val regionItem = locationList?.let { RegionItem(it, "定位/历史", null, null) }
        locationRegionItem = regionItem
        if (regionItem != null) {
            // If the first history group already has no value or is a location group, no new group
            // is inserted, so index 0 never holds two location groups. A null history list also
            // ends here, because its first value reads as null.
            if (locationHistoryList?.isEmpty() != true) {
                val firstValue = locationHistoryList?.get(0)?.value
                if (firstValue == null || firstValue.contains("定位")) {
                    showAreaPoPup(z)
                    return
                }
            }
            locationHistoryList?.add(0, regionItem)
        }
        showAreaPoPup(z)
    }

    private fun addRelativeWords() {
        if (isFromComplex) {
            if (isRecommendWords) {
                if (key_words.isNotEmpty() && relatedWord.isNotEmpty() && key_words != relatedWord) {
                    // At most one head card is kept, and always at index 0. An existing one is
                    // replaced; otherwise one is inserted before the first doctor.
                    if (doctorList.size > 0 && doctorList[0].is_head_view) {
                        doctorList[0] = DoctorItem(true, key_words, relatedWord)
                    } else if (doctorList.size > 0) {
                        doctorList.add(0, DoctorItem(true, key_words, relatedWord))
                    } else {
                        doctorList.add(DoctorItem(true, key_words, relatedWord))
                    }
                } else {
                    // A leftover head card is dropped when there is no usable related word or it
                    // equals the keywords.
                    if (doctorList.size > 0 && doctorList[0].is_head_view) {
                        doctorList.removeAt(0)
                    }
                }

                // The listener is set again on every call. Choosing a related word replaces the
                // search word and refreshes with isFromNet = false.
                doctorAdapter.clickCount = 0
                doctorAdapter.setIsRecommendWords(isRecommendWords)
                doctorAdapter.setOnClickLister(object : ExpertSearchAdapter.OnClickListener {
                    override fun onClick(searchWords: String) {
                        allFilter.searchWord = searchWords
                        refresh(isFromNet = false)
                    }
                })
            }
        }
    }

    // 根据筛选弹窗同步热门标签的选中状态
    private fun checkHotTagState() {
        // The category popup's state wins, and the filter popup is asked only when the category
        // popup returns null for the tag id. Both popups must already exist because they are
        // dereferenced with !!. A tag neither popup knows keeps its current selection.
        for (item in expertHotTagAdapter.data) {
            val categorySelected = expertCategoryFilterPopupWindow!!.getTagSelected(item.id)
            if (categorySelected != null) {
                item.selected = categorySelected
            } else {
                val filterSelected = expertFilterPopupWindow!!.getTagSelected(item.id)
                if (filterSelected != null) {
                    item.selected = filterSelected
                }
            }
        }
        expertHotTagAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    internal fun closeCitySelectAndRefreshList(z: Boolean, subItem: RegionItem?, bean: SubItem?) {
        ViewUtils.gone(requireView().findViewById<ConstraintLayout>(R.id.cl_city))
        ViewUtils.gone(requireView().findViewById<View>(R.id.viewDim))

        showConsultAssistantDialog()
        // z true applies the chosen city to the filter and reloads. z false only restores the
        // label style and leaves the filter unchanged.
        if (z) {
            if (subItem == null && bean == null) {
                requireView().findViewById<AppCompatTextView>(R.id.tvArea).text = getString(R.string.platform_common_city)
            } else {
                // "全部" or "不限" under a region stands for the whole region, so the label shows the
                // region name instead.
                if (bean?.value == "全部" || bean?.value == "不限") {
                    requireView().findViewById<AppCompatTextView>(R.id.tvArea).text = subItem?.value
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tvArea).text = bean?.value
                }
            }
            // The label counts as filtered whenever its text differs from the default city text.
            if (requireView().findViewById<AppCompatTextView>(R.id.tvArea).text != getString(R.string.platform_common_city)) {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_FILTERED)
            } else {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_NORMAL)
            }

            mDefaultSubItem = bean
            // Empty objects replace null, so the filter never holds a null region or sub.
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
            // headData must be set before this runs. Each highlighter entry sits at the same index
            // as its child in lin_filter2, and only types "2" and "8" are matched against the
            // chosen city.
            if (headData!!.highlighter.size > 0) {
                headData!!.highlighter.forEachIndexed { index, it ->
                    if (it.type == "2" || it.type == "8") {
                        val childAt = requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(index) as TextView
                        // With no sub code the tag is matched by region code, otherwise by sub
                        // code. hasSelectedArea is only set to true here and never cleared.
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
            refresh(item = mDefaultSubItem)
            // The location is sent as "longitude,latitude", e.g. "120.15,30.28", or as an empty
            // string when no location is known. The store code is empty when no sub item was
            // chosen.
            mPresenter?.recommendStore(mDefaultSubItem?.code ?: "", if (LocationHelper.getLocation() != null) LocationHelper.getLocation()!!.longitude.toString() + "," + LocationHelper.getLocation()!!.latitude else "")
        } else {
            if (requireView().findViewById<AppCompatTextView>(R.id.tvArea).text != getString(R.string.platform_common_city)) {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_FILTERED)
            } else {
                updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvArea), FILTER_STATUS_NORMAL)
            }
        }
    }
}

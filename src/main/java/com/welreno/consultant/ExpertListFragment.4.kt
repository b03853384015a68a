package com.welreno.consultant

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mmkv.MMKV
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.ui.LogoLoadingView
import com.welreno.consultant.adapter.CitySelectAdapter
import com.welreno.consultant.adapter.CitySelectAllSubAdapter
import com.welreno.consultant.adapter.CitySelectRegionAdapter
import com.welreno.consultant.adapter.ExpertSearchAdapter
import com.welreno.consultant.bean.ConsultantRecentCity
import com.welreno.consultant.model.bean.SubItem

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import ext.gone

import location.LocationHelper

import listener.BjEventCallback
import listener.CityListener
import listener.FilterCallback2
import listener.OnCitySelectListener

import filter.RegionItem
import filter.ExpertFilter
import filter.HighlighterItem

import com.obtenia.ydlcommon.utils.Analytics

import com.welreno.common.tools.DimenUtils

import dialog.DialogBuilder

class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(),
    View.OnClickListener, ExpertListView, CityListener,
    FilterCallback2, BjEventCallback,
    SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {

    /**
     * One flag is shared by every instance in the process and is not persisted.
     */
    companion object{
        private var needRefresh = false
        fun getNeedRefresh() = ExpertListFragment.needRefresh
        fun setNeedRefresh(needRefresh:Boolean) {
            ExpertListFragment.needRefresh = needRefresh
        }
    }

    lateinit var rvRegion: RecyclerView
    private var rvRegionHeight = 0
    private lateinit var doctorAdapter: ExpertSearchAdapter
    lateinit var popularAdapter:CitySelectAdapter
    lateinit var abroadAdapter:CitySelectAdapter

    val allFilter = ExpertFilter()

    private var initShowType = 0

    private fun onResetClick1(
        regionAdapter: CitySelectRegionAdapter,
        allSubAdapter: CitySelectAllSubAdapter,
        historyCityAdapter: CitySelectAdapter,
        view: View,
    ) {
        // A reset clears the selection in every city adapter and sets the location city back to
        // the normal colour.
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
        // Tapping the region that is already selected does nothing. Otherwise exactly one region
        // ends up selected, and the sub list scrolls to the same index, so both lists must share
        // their positions.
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

    private fun onAbroadCityClick(
        allSubAdapter: CitySelectAllSubAdapter,
        it: ArrayList<Any>,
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
        // The second element of this list is cast to RegionItem without a check; any other type
        // there throws ClassCastException.
        val region = it[1] as RegionItem
        val subItem = abroadCityData[position]
        closeCitySelectAndRefreshList(true, region, subItem)
        // Only the first abroad entry gets the region name in alias, after the list refresh but
        // before saving, so the history record carries it; onHistoryCityClick reads alias back for
        // a "全部" entry.
        if (position == 0) {
            subItem.alias = region.value
        }
        saveCitySearchRecord(consultantRecentCity.element, subItem, historyCityAdapter)
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_1c212d)
        )
    }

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
        // A popular city carries no region, so only the city is applied.
        closeCitySelectAndRefreshList(true, null, subItem)
        saveCitySearchRecord(consultantRecentCity.element, subItem, historyCityAdapter)
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_1c212d)
        )
        popularAdapter.selectedItem(position)
        allSubAdapter.resetLastSelect()
        abroadAdapter.resetSelect()
    }

    private fun onClearHistoryClick(
        rvRegionLayoutParams:ConstraintLayout.LayoutParams,
        consultantRecentCity:Ref.ObjectRef<ConsultantRecentCity>,
        historyCityAdapter: CitySelectAdapter,
        view: View,
    ) {
        DialogBuilder(requireActivity())
            .setTitle("")
            .setMessage("确认删除全部历史记录？")
            .setNegativeButton("取消") { onClearHistoryCancel(it) }
            .setPositiveButton("确认") {
                // Clearing history gives the region list its fixed 346dp height and the divider a
                // 12dp top margin.
                rvRegionHeight = DimenUtils.dp2px(346f)
                rvRegionLayoutParams.height = rvRegionHeight
                rvRegion.layoutParams = rvRegionLayoutParams
                val params =
                    (this.view!!.findViewById<View>(R.id.v_history_city_line).layoutParams as LinearLayout.LayoutParams)
                params.topMargin = DimenUtils.dp2px(12f)
                this.view!!.findViewById<View>(R.id.v_history_city_line).layoutParams = params
                // The emptied list is written back under "recent_city" before the adapter and
                // views update, so the cleared history survives a restart.
                consultantRecentCity.element.recentCity.clear()
                // save cache
                MMKV.defaultMMKV()
                    .encode("recent_city", consultantRecentCity.element)
                historyCityAdapter.notifyDataSetChanged()
                this.view!!.findViewById<TextView>(R.id.tv_history_city).gone()
                this.view!!.findViewById<RecyclerView>(R.id.rv_history_city).gone()
            }.show()
    }

    private fun onLocationCityClick(
        consultantRecentCity:Ref.ObjectRef<ConsultantRecentCity>,
        historyCityAdapter: CitySelectAdapter,
        view: View,
    ) {
        val subItem = SubItem()
        // getLocation() is called for each field. With no location, value, code and key are all
        // null.
        subItem.value = LocationHelper.getLocation()?.city?.removeSuffix("市")
        subItem.code = LocationHelper.getLocation()?.cityCode
        subItem.key = LocationHelper.getLocation()?.cityCode
        subItem.isSelected = true
        // The location entry is the only one drawn in the highlight colour; every other city
        // handler sets it back to color_1c212d.
        this.view!!.findViewById<TextView>(R.id.tv_location_city).setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.color_52b5f9)
        )
        closeCitySelectAndRefreshList(true, null, subItem)
        saveCitySearchRecord(consultantRecentCity.element, subItem, historyCityAdapter)
    }

    private fun onLocateClick(view: View) {
        // When the tip dialog is due, it is shown instead of locating. Locating starts only when
        // no tip is needed.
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
        // For a "全部" entry the list is filtered by the whole region, so a RegionItem is rebuilt
        // from the stored alias, key and code. Any other entry passes a null region.
        if (subItem.value == "全部") {
            regionItem = RegionItem()
            regionItem.value = subItem.alias
            regionItem.key = subItem.key
            regionItem.code = subItem.code
        }

        closeCitySelectAndRefreshList(true, regionItem, consultantRecentCity.element.recentCity[position])
        saveCitySearchRecord(consultantRecentCity.element, subItem, historyCityAdapter)
        // After a history pick, the highlight goes to index 0, not to the tapped position.
        historyCityAdapter.selectedItem(0)
    }

    private fun initData() {
        // The show type is set before the presenter fetches, so the first request uses
        // initShowType.
        allFilter.showType.key = initShowType
        presenter.getSearchFilterInfo()
        presenter.fetchListHead("doctor_list")
        presenter.fetchFunctionWord(2)
        presenter.fetchConsultTopBanner()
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
        // An already filled container is left as is, so calling this again never adds duplicate
        // tags.
        if (hotView.childCount > 0) {
            return
        }
        for (hot in hotLabelDataList) {
            val hotTag = View.inflate(context, R.layout.consultant_item_filter_online, null) as TextView
            val hotTagView = hotTag.findViewById<TextView>(R.id.tvFree)
            // Width 0 with weight 1 splits the row evenly among the tags, with a 10dp gap to the
            // right of each.
            val hotTagParams = LinearLayout.LayoutParams(0, DimenUtils.dp2px(22f))
            hotTagParams.weight = 1F
            hotTagParams.setMargins(0, 0, DimenUtils.dp2px(10f), 0)
            hotTagView!!.layoutParams = hotTagParams
            hotTagView.text = hot.value
            // Each tap flips the tag's selection. The analytics event fires only when a tag is
            // selected and its value is non-null.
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
                // The filter labels are rebuilt before refresh so the reload uses the new tag
                // selection.
                filterLabelSet()
                refresh()
            }
            hotView.addView(hotTagView)
        }
    }
}

package com.welreno.consultant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.ui.LogoLoadingView
import com.obtenia.ydlcommon.utils.TrackUtils
import com.welreno.consultant.adapter.ExpertSearchAdapter
import com.welreno.consultant.modular.singlton.ConsultAssistantDialogUtils
import com.welreno.consultant.ui.view.EightCategoryPopupWindow
import de.greenrobot.event.EventBus
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors
import com.welreno.ydlcommon.utils.ViewUtils
import nm.BjEventCallback
import nm.CityListener
import nm.FilterCallback2
import nm.OnCitySelectListener
import pm.DoctorItem
import pm.ExpertFilter
import com.welreno.consultant.model.bean.HeadData
import pm.HighlighterItem
import config.UrlConfig
import org.json.JSONObject
import tm.XiaoYiHelper
import com.welreno.ydlcommon.event.RefreshEvent
import com.obtenia.ydlcommon.utils.Analytics

/**
 * 咨询
 */
class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(), View.OnClickListener, ExpertListView, CityListener, FilterCallback2, BjEventCallback, SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {
    private var dataInitialized = false
    private var headData: HeadData? = null
    private lateinit var doctorAdapter: ExpertSearchAdapter
    private var hasMore = true
    private var isRecommend: Boolean = false//推荐，全部除钻石更多显示推荐
    private var isDoSearch: Boolean = false//是否是维度（主题）搜索
    private var isFromComplex: Boolean = false//是否为综合页面进入
    private lateinit var mContext: Context
    private var bottomWordDisposable: Disposable? = null
    private val tempFilter: ExpertFilter = ExpertFilter()
    private var mHandler: Handler? = null
    private var sign2 = ""
    private var mIdssign1 = ""
    private val props1 = JSONObject()
    private val allFilter = ExpertFilter()
    private val doctorList = ArrayList<DoctorItem>()
    private var eightcategoryPopup: EightCategoryPopupWindow? = null
    override fun onCategoriesSelected(signLit: ArrayList<String?>) {
        eightcategoryPopup?.dismiss()
        if (signLit.size > 0) {
            val signstr: String = signLit.joinToString(",") { s: String? -> s ?: "" }
            Analytics.ListenEventLogger.logEvent("consult_counselor_list_page",
                    "two_category_click",
                    signstr,
                    "app",
                    "")
            // Several picks show the generic category label; a single pick shows its own name.
            if (signLit.size > 1) {
                view!!.findViewById<AppCompatTextView>(R.id.tvSubject).text = getString(R.string.platform_common_category)
            } else {
                signLit[0]?.let { view!!.findViewById<AppCompatTextView>(R.id.tvSubject).text = it }
            }
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tvSubject).text = getString(R.string.platform_common_category)
        }
        // Logged only when the list was entered from the synthetical search page and at least one
        // category was picked.
        if (isFromComplex && signLit.isNotEmpty()) {
            val signstr: String = signLit.joinToString(",") { s: String? -> s ?: "" }
            Analytics.ListenEventLogger.logAction("synthetical_search_result_page|consult_chooseItem_click", "困扰", signstr)
        }
        // The subject tab's state follows the stored level-2 and level-3 category ids, not the
        // number of names just passed in.
        if (allFilter.categoryId2List.size > 0 || allFilter.categoryId3List.size > 0) {
            updateFilterTextViewStatus(view!!.findViewById<AppCompatTextView>(R.id.tvSubject), 1)
        } else {
            updateFilterTextViewStatus(view!!.findViewById<AppCompatTextView>(R.id.tvSubject), 0)
        }
        // Each highlighter index must match the child at the same index in lin_filter2; only type
        // "1" entries are toggled, and headData must already be set or this throws.
        for (i in 0 until headData!!.highlighter.size) {
            if ((headData!!.highlighter[i] as HighlighterItem).type == "1") {
                if (allFilter.categoryId2List.contains((headData!!.highlighter[i] as HighlighterItem).id) ||
                        allFilter.categoryId3List.contains((headData!!.highlighter[i] as HighlighterItem).id)) {
                    ((view!!.findViewById<View>(R.id.lin_filter2) as LinearLayout).getChildAt(i) as TextView).isSelected = true
                } else {
                    ((view!!.findViewById<View>(R.id.lin_filter2) as LinearLayout).getChildAt(i) as TextView).isSelected = false
                }
            }
        }
        refresh()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvArea -> {
                props1.put("filtrate_first", "地区")
                hideSoftInput();
                // The area button toggles: a second tap closes the open city panel instead of
                // reopening it.
                if (this.view!!.findViewById<ConstraintLayout>(R.id.cl_city).visibility == View.VISIBLE) {
                    closeCitySelectAndRefreshList()
                } else {
                    updateFilterTextViewStatus(this.view!!.findViewById<AppCompatTextView>(R.id.tvArea), 2)
                    ViewUtils.visible(this.view!!.findViewById<ConstraintLayout>(R.id.cl_city))
                    ViewUtils.visible(this.view!!.findViewById<View>(R.id.viewDim))
                        hideConsultAssistantDialog()
                }
                EventBus.getDefault().post(RefreshEvent())
            }
            R.id.tvFilter -> {
                EventBus.getDefault().post(RefreshEvent())
                props1.put("filtrate_first", "筛选")
                hideSoftInput();
                // The launch runs 300 ms later, so closeCitySelectAndRefreshList below always runs
                // before the filter screen opens.
                this.view!!.findViewById<AppCompatTextView>(R.id.tvFilter).postDelayed({
                    startActivityForResult(Intent(mContext, FilterAcivity::class.java).apply {
                        putExtra("tempFilter", allFilter)
                    }, 1000)
                }, 300)
                closeCitySelectAndRefreshList()
            }
            R.id.viewDim -> closeCitySelectAndRefreshList()
            R.id.tvSort -> {
                EventBus.getDefault().post(RefreshEvent())
                props1.put("filtrate_first", "排序")
                hideSoftInput();
                this.view!!.findViewById<AppCompatTextView>(R.id.tvSort).postDelayed({
                    startActivityForResult(Intent(mContext, FilterSortActivity::class.java).apply {
                        putExtra("tempFilter", allFilter)
                    }, 1000)
                }, 300)
                closeCitySelectAndRefreshList()
            }
            R.id.tvSubject -> {
                EventBus.getDefault().post(RefreshEvent())
                props1.put("filtrate_first", "主题")
                hideSoftInput();
                this.view!!.findViewById<AppCompatTextView>(R.id.tvSubject).postDelayed({
                    // This local shadows the field, so the popup shown here is not the one
                    // dismissed in onCategoriesSelected.
                    var eightcategoryPopup = EightCategoryPopupWindow(mContext, this, 2, allFilter, this, 2)// 创建并显示popWindow
                    eightcategoryPopup.showAsDropDown(this.view!!.findViewById(R.id.ll_filter))
                }, 300)
                closeCitySelectAndRefreshList()
            }
            R.id.ib_sort -> {
                EventBus.getDefault().post(RefreshEvent())
                hideSoftInput();
                val ibSort = this.view!!.findViewById<ImageButton>(R.id.ib_sort)
                // Same screen as tvSort but launched with request code 2000 instead of 1000, so
                // the result can tell the two buttons apart.
                ibSort.postDelayed({
                    startActivityForResult(Intent(mContext, FilterSortActivity::class.java).apply {
                        putExtra("tempFilter", allFilter)
                    }, 2000)
                }, 300)
                closeCitySelectAndRefreshList()
            }
            R.id.image_scroll_top -> {
                scrollToTop()
            }
            R.id.tv_guide -> {
                Analytics.ListenEventLogger.logAction("app_consult_list_page|app_consult_list_consult_guide_click ")
                val params = H5Params(UrlConfig.h5BaseUrl() + "help/consultation/", "咨询指南").apply { setShowMenu(true) }
                NewH5Activity.start(context, params)
            }
            R.id.btn_call ->{
                Analytics.ListenEventLogger.logAction("app_consult_list_page|app_consult_list_online_customer_click")
                XiaoYiHelper.startP2PXiaoYi(mContext)
            }
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received for the whole
        // fragment lifetime, including while its view is gone.
        EventBus.getDefault().register(this)
        dataInitialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mHandler = null
        // Disposes any pending bottom-word work and dismisses the shared assistant dialogs so
        // neither outlives the fragment.
        bottomWordDisposable?.dispose()
        ConsultAssistantDialogUtils.lazyInstance.dismissAll()
    }

    override fun onDoctorListFetched(data: MutableList<DoctorItem>, isRefresh: Boolean) {
        // Reattaches the adapter if the RecyclerView was showing a different one, so results
        // always land in doctorAdapter.
        if (view!!.findViewById<RecyclerView>(R.id.rvExperts).adapter != doctorAdapter) {
            view!!.findViewById<RecyclerView>(R.id.rvExperts).adapter = doctorAdapter
        }
        // A refresh replaces the list; otherwise the page is appended after the existing items.
        if (isRefresh) doctorList.clear()
        if (data.size > 0) {
            // A page shorter than 10 ends paging: 7 items set hasMore false, exactly 10 keeps it
            // true, and an empty page also stops it.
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
        addRelativeWords()
        doctorAdapter.notifyDataSetChanged()
        // Both flags apply to a single fetch and are cleared once its result arrives.
        isDoSearch = false
        isRecommend = false
        view!!.findViewById<LogoLoadingView>(R.id.v_loading).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.ll_network_error).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.rvExperts).visibility = View.VISIBLE
        // Holds only this page's ids, not the whole accumulated list.
        mIdssign1 = data.joinToString(",") { doctor -> doctor.id }
        Analytics.ListenEventLogger.logEvent("consult_counselor_list_page",
                "consult_counselor_list_page_visit",
                mIdssign1, sign2, "app")
        // The same exposure event is sent with a different part and position depending on whether
        // the list came from the synthetical search page.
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
        updateFilterTextViewStatus(view!!.findViewById<AppCompatTextView>(R.id.tvFilter), 2)
        // Fields are joined in a fixed order, and empty lists still leave their commas: showType
        // "1", enquiries ["x"] and nothing else gives "1,x,,,".
        props1.put("filtrate_second", tempFilter.showType.value + "," + tempFilter.enquiries.map { it.value }.joinToString(",") + "," + tempFilter.ages.map { it.value }.joinToString(",") + "," + tempFilter.doctorEdu.map { it.value }.joinToString(",") + "," + tempFilter.others.map { it.value }.joinToString(","))
        TrackUtils.track("Filtrate", props1)
        if (tempFilter.specialityCrowd.size > 0) {
            val aasign1 = tempFilter.specialityCrowd.joinToString(",") { specialityItem -> specialityItem.specialityCrowd }
            Analytics.ListenEventLogger.logEvent("consult_filter_page",
                    "goodat_crowd_click",
                    aasign1,
                    "app", "")
        }
        if (isFromComplex) run {
            Analytics.ListenEventLogger.logAction("synthetical_search_result_page|consult_chooseItem_click", "筛选",
                    tempFilter.showType.value + "," + tempFilter.enquiries.map { it.value }.joinToString(",") + "," + tempFilter.ages.map { it.value }.joinToString(",") + "," + tempFilter.doctorEdu.map { it.value }.joinToString(",") + "," + tempFilter.others.map { it.value }.joinToString(","))
        }
        // List fields are cleared and refilled rather than reassigned, so allFilter keeps its own
        // list instances; the price and reorder fields are assigned directly.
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
        // LastFilter is written on another thread, so refresh below may run before it is updated;
        // is_consult_advisor is put in the map with a null value.
        Executors.newCachedThreadPool().execute {
            var pair = allFilter.toFilterMap().apply { put("is_consult_advisor", null) }
            ExpertFilter.LastFilter = pair
        }
        filterLabelSet()
        updateOtherViews(allFilter.others)
        refresh()
    }

    private fun addRelativeWords() {
        // With an empty list the adapter keeps whatever relative words it had before.
        if (doctorList.size > 0) {
            bottomWordDisposable?.dispose()
            var data = ArrayList<String>()
            bottomWordDisposable?.dispose()
            // Each simWord goes to the front and the oldest is dropped past three, so this keeps
            // the last three words in reverse order: words a,b,c,d,e give [e,d,c]. Items without a
            // simWord are skipped.
            doctorList.forEachIndexed { index, item ->
                item.simWord?.let {
                    data.add(0, it)
                    if (data.size > 3) {
                        data.remove(data.last())
                    }
                }
            }
            doctorAdapter.setRelativeWords(data)
            doctorAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Stored in the companion, so the flag is shared by every instance and survives the
         * fragment being recreated.
         */
        private var needRefresh = false

        var isNeedRefresh: Boolean
            get() = needRefresh
            set(refresh) {
                needRefresh = refresh
            }
    }
}

package com.welreno.consultant

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.obtenia.ydl_image.listener.YDLImageRecyclerOnScrollListener
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.data.CommonDataManager
import com.obtenia.ydlcommon.view.listener.EndlessRecyclerViewScrollListener
import com.welreno.consultant.adapter.ExpertHotTagAdapter
import com.welreno.consultant.adapter.ExpertSearchAdapter
import com.welreno.consultant.model.bean.SubItem
import com.welreno.consultant.ui.view.ExpertCategoryFilterPopupWindow
import com.welreno.consultant.ui.view.ExpertFilterPopupWindow
import com.obtenia.ydlcommon.utils.Analytics
import nm.BjEventCallback
import nm.CityListener
import nm.FilterCallback2
import nm.OnCitySelectListener
import pm.DoctorItem
import pm.ExpertFilter
import com.welreno.consultant.model.bean.HeadData

class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(), View.OnClickListener, ExpertListView, CityListener, FilterCallback2, BjEventCallback, SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {

    /**
     * Lives in the companion object, so the flag is shared by every instance and outlives any
     * single fragment.
     */
    companion object { var needRefresh = false }

    private lateinit var onScrollListener: EndlessRecyclerViewScrollListener

    private var headerPage: String = ""
    private var headerPosition: String = ""
    var isFromComplex = false
    val doctorList = arrayListOf<DoctorItem>()
    val allFilter = ExpertFilter()
    var headData: HeadData? = null

    private var expertCategoryFilterPopupWindow: ExpertCategoryFilterPopupWindow? = null
    private var expertFilterPopupWindow: ExpertFilterPopupWindow? = null
    private lateinit var doctorAdapter: ExpertSearchAdapter
    private lateinit var expertHotTagAdapter: ExpertHotTagAdapter
    private lateinit var mActivity: FragmentActivity
    private lateinit var mContext: Context


    private fun initViews() {
        expertHotTagAdapter = ExpertHotTagAdapter(arrayListOf())
        expertHotTagAdapter.setOnItemClickListener { adapter, view, position ->
            expertHotTagAdapter.data[position].isSelected = !expertHotTagAdapter.data[position].isSelected
            expertHotTagAdapter.notifyItemChanged(position)
            var isItemFind = false

            // The category popup is tried first. The filter popup is consulted only when the
            // category popup does not own the tag, so one tap updates at most one popup.
            expertCategoryFilterPopupWindow?.let {
                //更新第一级勾选状态
                isItemFind = it.toggleItemSelection(expertHotTagAdapter.data[position])
                if (isItemFind) {
                    //更新第一级文本显示
                    val selectedItemList = it.collectSelectedItems()
                    // hasConfirmedData follows whether anything is still selected, so deselecting
                    // the last tag clears the confirmed state and the label text.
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
            // The list is reloaded even when neither popup recognised the tag.
            refresh()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_hot_tag).adapter = expertHotTagAdapter

        requireView().findViewById<View>(R.id.viewDim).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvSubject).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvArea).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvSort).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvFilter).setOnClickListener(this)

        requireView().findViewById<ImageButton>(R.id.ib_sort).setOnClickListener(this)

        this.initNetLossView()
        doctorAdapter = ExpertSearchAdapter(mContext, this, doctorList, RefreshCallback(), isFromComplex, false)
        requireView().findViewById<RecyclerView>(R.id.rvExperts).adapter = doctorAdapter

        val llm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvExperts).layoutManager = llm
        // Kept in a field so refresh() can reset its paging state. initViews must therefore run
        // before any refresh().
        onScrollListener = ExpertScrollListener(llm, this)
        requireView().findViewById<RecyclerView>(R.id.rvExperts).addOnScrollListener(onScrollListener)

        requireView().findViewById<RecyclerView>(R.id.rvExperts).addOnScrollListener(
            YDLImageRecyclerOnScrollListener(activity)
        )
        requireView().findViewById<ImageButton>(R.id.image_scroll_top).setOnClickListener(this)
    }

    private fun needShowLocationTipDialog(): Boolean {
        // This channel never gets the tip, whatever the permission state.
        if (CommonDataManager.getRam().channelName == "ATK_7_android_huawei") {
            return false
        }
        // Granted location permission always suppresses the tip. Without it, the tip shows unless
        // it was already shown and refused, in which case the 30-day rule applies.
        if (!XXPermissions.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return if (MMKV.defaultMMKV().decodeBool("LOCATION_PERMISSION_TIP_SHOWN") && MMKV.defaultMMKV().decodeBool("LOCATION_PERMISSION_REFUSED")) {
                // Elapsed milliseconds are divided down to whole days with integer division, so
                // the tip returns only after 31 full days: 30 days and 23 hours gives 30, which is
                // not above 30.
                val timeMillis = MMKV.defaultMMKV().decodeLong("LOCATION_PERMISSION_REFUSE_TIME")
                // show the tip again once more than 30 days have passed since the refusal
                ((System.currentTimeMillis() - timeMillis) / 24 / 60 / 60 / 1000 > 30)
            } else {
                true
            }
        }
        return false
    }

    private fun onSortPriceClick() {
        // The sort label uses state 2 here, while the dismiss handlers use only 0 and 1.
        updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSort), 2)
        Analytics.instance.trackEvent("consult_filter_price_page|price_type_click")

        showPricePopupWindow()
    }


    /**
     * The i-th highlighter is drawn by the i-th child of lin_filter2, which must be a TextView.
     * Types 4 to 7 are matched against enquiries, ages, others and title respectively. Other types
     * leave their child untouched.
     */
    private fun updateHighlighterViews() {
        if (headData!!.highlighter.size > 0) {
            for (i in 0 until headData!!.highlighter.size) {
                if (headData!!.highlighter.get(i).type == "4") {
                    var child = requireView().findViewById<LinearLayout>(R.id.lin_filter2).getChildAt(i) as TextView
                    // Off the UI thread, runOnUiThread posts these blocks in order, so the reset
                    // always lands before any re-selection. On the UI thread they run immediately.
                    mActivity.runOnUiThread {
                        child.isSelected = false
                        child.paint.isFakeBoldText = false
                    }
                    // Only the first match matters, and it marks the child selected and bold.
                    for (en in allFilter.enquiries) {
                        if (TextUtils.equals(en.value1.toString(), headData!!.highlighter.get(i).id)) {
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
     * The subject label shows state 1 only when category choices were confirmed, not merely
     * ticked. Otherwise it shows state 0.
     */
    private fun onCategoryFilterDismiss() {
        requireView().findViewById<View>(R.id.viewDim).visibility = View.INVISIBLE
        showConsultAssistantDialog()
        if (allFilter.categoryFilterData!!.hasConfirmedData) {
            updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSubject), 1)
        } else {
            updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSubject), 0)
        }
        expertCategoryFilterPopupWindow?.refreshSelectionState()
    }

    /**
     * Same rule as the subject label, applied to the right-hand filter label.
     */
    private fun onFilterDismiss() {
        requireView().findViewById<View>(R.id.viewDim).visibility = View.INVISIBLE
        showConsultAssistantDialog()
        if (allFilter.filterData!!.hasConfirmedData) {
            updateFilterRightTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvFilter), 1)
        } else {
            updateFilterRightTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvFilter), 0)
        }
        expertFilterPopupWindow?.refreshSelectionState()

    }



    private fun refresh(isShowRefresh: Boolean? = null, defaultSubItem: SubItem? = null) {
        // The endless-scroll state is reset and mExtras cleared before fetching, so the request
        // starts from the first page rather than continuing the previous paging.
        onScrollListener.resetState()
        presenter.mExtras = null
        presenter.fetchListData(allFilter, presenter.mExtras, headerPage, headerPosition, !isFromComplex, defaultSubItem)
        presenter.fetchConsultTopBanner()
        // The list returns to the top so the new first page is what is visible.
        requireView().findViewById<RecyclerView>(R.id.rvExperts).scrollToPosition(0)
    }
}

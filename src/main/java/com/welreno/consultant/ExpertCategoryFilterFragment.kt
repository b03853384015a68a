/*
 * Shows a two-pane tag picker: a left list of top-level categories and a right list of the same
 * categories with their child tags, both filled from one search-filter request. Tapping a left
 * item highlights it and smooth-scrolls the right list to the matching section. Dragging the right
 * list moves the left highlight to whichever section is first visible. The isLeftIndexClick flag
 * keeps these two directions from undoing each other. In single-select mode a tapped child tag
 * goes straight to the registered FilterCallback; otherwise only the left row is refreshed.
 */
package com.welreno.consultant

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.ydlcommon.base.BaseFragment
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.utils.LinearToStartSmoothScroller
import com.welreno.consultant.adapter.ExpertCategoryAdapter
import com.welreno.consultant.adapter.ExpertCategoryDetailAdapter
import com.welreno.consultant.constants.ExpertFilterType
import com.welreno.consultant.model.SearchApi
import model.ExpertCategoryItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listener.FilterCallback
import listener.OnChildCategorySelectedStateChangeListener
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * 专家分类筛选【左侧(一级标签) + 右侧(二级标签)】
 */
class ExpertCategoryFilterFragment(
        private var singleSelectMode: Boolean = true) : BaseFragment() {
    private lateinit var rvEightCategory: RecyclerView
    private lateinit var rvCategoryDetail: RecyclerView
    private lateinit var expertCategoryAdapter: ExpertCategoryAdapter
    private lateinit var expertCategoryDetailAdapter: ExpertCategoryDetailAdapter
    private lateinit var categoryDetailLayoutManager: LinearLayoutManager
    private lateinit var smoothScroller: LinearSmoothScroller
    /**
     * Set by a left tap so the scroll it starts does not reselect left rows from onScrolled;
     * cleared only when the user begins dragging the right list.
     */
    private var isLeftIndexClick = false;
    private var onFilterSelectCompleteListener: FilterCallback? = null
    override fun layoutResId() = R.layout.fragment_expert_category_filter
    override fun initDataAndEvent() {
        rvEightCategory = requireView().findViewById(R.id.eight_category)
        rvEightCategory.layoutManager = LinearLayoutManager(context)
        expertCategoryAdapter = ExpertCategoryAdapter(ArrayList(), singleSelectMode)
        rvEightCategory.adapter = expertCategoryAdapter
        expertCategoryAdapter.setOnItemClickListener { _, _, position ->
            // 选择对应标签
            expertCategoryAdapter.selectedItem(position)
            isLeftIndexClick = true
            // Both adapters receive the same children list, so a left position is also the index
            // of the matching right section.
            smoothScroller.targetPosition = position
            categoryDetailLayoutManager.startSmoothScroll(smoothScroller)
        }

        rvCategoryDetail = requireView().findViewById(R.id.category_detail)
        categoryDetailLayoutManager = LinearLayoutManager(context)
        // The left click listener above uses smoothScroller, which is only created here; this
        // works because that listener runs on a later tap, not during setup.
        smoothScroller = LinearToStartSmoothScroller(context)
        rvCategoryDetail.layoutManager = categoryDetailLayoutManager
        expertCategoryDetailAdapter = ExpertCategoryDetailAdapter(ArrayList(), singleSelectMode)
        rvCategoryDetail.adapter = expertCategoryDetailAdapter
        expertCategoryDetailAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.collapse_hide -> {
                    expertCategoryDetailAdapter.toggleExpandState(position)
                }
            }
        }

        expertCategoryDetailAdapter.setOnChildCategorySelectedStateChangeListener(object : OnChildCategorySelectedStateChangeListener {
            override fun onChildCategorySelectedStateChanged(parentPosition: Int, childPosition: Int, selected: Boolean) {
                if (singleSelectMode) {
                    val selectedChildTagList = ArrayList<ExpertCategoryItem>()
                    // A child whose selectMode is "all" gets its parent's name and id copied onto
                    // it, so the receiver can label the result with the parent category; other
                    // children keep only their own fields.
                    if (expertCategoryDetailAdapter.data[parentPosition].children[childPosition].selectMode == "all") {
                        expertCategoryDetailAdapter.data[parentPosition].children[childPosition].parentTagName = expertCategoryDetailAdapter.data[parentPosition].name
                        expertCategoryDetailAdapter.data[parentPosition].children[childPosition].parentTagId = expertCategoryDetailAdapter.data[parentPosition].id
                    }
                    // The callback receives a one-element list with just the tapped child; for
                    // example, child 2 of section 0 sends [data[0].children[2]].
                    selectedChildTagList.add(expertCategoryDetailAdapter.data[parentPosition].children[childPosition])
                    onFilterSelectCompleteListener?.onFilterSelectCompleted(selectedChildTagList)
                } else {
                    // Multi-select emits nothing here; only the matching left row is redrawn so it
                    // can reflect the change in its child's state.
                    expertCategoryAdapter.notifyItemChanged(parentPosition)
                }
            }
        }
        )

        rvCategoryDetail.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isLeftIndexClick = false;
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!isLeftIndexClick) {
                    // While the user scrolls, the first visible right section becomes the left
                    // selection; for example, section 3 at the top highlights left row 3.
                    expertCategoryAdapter.selectedItem(categoryDetailLayoutManager.findFirstVisibleItemPosition())
                }

            }
        })
        getCategoryFilterData()
    }

    override fun initDataAndEventLazy() {
    }

    @SuppressLint("CheckResult")
    private fun getCategoryFilterData() {
        val idJsonArray = JSONArray()
        // Only the DOCTOR_TAGS top-level group is requested, and the response is searched for that
        // same id below.
        idJsonArray.put(ExpertFilterType.DOCTOR_TAGS.value)

        val bodyJsonObject = JSONObject()
        bodyJsonObject.put("topIds", idJsonArray)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJsonObject.toString())
        SearchApi.getSearchApi().getSearchFilterInfo(body)
                .compose(HttpSchedulers.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    for (categoryItem in result) {
                        // Only the entry whose id matches DOCTOR_TAGS fills the lists; if none
                        // matches, both lists stay empty, and on errors the stack trace is only
                        // printed.
                        if (categoryItem.id == ExpertFilterType.DOCTOR_TAGS.value) {
                            // 渲染左侧分类标签列表
                            expertCategoryAdapter.setNewData(categoryItem.children)
                            // The left list's initial selection is set before the right list is
                            // loaded with the same children.
                            expertCategoryAdapter.initSelectedItem()
                            // 渲染右侧分类标签细分列表
                            expertCategoryDetailAdapter.setNewData(categoryItem.children)
                        }
                    }
                }, { error ->
                    error.printStackTrace()
                })
    }

    /**
     * Must be set before the user picks a tag; while it is null, single-select choices are
     * silently dropped.
     */
    fun setOnCategorySelectCompleteListener(onFilterSelectCompleteListener: FilterCallback) {
        this.onFilterSelectCompleteListener = onFilterSelectCompleteListener
    }
}

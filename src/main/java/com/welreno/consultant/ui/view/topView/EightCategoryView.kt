/*
 * Shows a two-pane category picker: a tab list on the left and each tab's group of CateItem
 * entries on the right, kept in step while scrolling. setData must run first, since it builds both
 * adapters, restores selections from the given ExpertFilter and wires the scroll sync. After that,
 * child clicks update the isSelected flags, mAllfilter's id lists and the selectedNames list, and
 * refreshHasData re-derives each tab's dot. Confirm passes selectedNames to the listener. When the
 * hot mode is on, a child click instead logs an event, opens the consultant list and closes the
 * host activity.
 */
package com.welreno.consultant.ui.view.topView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.LinearToStartSmoothScroller
import com.welreno.consultant.R
import com.welreno.consultant.adapter.CategoryDetailAdapter
import com.welreno.consultant.adapter.EightCategoryAdapter
import kotlinx.android.synthetic.main.consultant_layout_category_view.view.*
import com.welreno.common.tools.DimenUtils
import listener.CityListener
import model.CateItem
import model.EightCategoryItem
import model.ExpertFilter

class EightCategoryView : LinearLayout, CategoryDetailAdapter.OnChildClickListener, EightCategoryAdapter.OnLeftClickListener {
    /**
     * Groups shown on the right, where each group's index matches the tab at the same index in
     * tabItems; null until setData.
     */
    private var categories: List<MutableList<CateItem>>? = null
    /**
     * Replaced by setData's hotList when it is non-null; otherwise reset and non-hot child clicks
     * keep their ids in this empty filter.
     */
    private var mAllfilter = ExpertFilter()
    /**
     * When true, child clicks navigate away instead of toggling selection.
     */
    private var showHotItem = false
    private lateinit var eightCategoryAdapter: EightCategoryAdapter
    private lateinit var categoryRightAdapter: CategoryDetailAdapter
    var onSubjectsSelectedListener: CityListener? = null
    /**
     * Set true when a tab click starts a scroll, so onScrolled does not overwrite the tab
     * highlight mid-animation; cleared when the user starts dragging.
     */
    var isDrag = false
    private var tabItems = mutableListOf<EightCategoryItem>(
            EightCategoryItem("亲子教育", false, false, false),
            EightCategoryItem("情绪压力", false, false, false),
            EightCategoryItem("恋爱情感", false, false, false),
            EightCategoryItem("婚姻家庭", false, false, false),
            EightCategoryItem("个人成长", false, false, false),
            EightCategoryItem("人际关系", false, false, false),
            EightCategoryItem("职场发展", false, false, false),
            EightCategoryItem("心理健康", false, false, false))
    /**
     * Ordered, duplicate-free list of tab and item names; the remove-then-add pattern moves a name
     * to the end, e.g. ["A","B"] plus "A" becomes ["B","A"].
     */
    private val selectedNames=ArrayList<String?>()
    /**
     * Despite the name, setData assigns this to the right-hand category_detail list; it is used to
     * read the first visible group and to smooth scroll on tab clicks.
     */
    var leftmanager = LinearLayoutManager(context)
    private var mContext: Context? = null
    /**
     * singleMultiple picks the height mode in initView; every constructor routes through it.
     */
    constructor(context: Context,singleMultiple:Boolean) : super(context) {
        mContext = context
        initView(singleMultiple)
    }

    constructor(context: Context, attrs: AttributeSet,singleMultiple:Boolean) : super(context, attrs) {
        mContext = context
        initView(singleMultiple)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int,singleMultiple:Boolean) : super(context, attrs, defStyle) {
        mContext = context
        initView(singleMultiple)
    }
    //多选的逻辑
    private fun restoreSelection(list: List<MutableList<CateItem>>, filter: ExpertFilter?) {
        list.forEachIndexed { index, suData ->
            suData.forEach { cate ->
                if (filter?.categoryId3List?.contains(cate.cate_id) == true) {
                    cate.isSelected = true
                    tabItems[index].hasData=true
                    selectedNames.remove(tabItems[index].string)
                    selectedNames.add(tabItems[index].string)
                    // This return only ends the current item, so every matching item across all
                    // groups is marked selected and each of their tabs gets the dot.
                    return@forEach
                }
            }
        }
    }
    /**
     * 初始化
     */
    private fun initView(singleMultiple:Boolean) {
        inflate(mContext, R.layout.consultant_layout_category_view, this)
        // true wraps content; false fixes the view at 466dp with the inner ll_view at 400dp.
        if(singleMultiple){
            layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        }else{
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(466.0f))
            ll_view.layoutParams=LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(400.0f))
        }
        // event listener
        btn_reset.setOnClickListener {
            reset()
        }
        // Hands over the live selectedNames list, not a snapshot.
        btnConfirm.setOnClickListener {
            onSubjectsSelectedListener?.onCategoriesSelected(selectedNames)
        }
    }

    /**
     * 选中和取消
     */
    override fun onChildClick(groupPosition: Int, childPosition: Int) {
        // Normal mode: childPosition 0 is the group's "all" entry, stored in categoryId2List,
        // while other children go to categoryId3List.
        if (!showHotItem) {
        if (childPosition == 0) {
                //选中全部
                if (categories!![groupPosition][0].isSelected) {
                    categories!![groupPosition][0].isSelected = false
                    val cateId = categories!![groupPosition][0].cate_id
                    mAllfilter.categoryId2List.remove(cateId)
                    selectedNames.remove(tabItems[groupPosition].string)
                } else {
                    // Selecting "all" leaves only index 0 selected and drops every child id and
                    // name of the group, so "all" and single children never coexist.
                    categories!![groupPosition].forEachIndexed { index, subjectItem ->
                        subjectItem.isSelected = index == 0
                        if (index == 0) {

                            categories!![groupPosition][0].cate_id?.let {
                                mAllfilter.categoryId2List.remove(it)
                                mAllfilter.categoryId2List.add(it)
                            }
                            selectedNames.remove(tabItems[groupPosition].string)
                            selectedNames.add(tabItems[groupPosition].string)
                        } else {
                            categories!![groupPosition][index].cate_id?.let {
                                mAllfilter.categoryId3List.remove(it)
                            }
                            categories!![groupPosition][index]?.cate_name?.let { selectedNames.remove(it) }
                        }
                    }

                }
            } else {
                //如果单个选中替换选中全部

                if (!categories!![groupPosition][childPosition].isSelected) {
                    // Picking a child while "all" is on first clears "all": for a group [All, X,
                    // Y] with All selected, clicking X removes All's id and the tab name, then
                    // selects X and adds its id.
                    if (categories!![groupPosition][0].isSelected) {
                        categories!![groupPosition][0].isSelected = false
                        val cateId = categories!![groupPosition][0].cate_id
                        mAllfilter.categoryId2List.remove(cateId)
                        selectedNames.remove(tabItems[groupPosition].string)
                    }
                }

                // for single check
                categories!![groupPosition][childPosition].isSelected = !categories!![groupPosition][childPosition].isSelected

                // The toggle above has already flipped the flag, so true here means the child was
                // just selected.
                if (categories!![groupPosition][childPosition].isSelected) {
                    categories!![groupPosition][childPosition].cate_id?.let {
                        mAllfilter.categoryId3List.add(it)
                    }
                    categories!![groupPosition][childPosition]?.cate_name?.let {
                        selectedNames.remove(it)
                        selectedNames.add(it)
                    }
                } else {
                    categories!![groupPosition][childPosition].cate_id?.let {
                        mAllfilter.categoryId3List.remove(it)
                    }
                    categories!![groupPosition][childPosition]?.cate_name?.let { selectedNames.remove(it) }
                }
            }
            // Rebuilds tab dots and tab names from the isSelected flags, which puts the tab name
            // back when any child is still selected.
            refreshHasData()
            eightCategoryAdapter.notifyDataSetChanged()
            categoryRightAdapter.notifyDataSetChanged()
        } else {

                // Event payload; tag and name are one-element array strings, e.g. cate_id "12"
                // gives ["12"], and a null id gives [""].
                var maps = hashMapOf<String,String>()

                maps["part"]="search_sort_page"
                //position：页面内的位置标识
                maps["position"]="tag_list"
                maps["element"]="tag"
                //tag:[“cate_id”]
                maps["tag"]="[\"${categories?.get(groupPosition)?.get(childPosition)?.cate_id?:""}\"]"
                //name: [“cate_name”]
                maps["name"]="[\"${categories?.get(groupPosition)?.get(childPosition)?.cate_name?:""}\"]"
                EventTracker.onEvent("tag_click",maps)


                // Opens the list screen filtered by this child's id and name, then finishes the
                // host, which is cast to BaseActivity.
                ARouter.getInstance()
                        .build("/consult/list")
                        .withInt("showType", 0)
                        .withString("cateid3in", categories?.get(groupPosition)?.get(childPosition)?.cate_id)
                        .withString("cateTitle", categories?.get(groupPosition)?.get(childPosition)?.cate_name)
                        .withString("headerPage", "ydl_user_main_page")
                        .withString("headerPosition", "sudokus_position")
                        .navigation()
            (context as BaseActivity).finish()
        }
    }
    /**
     * 点击item 滚动
     */
    override fun onLeftClick(position: Int) {
        // Highlights only the clicked tab and re-syncs tab names with each tab's hasData flag.
        tabItems.forEachIndexed { index, it ->
            tabItems[index].isSelected = index == position
            if(tabItems[index].hasData){
                selectedNames.remove(tabItems[index].string)
                selectedNames.add(tabItems[index].string)
            }else{
                selectedNames.remove(tabItems[index].string) }
        }
        eightCategoryAdapter.notifyDataSetChanged()
        // Must be set before scrolling starts so the onScrolled callbacks from this animation skip
        // the tab re-highlight.
        isDrag = true
        // Scrolls the right list to the group at the same index as the clicked tab.
        var smoothScroller = LinearToStartSmoothScroller(context);
        smoothScroller.targetPosition = position;
        leftmanager.startSmoothScroll(smoothScroller);
    }
    /**
     * 刷新标题是否显示有没有数据的红点
     */
    private fun refreshHasData(){
        //设置是否显示小圆点
        categories?.forEachIndexed { index, suData ->
            tabItems[index].hasData=false
            // Cleared first so a group with nothing selected loses both its dot and its name.
            selectedNames.remove(tabItems[index].string)
            //设置是否显示小圆点 红点的显示
            suData.forEach {subjectItem ->
                if (subjectItem.isSelected){
                    //标示是否显示小红点
                    tabItems[index].hasData=true
                   selectedNames.remove(tabItems[index].string)
                    selectedNames.add(tabItems[index].string)
                }
            }
        }
    }

    /**
     * 重置
     */
    private fun reset() {
        // Clears flags, both id lists, names and dots; the listener and the open tab stay as they
        // are.
        categories?.forEach { it.forEach { it.isSelected = false } }
        mAllfilter.categoryId2List.clear()
        mAllfilter.categoryId3List.clear()
        selectedNames.clear()
        //记录是否有数据了
        tabItems.forEach { it.hasData = false }
        categoryRightAdapter.notifyDataSetChanged()
        eightCategoryAdapter.notifyDataSetChanged()
    }
    /**
     * 数据的选中状态的设置
     */
    fun setData(mutableList: List<MutableList<CateItem>>, hotList: ExpertFilter?, subjectsSelectedListener: CityListener?, showHotItem: Boolean) {
        // The list is kept by reference, so later isSelected changes are made on the caller's
        // items.
        this.categories = mutableList
        if (hotList != null) {
            this.mAllfilter = hotList
        }
        // The extra tab is inserted before the adapters are built so they see it from the start.
        if (showHotItem) tabItems.add(0, EightCategoryItem("热门推荐", false, false, false))
        this.onSubjectsSelectedListener = subjectsSelectedListener

        this.showHotItem = showHotItem

        //取出选中的数据
        restoreSelection(mutableList, hotList)
        // mContext is set by every constructor, so the non-null assertion relies on construction
        // through them; the lateinit adapters are not initialized until this runs, so reset and
        // the click handlers depend on setData running first.
        eightCategoryAdapter = mContext?.let { EightCategoryAdapter(it, tabItems, showHotItem) }!!
        eightCategoryAdapter.setleftClick(this)
        eight_category.layoutManager = LinearLayoutManager(mContext)
        eight_category.adapter = eightCategoryAdapter

        // right item list
        categoryRightAdapter = CategoryDetailAdapter(mContext!!, mutableList, tabItems)
        // Replaces the instance created at field init; onLeftClick and onScrolled read this one.
        leftmanager = LinearLayoutManager(mContext)
        category_detail.layoutManager = leftmanager
        category_detail.adapter = categoryRightAdapter
        //设置是否显示小圆点
        mutableList.forEachIndexed { index, suData ->
            //设置是否显示小圆点 红点的显示
            if (suData.size>0 && suData.get(0).isSelected){
                //标示是否显示小红点
                tabItems[index].hasData=true
                // restoreSelection checks only categoryId3List, so groups whose "all" entry comes
                // in already selected get their dot and tab name here.
                selectedNames.remove(tabItems[index].string)
                selectedNames.add(tabItems[index].string)
            }
        }
        eightCategoryAdapter.notifyDataSetChanged()


        // Routes the right adapter's child clicks to onChildClick.
        categoryRightAdapter.setOutClicklistener(this)
        category_detail.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The user is dragging now, so scroll-driven tab highlighting resumes.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDrag = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isDrag) {
                    // Group at the top of the right list; if it is -1, no index matches, so no tab
                    // stays highlighted.
                    val firstItemPosition = leftmanager.findFirstVisibleItemPosition()
                    //右侧列表被选中
                    tabItems.forEachIndexed { index, _ ->
                        //                        左侧列表被选中 高亮显示
                        tabItems[index].isSelected = index == firstItemPosition
                        if(tabItems[index].hasData){
                            selectedNames.remove(tabItems[index].string)
                            selectedNames.add(tabItems[index].string)
                        }else{
                            selectedNames.remove(tabItems[index].string) }
                    }
                    eightCategoryAdapter.notifyDataSetChanged()
                }
            }
        })
    }
}

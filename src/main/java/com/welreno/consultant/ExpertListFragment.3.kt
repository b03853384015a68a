package com.welreno.consultant

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.obtenia.ydlcommon.utils.LinearToStartSmoothScroller
import com.welreno.consultant.adapter.CitySelectAdapter
import com.welreno.consultant.adapter.CitySelectAllSubAdapter
import com.welreno.consultant.adapter.CitySelectPageAdapter
import com.welreno.consultant.adapter.CitySelectRegionAdapter
import com.welreno.consultant.bean.ConsultantRecentCity
import category.ExpertCategoryItem
import kotlin.jvm.internal.Ref
import com.welreno.ydlcommon.utils.ViewUtils
import com.welreno.common.tools.DimenUtils
import location.LocationHelper
import listener.BjEventCallback
import listener.CityListener
import listener.FilterCallback2
import listener.OnCitySelectListener
import model.CateItem
import model.ExpertFilter
import com.welreno.consultant.model.bean.HeadData
import model.HighlighterItem
import ul.ToastUtil2

class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(),
    View.OnClickListener,
    ExpertListView, CityListener, FilterCallback2, BjEventCallback,
    SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {

    private lateinit var mActivity: FragmentActivity
    private lateinit var mContext: Context
    private var headData: HeadData? = null
    private lateinit var abroadAdapter: CitySelectAdapter
    private lateinit var popularAdapter: CitySelectAdapter
    private lateinit var rvRegion: RecyclerView
    private var rvRegionHeight = 0

    /**
     * Held in the companion, so one flag is shared by every instance of this fragment.
     */
    companion object {
        /**
         * 是否需要刷新
         */
        var needRefresh = false
    }

    /**
     * 全局过滤条件
     */
    private val allFilter = ExpertFilter()

    /**
     * 是否找到了选中的item，并改变选中状态
     *
     */
    private fun findSelected(
        list: ArrayList<CateItem>,
        data: HighlighterItem,
        select: Boolean
    ): Boolean {
        // Returns true when an item whose cate_id matches data.id (ignoring case) was found and
        // updated. An empty list or no match returns false, and the filter is left unchanged.
        var isFindItem = false
        if (list.size > 0) {
            outer@ for ((i, item) in list.withIndex()) {
                //取出获取的id与传递过来的id相匹配
                if (item.cate_id.equals(data.id, ignoreCase = true)) {
                    list[i].isSelected = select
                    if (select) {
                        // list[0] acts as the "all" entry of this second-level group. Its id goes
                        // into categoryId2List, while the other entries' ids go into
                        // categoryId3List.
                        if (list[0].cate_id.equals(item.cate_id, ignoreCase = true)) {
                            //全部的情况，清空三级情况
                            if (allFilter.categoryId3List.size > 0) {
                                // Choosing "all" removes every id of this group from
                                // categoryId3List and deselects those items. That way "all" and
                                // specific third-level items are never both active for one group.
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
                            // The contains check keeps ids unique in the filter lists.
                            if (!allFilter.categoryId3List.contains(item.cate_id)) {
                                allFilter.categoryId3List.add(item.cate_id)
                            }
                        }
                    } else {
                        if (list[0].cate_id.equals(item.cate_id, ignoreCase = true)) {
                            //二级的情况
                            allFilter.categoryId2List.remove(item.cate_id)
                        } else {
                            //三级的情况
                            allFilter.categoryId3List.remove(item.cate_id)
                        }
                    }
                    isFindItem = true
                    // Only the first matching item is changed.
                    break@outer
                }
            }
        }
        return isFindItem
    }

    /**
     * 获取当前城市信息
     */
    private fun getUserLocation(isFromAreaClick: Boolean, checkPermission: Boolean?) {
        // isFromAreaClick is passed through unchanged to the located callback.
        LocationHelper.getInstance().startLocation(requireActivity(), checkPermission) { location ->
            onUserLocated(location, isFromAreaClick)
        }
    }


    /**
     * 标签文字处理逻辑
     */
    private fun handleCategoryTextLogic(categoryList: ArrayList<ExpertCategoryItem>?) {
        // One item shows its own name, or the parent tag name when its selectMode is "all". More
        // than one shows the generic category label, and an empty or null list resets to that
        // label. The status is 1 when anything is chosen and 0 otherwise.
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
            updateFilterTextViewStatus(requireView().findViewById<AppCompatTextView>(R.id.tvSubject), 1)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvSubject)
                .setText(getString(R.string.platform_common_category))
            updateFilterTextViewStatus(requireView().findViewById<TextView>(R.id.tvSubject), 0)
        }
    }

    /**
     * 筛选文字显示逻辑
     */
    private fun handleFilterTextLogic(filterList : ArrayList<ExpertCategoryItem>?) {
        // Same labelling rules as the category text, applied to the filter text view.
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
            updateFilterRightTextViewStatus(requireView().findViewById<TextView>(R.id.tvFilter), 1)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvFilter)
                .setText(getString(R.string.platform_common_filter))
            updateFilterRightTextViewStatus(requireView().findViewById<TextView>(R.id.tvFilter), 0)
        }
    }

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
        val view = mActivity.currentFocus
        // With no focused view there is no window token, so nothing is hidden.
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
        // Without location permission, the enable prompt is shown and the located-city text is
        // hidden. When permission is granted, the layout's default visibility is kept.
        if (!XXPermissions.isGranted(
                requireActivity(),
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
            )
        ) {
            ViewUtils.show(requireView().findViewById<LinearLayout>(R.id.ll_location_auth_not_enable))
            ViewUtils.hide(requireView().findViewById<TextView>(R.id.tv_location_city))
        }
        requireView().findViewById<LinearLayout>(R.id.ll_location_auth_not_enable).setOnClickListener { view ->
            onLocationAuthClick(this, view)
        }
        // Kept in a Ref so every click handler registered below reads the current element. This
        // includes the fresh ConsultantRecentCity swapped in when nothing was stored, even for the
        // history adapter's listener registered before that swap.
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
                this,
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
        if (null != cityRecentData.element && cityRecentData.element.recentCity.isNotEmpty()) {
            ViewUtils.show(requireView().findViewById<TextView>(R.id.tv_history_city))
            ViewUtils.show(requireView().findViewById<RecyclerView>(R.id.rv_history_city))
            // Stored entries may carry an old selection flag, so it is cleared before display.
            for (item in cityRecentData.element.recentCity) {
                item.isSelected = false
            }
            rvHistoryCityAdapter.setNewData(cityRecentData.element.recentCity)
        } else {
            // No stored entry, or an empty list: a fresh empty holder replaces whatever was
            // decoded, and the history views stay in their layout state.
            cityRecentData.element = ConsultantRecentCity()
        }
        // When headData or its regions is null, only the recent-city section is set up.
        headData?.regions?.let {
            //初始化titles和views
            val views = ArrayList<View>()
            val titles = ArrayList<String>()
            val toPosSmoothScroller: LinearSmoothScroller = LinearToStartSmoothScroller(requireActivity())
            val inChinaView =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.consultant_city_select_in_china, null, true)
            inChinaView.setOnClickListener { view ->
                onInChinaClick(
                    this,
                    view
                )
            }
            //城市选择内容区域
            inChinaView.findViewById<ConstraintLayout>(R.id.cl_in_china)
                .setOnClickListener { view ->
                    onInChinaLayoutClick(this, view)
                }
            //中国内部地区布局
            rvRegion = inChinaView.findViewById(R.id.rv_region)

            val rvRegionParams = rvRegion.layoutParams as ConstraintLayout.LayoutParams
            rvRegionHeight = DimenUtils.dp(346f)
            var delayMillis: Long = 0

            val tvHistoryCity = requireView().findViewById<TextView>(R.id.tv_history_city)
            //有最近访问城市的情况
            if (tvHistoryCity.visibility == View.VISIBLE) {
                // With recent cities visible, the base height is 346dp − 39dp + 12dp = 319dp, and
                // the divider's top margin is removed.
                rvRegionHeight = DimenUtils.dp(346f) - DimenUtils.dp(39f) + DimenUtils.dp(12f)
                val vHistoryCityLineParams =
                    requireView().findViewById<View>(R.id.v_history_city_line).layoutParams as LinearLayout.LayoutParams
                vHistoryCityLineParams.topMargin = 0
                requireView().findViewById<View>(R.id.v_history_city_line)
                    .setLayoutParams(vHistoryCityLineParams)
                delayMillis = 100
            }
            // The extra height of the recent-city grid is subtracted only after a delay (100 ms
            // when recent cities are shown, otherwise 0), so that the grid has been laid out and
            // reports a real height. For example, 346dp − 39dp + 12dp = 319dp, minus a measured
            // grid height of 80px.
            rvRegion.postDelayed({
                //高度规则：346 - 最近访问城市高度
                rvRegionHeight -= requireView().findViewById<RecyclerView>(R.id.rv_history_city).height
                rvRegionParams.height = rvRegionHeight
                rvRegion.layoutParams = rvRegionParams
            }, delayMillis)
            // Logged before the delayed subtraction runs, so this value never includes the
            // recent-city grid height.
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
            // Assumes regions holds at least three entries. Index 0 must have a non-empty sub
            // list, and indexes 1 and 2 must each have a first sub entry. Otherwise the index
            // calls throw.
            val subItemChinaList = it[0].sub
            //设置默认选中状态
            subItemChinaList[0].isSelected = true

            val citySelectRegionAdapter = CitySelectRegionAdapter(subItemChinaList)
            rvRegion.adapter = citySelectRegionAdapter
            //二级地区选择适配器
            val regionAllSubAdapter = CitySelectAllSubAdapter(subItemChinaList)
            rvSub.adapter = regionAllSubAdapter
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            rvSub.layoutManager = linearLayoutManager
            // Shared by the scroll listener and the region click handler, so they can see each
            // other's scroll state.
            val moveToTop = Ref.BooleanRef() //滚动标志
            rvSub.addOnScrollListener(
                CitySelectScrollListener(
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
                    onNoSelectInChinaClick(
                        this,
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
            outChinaView.setOnClickListener { view ->
                onAbroadClick(
                    this,
                    view
                )
            }
            val rvAbroad =
                outChinaView.findViewById<RecyclerView>(R.id.rv_abroad)
            rvAbroad.layoutManager = GridLayoutManager(requireActivity(), 4)
            // Abroad cities come from the first sub entry of region 1, and popular cities below
            // from region 2.
            val abroadItemList = it[1].sub[0].sub
            abroadAdapter = CitySelectAdapter(
                abroadItemList
            )
            rvAbroad.adapter = abroadAdapter
            outChinaView.findViewById<LinearLayout>(R.id.fl_no_select_city_in_abroad)
                .setOnClickListener { view ->
                    onNoSelectAbroadClick(
                        this,
                        citySelectRegionAdapter,
                        regionAllSubAdapter,
                        rvHistoryCityAdapter,
                        view
                    )
                }
            val popularView =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.consultant_city_select_popular, null)
            popularView.setOnClickListener { view ->
                onPopularClick(
                    this,
                    view
                )
            }
            val rvPopular =
                popularView.findViewById<RecyclerView>(R.id.rv_popular)
            rvPopular.layoutManager = GridLayoutManager(requireActivity(), 4)
            val popularItemList = it[2].sub[0].sub
            popularAdapter = CitySelectAdapter(
                popularItemList
            )
            rvPopular.adapter = popularAdapter
            popularView.findViewById<LinearLayout>(R.id.fl_no_select_city_popular)
                .setOnClickListener { view ->
                    onNoSelectPopularClick(
                        this,
                        citySelectRegionAdapter,
                        regionAllSubAdapter,
                        rvHistoryCityAdapter,
                        view
                    )
                }


            citySelectRegionAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onRegionItemClick(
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
                onAbroadItemClick(
                    this,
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
                onPopularItemClick(
                    popularItemList,
                    this,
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
            // Pages are added in region order 0, 1, 2, matching the titles built from regions
            // below, so each tab pairs with its page.
            views.add(outChinaView)
            views.add(popularView)
            for (regionItem in it) {
                // A null region value yields an empty tab title rather than being skipped, keeping
                // titles aligned with pages.
                val str = regionItem.value ?: ""
                titles.add(str)
            }
            requireView().findViewById<ViewPager>(R.id.vp_city).adapter =
                CitySelectPageAdapter(views, titles)
            requireView().findViewById<TabLayout>(R.id.tb_city)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_city))
            requireView().findViewById<TextView>(R.id.tv_history_city).setOnClickListener { view ->
                onHistoryCityTitleClick(
                    this,
                    rvRegionParams,
                    cityRecentData,
                    rvHistoryCityAdapter,
                    view
                )
            }
            requireView().findViewById<TextView>(R.id.tv_location_city).setOnClickListener { view ->
                onLocationCityClick(
                    this,
                    cityRecentData,
                    rvHistoryCityAdapter,
                    view
                )
            }
        }
    }
}

/*
 * A two-pane picker: the left list holds categories and the right list holds the planets of the
 * selected category, and tapping a planet hands its id, name and cover URL back to the caller
 * through setResult before finishing. On start, the community data fills the left list with the
 * first entry selected. The first category's planets then come from VoiceFragViewModel without
 * paging, while any other category goes through PlanetListViewModel with load-more paging. The
 * fields position, cateId and refresh are shared by the click, refresh and load-more handlers.
 * They decide which request is sent and whether HandleData replaces or appends the right list.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.LinearToStartSmoothScroller
import com.welreno.dynamic.adapter.SelectPlanetListAdapter
import com.welreno.dynamic.adapter.SelectPlanetListRightDetailAdapter
import com.welreno.dynamic.databinding.ActivitySelectPlanetBinding
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.dynamic.viewmodel.PlanetListViewModel
import com.welreno.dynamic.viewmodel.VoiceFragViewModel
import result.ApiResult
import community.PlanetCategory
import toast.ToastUtil3
import community.Planet

/**
 * The activity is also the click listener for the left category list; the right list uses a
 * separate lambda listener.
 */
class SelectPlanetActivity : BaseActivityWithViewBinding<ActivitySelectPlanetBinding>(),
    BaseQuickAdapter.OnItemClickListener {

    // viewmodel
    private val mPlanetViewModel: PlanetListViewModel by viewModels {
        BaseViewModel.provideViewModel(
            PlanetListViewModel(
                this
            )
        )
    }

    private val mCommunityViewModel: CommunityViewModel by viewModels {
        BaseViewModel.provideViewModel(
            CommunityViewModel(
                this
            )
        )
    }

    private val mVoiceViewModel: VoiceFragViewModel by viewModels {
        BaseViewModel.provideViewModel(
            VoiceFragViewModel(
                this
            )
        )
    }

    override fun getViewBinding(): ActivitySelectPlanetBinding {
        return ActivitySelectPlanetBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * This is the id of the selected category sent to getPlanetByCateId, converted to Int from the
     * category's cateId. It stays 0 until community data arrives.
     */
    private var cateId = 0
    private lateinit var selectPlanetAdapter: SelectPlanetListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var rightPlanetAdapter: SelectPlanetListRightDetailAdapter
    /**
     * True means the next planet result replaces the right list; false means it is appended. It
     * must be set before each request, because HandleData reads it only when the result arrives.
     */
    private var refresh = true
    /**
     * This is the index of the selected left tab. Index 0 is special: its planets come from
     * getPlanetCategoryList, and load-more is disabled for it.
     */
    private var position = 0
    private lateinit var leftPlanetList: MutableList<PlanetCategory>
    private lateinit var rightPlanetInfo: MutableList<Planet>


    @SuppressLint("NotifyDataSetChanged")
    override fun initViewAndData(savedInstanceState: Bundle?) {
        // The lists are created before the adapters because the adapters receive these same
        // instances. Later updates mutate them in place and then call notify.
        leftPlanetList = ArrayList()
        rightPlanetInfo = ArrayList()
        binding.mBackIv.setOnClickListener { finish() }
        selectPlanetAdapter = SelectPlanetListAdapter(leftPlanetList)
        selectPlanetAdapter.setOnItemClickListener(this)
        layoutManager = LinearLayoutManager(this)
        binding.rvTab.layoutManager = layoutManager
        binding.rvTab.adapter = selectPlanetAdapter

        rightPlanetAdapter = SelectPlanetListRightDetailAdapter(rightPlanetInfo)
        binding.rvDetail.layoutManager = LinearLayoutManager(this)
        binding.rvDetail.adapter = rightPlanetAdapter
        // The lambda's position parameter shadows the field and indexes the right list. The result
        // carries the planet fields as strings inside a nested Bundle stored under the extra
        // "bundle".
        rightPlanetAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.setClass(this, PublishTrendActivity::class.java)
            intent.putExtra("type", "type_planet_select")
            val bundle = Bundle()
            bundle.putString("type_planetid", "${rightPlanetInfo[position].id}")
            bundle.putString("type_planettitle", "${rightPlanetInfo[position].name}")
            bundle.putString("type_planetdrawable", "${rightPlanetInfo[position].coverUrl}")
            intent.putExtra("bundle", bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.smartRefreshlayout.setEnableOverScrollBounce(false)
        binding.smartRefreshlayout.setEnableNestedScroll(true)
        binding.smartRefreshlayout.setEnableLoadMoreWhenContentNotFull(false)
        // Pull-to-refresh reloads only the current tab. It enables load-more for every tab except
        // the first.
        binding.smartRefreshlayout.setOnRefreshListener { refreshLayout ->
            refresh = true
            if (position == 0) {
                binding.smartRefreshlayout.setEnableLoadMore(false)
                mVoiceViewModel.getPlanetCategoryList()
            } else {
                binding.smartRefreshlayout.setEnableLoadMore(true)
                mPlanetViewModel.getPlanetByCateId(refresh, cateId)
            }

        }
        // This handler is reachable only while load-more is enabled, meaning a tab other than the
        // first is selected. It requests the next page and appends the result to the list.
        binding.smartRefreshlayout.setOnLoadMoreListener { refreshLayout ->
            refresh = false
            mPlanetViewModel.getPlanetByCateId(refresh, cateId)

        }
        // The request is started before the observer is attached. LiveData delivers its latest
        // value to a newly active observer, so a result posted in between is still received.
        mCommunityViewModel.getCommunityData()
        mCommunityViewModel.mCommunityLiveData.observe(this) {
            when (it?.status) {
                ApiRequestStatus.LOADING -> {
                    showProgressDialog()
                }
                ApiRequestStatus.SUCCESS -> {
                    dismissProgressDialog()
                    if (binding.smartRefreshlayout.isRefreshing) binding.smartRefreshlayout.finishRefresh()
                    //默认选中第一个
                    var index = 0
                    // Each category is appended with only the first marked selected, so the left
                    // list opens with index 0 highlighted, matching position's initial value.
                    it.data?.cates?.forEach { list ->
                        if (index == 0) {
                            leftPlanetList.add(
                                PlanetCategory(
                                    list.cateId,
                                    list.cateName,
                                    true
                                )
                            )
                        } else {
                            leftPlanetList.add(
                                PlanetCategory(
                                    list.cateId,
                                    list.cateName,
                                    false
                                )
                            )
                        }
                        index++
                    }
                    // The first category's id is taken only when it is non-null. Otherwise cateId
                    // keeps its previous value.
                    it.data?.cates?.firstOrNull()?.cateId.takeIf { it != null }?.let {
                        cateId = it.toInt()
                    }

                    //第一个分类请求分类列表，不分页
                    binding.smartRefreshlayout.setEnableLoadMore(false)
                    mVoiceViewModel.getPlanetCategoryList()
                    selectPlanetAdapter.notifyDataSetChanged()
                }
                ApiRequestStatus.ERROR -> {
                    ToastUtil3.show(it?.errorMsg)
                    dismissProgressDialog()
                    if (binding.smartRefreshlayout.isRefreshing) binding.smartRefreshlayout.finishRefresh()
                }
                else -> {}
            }
        }
        // Only success is handled here. A loading or error state from the first tab's request
        // leaves the refresh indicator to the other paths.
        mVoiceViewModel.mCategoryLiveData.observe(this) {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    HandleData(it)
                }
                else -> {}
            }
        }
        mPlanetViewModel.mPlanetLiveData.observe(this) {
            when (it?.status) {
                ApiRequestStatus.LOADING -> {
                    showProgressDialog()
                }
                ApiRequestStatus.SUCCESS -> {
                    dismissProgressDialog()
                    HandleData(it)
                }
                ApiRequestStatus.ERROR -> {
                    if (binding.smartRefreshlayout.isRefreshing) binding.smartRefreshlayout.finishRefresh()
                    // When a load-more request fails, the footer is stopped; otherwise it would
                    // keep spinning.
                    if (!refresh) binding.smartRefreshlayout.finishLoadMore()
                    ToastUtil3.show(it?.errorMsg)
                    dismissProgressDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Both planet sources end up here. Refresh mode clears the right list and rebinds it. Append
     * mode records the old size and inserts only the new range. For example, with 10 items, length
     * is 9; adding 5 gives a size of 15, so notifyItemRangeInserted(10, 5) is called. With an
     * empty list, length is -1 and insertion starts at 0.
     */
    private fun HandleData(apiResult: ApiResult<List<Planet>>) {
        if (binding.smartRefreshlayout.isRefreshing) binding.smartRefreshlayout.finishRefresh()
        if (refresh) {
            rightPlanetInfo.clear()
            apiResult.data?.let { planets -> rightPlanetInfo.addAll(planets) }
            rightPlanetAdapter.notifyDataSetChanged()
        } else {
            val length = rightPlanetInfo.size - 1
            apiResult.data?.let { planets -> rightPlanetInfo.addAll(planets) }
            binding.smartRefreshlayout.finishLoadMore()
            rightPlanetAdapter.notifyItemRangeInserted(length + 1, rightPlanetInfo.size - (length + 1))
        }
    }

    public override fun setStatusBarBlackFont() = true
    public override fun turnOnImmersiveStatusBar() = true
    /**
     * Selecting a tab moves the highlight, scrolls that tab to the top, resets to refresh mode and
     * loads the tab's planets from the source that matches its index.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        this.position = position
        leftPlanetList.forEachIndexed { index, planetCategory ->
            leftPlanetList[index].isSelected = index == position
        }
        selectPlanetAdapter.notifyDataSetChanged()
        // LinearToStartSmoothScroller aligns the target item with the start of the list instead of
        // just bringing it into view.
        val smoothScroller: RecyclerView.SmoothScroller =
            LinearToStartSmoothScroller(this)
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
        // If the category's cateId is null, cateId keeps the previous tab's id, and that id is
        // used for the request below.
        leftPlanetList[position].cateId?.toInt()?.let { it ->
            cateId = it
        }
        refresh = true
        if (position != 0) {
            binding.smartRefreshlayout.setEnableLoadMore(true)
            mPlanetViewModel.getPlanetByCateId(refresh, cateId)
        } else {
            binding.smartRefreshlayout.setEnableLoadMore(false)
            mVoiceViewModel.getPlanetCategoryList()


        }

    }
}

/*
 * Shared logic for the confide list's filter bar: it colours and turns each filter item's title
 * and arrow by its state, turns the chosen filters into search parameters, and marks which row's
 * voice intro is playing. The old list page has two bars, its pinned one and the adapter's in-list
 * one. So setFilterState, markFilterOpened and setSortState run applyState on each bar that has
 * the item. The new page uses updateFilterState on its single ConfideNewHomeFilterView. Play flags
 * live on the row beans (confideIsPlay). play notifies the adapter itself, while updatePlayStatus
 * leaves the redraw to the caller.
 */
package filter

import android.content.Context
import android.content.Intent
import android.view.View
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.obtenia.confide.R
import com.obtenia.confide.home.activity.ConfideSearchDetailActivity
import com.obtenia.confide.home.adapter.ConfideHomeAdapter
import com.obtenia.confide.home.adapter.ConfideHomeSearchItemAdapter
import com.obtenia.confide.home.bean.ConfideHomeAllFiltersBean
import com.obtenia.confide.home.bean.ConfideHomeBodyGroupItemBean
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import com.obtenia.confide.home.http.EventApi
import com.obtenia.confide.home.listener.ConfideHomeRecycleViewListener
import com.obtenia.confide.home.widget.ConfideHomeFilterView
import com.obtenia.confide.home.widget.ConfideNewHomeFilterView
import com.obtenia.media.audio.model.Music
import com.obtenia.media.view.FloatPlayerManager
import player.MusicPlayer

/**
 * 倾诉列表筛选栏的公共逻辑：筛选项的状态（0 默认、1 有选中、2 弹窗展开）、搜索参数的拼装、列表里的语音介绍播放。
 * 筛选项序号：1 排序、2 性别年龄、3 倾诉类型、4 筛选。
 */
object ConfideFilterHelper {

    /**
     * Does nothing when the bar has no item of this index; context is not used.
     */
    fun updateFilterState(context: Context, index: Int, state: Int, filterView: ConfideNewHomeFilterView) {
        applyState(filterView.findItemByType(index) ?: return, state)
    }

    /**
     * Any non-zero state gives a green title and the enabled arrow, so states 1 and 2 differ only
     * by the arrow's rotation.
     */
    private fun applyState(item: View, state: Int) {
        val title = item.findViewById<TextView>(R.id.tv_title)
        val icon = item.findViewById<ImageView>(R.id.iv_icon)
        title.setTextColor(Color.parseColor(if (state == 0) "#2A2833" else "#54cd9f"))
        icon.setImageResource(if (state == 0) R.drawable.platform_arrow_drop_down_un else R.drawable.platform_arrow_drop_down_en)
        // 展开时箭头朝上
        icon.rotation = if (state == 2) 180f else 0f
    }

    /** 旧列表页（ConfideHomeFragment）以 ConfideFilterHelper.helper 取用 */
    val helper: ConfideFilterHelper
        get() = this

    /** 旧列表页的筛选项状态：悬停的筛选栏与列表里的筛选栏一起更新 */
    fun setFilterState(context: Context, index: Int, state: Int, filterView: ConfideHomeFilterView, adapter: ConfideHomeAdapter) {
        // Each bar is updated only if it has the item, and the adapter's bar may be null, in which
        // case only the pinned bar changes.
        filterView.findItemByType(index)?.let { applyState(it, state) }
        adapter.filterView?.findItemByType(index)?.let { applyState(it, state) }
    }

    /** 弹窗展开时（state 2）标记筛选项 */
    fun markFilterOpened(context: Context, index: Int, state: Int, filterView: ConfideHomeFilterView, adapter: ConfideHomeAdapter) =
        setFilterState(context, index, state, filterView, adapter)

    /**
     * Same as setFilterState; the sort item gets no extra handling.
     */
    fun setSortState(context: Context, index: Int, state: Int, filterView: ConfideHomeFilterView, adapter: ConfideHomeAdapter) =
        setFilterState(context, index, state, filterView, adapter)

    /** 悬停的筛选栏取列表里筛选卡片（type 4）的数据，并记下它的位置供滚动定位 */
    fun bindFilterView(list: List<ConfideHomeDataBean>, filterView: ConfideHomeFilterView, listener: ConfideHomeRecycleViewListener) {
        // Only the first card of type 4 is used. With none, the bar keeps its data and the
        // listener keeps its old filter index.
        val index = list.indexOfFirst { it.type == 4 }
        if (index < 0) return
        filterView.initData(list[index])
        listener.setFilterIndex(index)
    }

    /** 旧列表页的搜索条件：未选的排序、性别（id 为 "-1"）不传，多选以逗号分隔 */
    fun buildParams(allFiltersBean: ConfideHomeAllFiltersBean): EventApi = EventApi(
        keywords = allFiltersBean.keywords,
        sortType = allFiltersBean.selectSort?.id?.takeIf { it != "-1" } ?: "",
        sexType = allFiltersBean.selectSex?.id?.takeIf { it != "-1" } ?: "",
        ageType = allFiltersBean.selectAgeData.orEmpty().mapNotNull { it.id }.joinToString(","),
        goodType = allFiltersBean.selectGoodData.mapNotNull { it.id }.joinToString(","),
        notInUid = allFiltersBean.notInUid.map { it.toString() }
    )

    /** 搜索结果拆成列表的行：每位倾听者一行（type 5） */
    fun toDataList(bean: ConfideHomeDataBean): List<ConfideHomeDataBean> =
        bean.body.orEmpty().map { ConfideHomeDataBean(5, listOf(it), null, null) }

    /** 列表中 type 类卡片的第 index 行标记为播放中，其余行不在播放（type 9999 即全部停止） */
    fun updatePlayStatus(list: List<ConfideHomeDataBean>, type: Int?, index: Int) {
        // Only the first body entry of each row gets the flag, and rows without a body are
        // skipped. A row plays only if its type equals type and its position equals index, so with
        // type 9999 and no row of that type every flag is cleared.
        list.forEachIndexed { i, bean -> bean.body?.firstOrNull()?.confideIsPlay = bean.type == type && i == index }
    }

    fun openSearchPage(context: Context) {
        context.startActivity(Intent(context, ConfideSearchDetailActivity::class.java))
    }

    /** 筛选弹窗关闭后：有任一选中项时标记"筛选" */
    fun updateFilterSelection(context: Context, data: List<ConfideHomeBodyGroupItemBean>, filterView: ConfideNewHomeFilterView) {
        // A group with null data counts as not selected, so if no group has a selected entry, item
        // 4 goes back to state 0.
        val selected = data.any { group -> group.data?.any { it.select } == true }
        updateFilterState(context, 4, if (selected) 1 else 0, filterView)
    }

    /**
     * 搜索接口的参数：关键词、排序、性别、年龄、倾诉类型、筛选项（以分组 key 为参数名）、已加载的 uid 和分页标识，
     * 多选的值以逗号分隔；未选的不传。
     */
    fun buildSearchParams(allFiltersBean: ConfideHomeAllFiltersBean?, extras: String): MutableMap<String, String> {
        // Map order follows the steps below. With a null bean the map comes back empty, and extras
        // is dropped as well.
        val params = LinkedHashMap<String, String>()
        val filters = allFiltersBean ?: return params
        if (filters.keywords.isNotEmpty()) params["keywords"] = filters.keywords
        // Sort and sex are left out when unchosen ("-1") or empty; age and good type are left out
        // when no id remains after dropping nulls.
        filters.selectSort?.id?.takeIf { it != "-1" && it.isNotEmpty() }?.let { params["sort"] = it }
        filters.selectSex?.id?.takeIf { it != "-1" && it.isNotEmpty() }?.let { params["sex"] = it }
        filters.selectAgeData?.mapNotNull { it.id }?.takeIf { it.isNotEmpty() }?.let { params["age"] = it.joinToString(",") }
        filters.selectGoodData.mapNotNull { it.id }.takeIf { it.isNotEmpty() }?.let { params["goodType"] = it.joinToString(",") }
        // Each group becomes a parameter named by its key: key "x" with selected ids 3 and 7 gives
        // x=3,7. Groups with no key, null data or no selected id add nothing, and a key equal to
        // an earlier name such as "sort" overwrites that value.
        for (group in filters.selectFilterData) {
            val key = group.key ?: continue
            val ids = group.data?.filter { it.select }?.mapNotNull { it.id } ?: continue
            if (ids.isNotEmpty()) params[key] = ids.joinToString(",")
        }
        // Here the uids are joined with commas, whereas buildParams passes them as a list of
        // strings.
        if (filters.notInUid.isNotEmpty()) params["notInUid"] = filters.notInUid.joinToString(",")
        if (extras.isNotEmpty()) params["extras"] = extras
        return params
    }

    /** 播放列表第 position 行倾听者的语音介绍，显示悬浮播放器，并把该行标记为播放中 */
    fun play(context: Context, position: Int, voice: String?, name: String?, icon: String?, adapter: ConfideHomeSearchItemAdapter) {
        // With no voice path nothing plays and the play flags stay as they are.
        if (voice.isNullOrEmpty()) return
        MusicPlayer.getInstance().play(Music().apply {
            path = voice
            title = name
            coverPath = icon
        })
        FloatPlayerManager.show(context)
        // Flags rows by position, so exactly one row plays, or none if position is outside the
        // list; notifyDataSetChanged then redraws every row.
        adapter.data.forEachIndexed { i, bean -> bean.confideIsPlay = i == position }
        adapter.notifyDataSetChanged()
    }
}

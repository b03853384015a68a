package filter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.obtenia.confide.R
import com.obtenia.confide.home.adapter.ConfideHomeSearchItemAdapter
import com.obtenia.confide.home.bean.ConfideHomeAllFiltersBean
import com.obtenia.confide.home.bean.ConfideHomeBodyGroupItemBean
import com.obtenia.confide.home.widget.ConfideNewHomeFilterView
import com.obtenia.media.audio.model.Music
import com.obtenia.media.view.FloatPlayerManager
import player.MusicPlayer

/**
 * 倾诉列表筛选栏的公共逻辑：筛选项的状态（0 默认、1 有选中、2 弹窗展开）、搜索参数的拼装、列表里的语音介绍播放。
 * 筛选项序号：1 排序、2 性别年龄、3 倾诉类型、4 筛选。
 */
object ConfideFilterHelper {

    fun updateFilterState(context: Context, index: Int, state: Int, filterView: ConfideNewHomeFilterView) {
        val item = filterView.findItemByType(index) ?: return
        val title = item.findViewById<TextView>(R.id.tv_title)
        val icon = item.findViewById<ImageView>(R.id.iv_icon)
        title.setTextColor(Color.parseColor(if (state == 0) "#2A2833" else "#54cd9f"))
        icon.setImageResource(if (state == 0) R.drawable.platform_arrow_drop_down_un else R.drawable.platform_arrow_drop_down_en)
        // 展开时箭头朝上
        icon.rotation = if (state == 2) 180f else 0f
    }

    /** 筛选弹窗关闭后：有任一选中项时标记"筛选" */
    fun updateFilterSelection(context: Context, data: List<ConfideHomeBodyGroupItemBean>, filterView: ConfideNewHomeFilterView) {
        val selected = data.any { group -> group.data?.any { it.select } == true }
        updateFilterState(context, 4, if (selected) 1 else 0, filterView)
    }

    /**
     * 搜索接口的参数：关键词、排序、性别、年龄、倾诉类型、筛选项（以分组 key 为参数名）、已加载的 uid 和分页标识，
     * 多选的值以逗号分隔；未选的不传。
     */
    fun buildSearchParams(allFiltersBean: ConfideHomeAllFiltersBean?, extras: String): MutableMap<String, String> {
        val params = LinkedHashMap<String, String>()
        val filters = allFiltersBean ?: return params
        if (filters.keywords.isNotEmpty()) params["keywords"] = filters.keywords
        filters.selectSort?.id?.takeIf { it != "-1" && it.isNotEmpty() }?.let { params["sort"] = it }
        filters.selectSex?.id?.takeIf { it != "-1" && it.isNotEmpty() }?.let { params["sex"] = it }
        filters.selectAgeData?.mapNotNull { it.id }?.takeIf { it.isNotEmpty() }?.let { params["age"] = it.joinToString(",") }
        filters.selectGoodData.mapNotNull { it.id }.takeIf { it.isNotEmpty() }?.let { params["goodType"] = it.joinToString(",") }
        for (group in filters.selectFilterData) {
            val key = group.key ?: continue
            val ids = group.data?.filter { it.select }?.mapNotNull { it.id } ?: continue
            if (ids.isNotEmpty()) params[key] = ids.joinToString(",")
        }
        if (filters.notInUid.isNotEmpty()) params["notInUid"] = filters.notInUid.joinToString(",")
        if (extras.isNotEmpty()) params["extras"] = extras
        return params
    }

    /** 播放列表第 position 行倾听者的语音介绍，显示悬浮播放器，并把该行标记为播放中 */
    fun play(context: Context, position: Int, voice: String?, name: String?, icon: String?, adapter: ConfideHomeSearchItemAdapter) {
        if (voice.isNullOrEmpty()) return
        MusicPlayer.getInstance().play(Music().apply {
            path = voice
            title = name
            coverPath = icon
        })
        FloatPlayerManager.show(context)
        adapter.data.forEachIndexed { i, bean -> bean.confideIsPlay = i == position }
        adapter.notifyDataSetChanged()
    }
}

/*
 * Renders the confide list by each row's type, creating one view per type and filling it at bind.
 * Types 2 and 7 are horizontal RecyclerViews whose inner adapter is chosen at bind; 4 is the
 * filter view, 5 a listener card and 8 the search header. Every other type gets the empty layout.
 * The filter view bound most recently is kept in filterView, so the page can keep it in step with
 * its own filter bar.
 */
package com.obtenia.confide.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ConfideHomeSearchHeaderBinding
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import com.obtenia.confide.home.event.ConfideHomeEvent
import com.obtenia.confide.home.widget.ConfideHomeFilterView
import com.obtenia.confide.home.widget.ConfideHomeSearchItemView
import contract.ConfideCardContract

/**
 * 倾诉列表页的卡片，按 ConfideHomeDataBean 的 type 选卡片：2 近期倾诉过的倾听者、4 筛选栏、
 * 5 一位倾听者（body 的第一个）、7 倾听者视频、8 搜索栏（显示当前关键词）、9 及其它为空结果
 */
class ConfideHomeAdapter(
    private val context: Context,
    private val event: ConfideHomeEvent,
    private val view: ConfideCardContract.ConfideCardView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<ConfideHomeDataBean> = ArrayList()
    private var isFromComplex = false

    /** 最近绑定的列表内筛选栏，筛选状态变化时与悬停的筛选栏一起更新 */
    var filterView: ConfideHomeFilterView? = null
        private set

    /**
     * Replaces the list without notifying, so the caller must refresh the adapter afterwards.
     */
    fun setList(list: List<ConfideHomeDataBean>, isFromComplex: Boolean) {
        this.list = list
        this.isFromComplex = isFromComplex
    }

    fun getList(): List<ConfideHomeDataBean> = list

    override fun getItemCount(): Int = list.size

    /**
     * Out-of-range positions give 0, which falls to the empty layout.
     */
    override fun getItemViewType(position: Int): Int = list.getOrNull(position)?.type ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = when (viewType) {
            2, 7 -> RecyclerView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            }
            4 -> ConfideHomeFilterView(parent.context, view)
            // isFromComplex is read only here, so it affects only type-5 views created after
            // setList.
            5 -> ConfideHomeSearchItemView(view, parent.context, event, isFromComplex)
            8 -> ConfideHomeSearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            else -> LayoutInflater.from(parent.context).inflate(R.layout.confide_empty_layout, parent, false)
        }
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        // Dispatch is by view class. The empty layout and the search header share the last branch
        // and are told apart by bean.type.
        when (val itemView = holder.itemView) {
            is ConfideHomeSearchItemView -> itemView.bind(bean.body?.firstOrNull(), position)
            is ConfideHomeFilterView -> {
                filterView = itemView
                itemView.initData(bean)
            }
            is RecyclerView -> itemView.adapter = if (bean.type == 2) {
                // Type 2 maps each body entry into a fresh HomeRecentItem; a null body gives an
                // empty row.
                RecentConfideAdapter(bean.body.orEmpty().map { ItemVideoShowMapper.map(HomeRecentItem(), it) }, event)
            } else {
                VideoShowAdapter(bean.body, event)
            }
            else -> if (bean.type == 8) {
                val header = ConfideHomeSearchHeaderBinding.bind(itemView)
                header.etSearch.text = bean.keyword
                itemView.setOnClickListener { event.openSearch() }
            }
        }
    }
}

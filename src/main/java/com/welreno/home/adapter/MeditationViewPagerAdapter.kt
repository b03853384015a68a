/*
 * Feeds a pager with one page per meditation tab in the MuseBean. Each page is a horizontally
 * scrolling RecyclerView created in code. Binding gives that page a new MeditationTypeAdapter
 * built from the tab's items, links and flags. Both the page count and the per-page lookup read
 * mditationListResponse, so a null list gives zero pages.
 */
package com.welreno.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welreno.home.model.bean.MuseBean

/**
 * 首页助眠冥想的 tab 页：每个 tab 一页，页内横向列出该 tab 的冥想（MeditationTypeAdapter）
 */
class MeditationViewPagerAdapter(private val context: Context, private val bean: MuseBean) :
        RecyclerView.Adapter<MeditationViewPagerAdapter.PageHolder>() {

    class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val list = RecyclerView(context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        return PageHolder(list)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // An index outside the list returns early, which leaves the page with the adapter it
        // already had.
        val tab = bean.mditationListResponse?.getOrNull(position) ?: return
        holder.list.adapter = MeditationTypeAdapter(context, tab.list, tab.moreLink, tab.homeLink,
                tab.cateId, tab.buried, tab.mark, tab.meditationType)
    }

    override fun getItemCount(): Int = bean.mditationListResponse?.size ?: 0
}

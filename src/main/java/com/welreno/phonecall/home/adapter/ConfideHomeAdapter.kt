/*
 * Feeds a RecyclerView home screen from a list of ConfideHomeDataBean items, where each item's
 * type field chooses which custom card view is built and bound. Callers replace or extend the
 * backing list with updataItems or addItems. getItemViewType reads the type at each position,
 * onCreateViewHolder wraps the matching card in its holder, and onBindViewHolder hands that
 * position's item to the card's initData. The constructor's event handler and contract view are
 * passed on to the cards that take them, and the last bound filter holder is kept so
 * getFilterViewHolder can return it.
 */
package com.welreno.phonecall.home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeBannerView
import com.welreno.phonecall.home.widget.ConfideHomeCategoryView
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.phonecall.home.widget.ConfideHomeListenAndFoundView
import com.welreno.phonecall.home.widget.ConfideHomeRecentView
import com.welreno.phonecall.home.widget.ConfideHomeRecommendView
import java.util.ArrayList

class ConfideHomeAdapter(private val mContext: Context, private var confideHomeEvent: IConfideHomeEvent, private var confideHomeView: IConfideHomeContract.View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, kept as an ArrayList so the update methods can cast it and mutate it in place.
     */
    private var mListData: List<ConfideHomeDataBean>? = null
    /**
     * Set each time a filter card is bound, so it holds the most recently bound filter holder, or
     * null before any filter card is bound.
     */
    private var mFilterViewHolder: ConfideHomeAdapter.FilterViewHolder? = null

    init {
        if (mListData == null) mListData = ArrayList()
    }

    /**
     * Falls back to type 0 when the list is null or empty or the position is past its end, and 0
     * makes onCreateViewHolder build the empty card.
     */
    override fun getItemViewType(position: Int): Int = if (mListData != null && !mListData!!.isEmpty() && position < mListData!!.size) mListData!!.get(position).type!! else 0

    /**
     * Clears and refills the existing list, or starts a new one when it is empty; no change
     * notification is sent here, so the RecyclerView shows the new items only once the caller
     * notifies it.
     */
    fun updataItems(list: List<ConfideHomeDataBean>) {
        if (mListData == null || mListData!!.isEmpty()) {
            mListData = ArrayList()
        } else {
            (mListData as ArrayList<ConfideHomeDataBean>).clear()
        }
        (mListData as ArrayList<ConfideHomeDataBean>).addAll(list)
    }

    /**
     * Appends after the current items, so calling updataItems with [A, B] and then addItems with
     * [C] leaves [A, B, C].
     */
    fun addItems(list: List<ConfideHomeDataBean>) {
        if (mListData == null || mListData!!.isEmpty()) {
            mListData = ArrayList()
        }
        (mListData as ArrayList<ConfideHomeDataBean>).addAll(list)
    }

    fun getList(): List<ConfideHomeDataBean>? {
        return mListData
    }

    /**
     * Unlike getCount below, this reads the list size directly, without a null check.
     */
    override fun getItemCount(): Int = mListData!!.size

    /**
     * Returns 0 for a null or empty list, otherwise the list size.
     */
    fun getCount() = if (mListData == null || mListData!!.isEmpty()) 0 else mListData!!.size

    fun getFilterViewHolder(): ConfideHomeAdapter.FilterViewHolder? {
        return mFilterViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Type codes map to cards: 1 banner, 2 recent consults, 3 category, 4 filter, 5 recommend,
        // 6 listen-and-found, and any other value an inflated empty layout.
        when (viewType) {
            2 -> viewHolder = ConsultViewHolder(ConfideHomeRecentView(parent.context, confideHomeEvent))
            1 -> viewHolder = BannerViewHolder(ConfideHomeBannerView(parent.context, confideHomeEvent))
            3 -> viewHolder = CategoryViewHolder(ConfideHomeCategoryView(parent.context, confideHomeEvent, confideHomeView))
            5 -> viewHolder = RecommendViewHolder(ConfideHomeRecommendView(confideHomeView, parent.context, confideHomeEvent))
            4 -> viewHolder = FilterViewHolder(ConfideHomeFilterView(parent.context, confideHomeView))
            6 -> viewHolder = ConfideHomeListenAndFoundViewHolder(ConfideHomeListenAndFoundView(parent.context, confideHomeEvent))
            else -> {
                viewHolder = EmptyViewHolder(View.inflate(parent.context, R.layout.confidehome_empty, null))
            }
        }
        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder && holder.bannerView != null) {
            holder.bannerView!!.initData(mListData!![position])
        } else if (holder is CategoryViewHolder && holder.categoryView != null) {
            holder.categoryView!!.initData(mListData!![position])
        } else if (holder is FilterViewHolder && holder.filterView != null) {
            // Recorded before binding so getFilterViewHolder can hand this holder to callers.
            mFilterViewHolder = holder
            holder.filterView.initData(mListData!![position])
        } else if (holder is ConfideHomeListenAndFoundViewHolder) {
            holder.confideHomeListenAndFoundView!!.initData(mListData!![position])
        } else if (holder is ConsultViewHolder && holder.consultView != null) {
            holder.consultView!!.initData(mListData!![position])
        } else if (holder is RecommendViewHolder) {
            // Only the first element of the item's body is shown, together with the adapter
            // position and the item's recommendId; an item with a null or empty body leaves the
            // recommend card unbound.
            if (mListData!![position] != null && mListData!![position].body != null && !mListData!![position].body!!.isEmpty()) {
                holder.confideHomeRecommendView.initData(mListData!![position].body!!.get(0), position, mListData!![position].recommendId)
            }
        } else if (holder is EmptyViewHolder) {

        }
    }

    /**
     * 处理倾听与发现卡片
     *
     */
    inner class ConfideHomeListenAndFoundViewHolder(confideHomeListenAndFoundView: ConfideHomeListenAndFoundView) : RecyclerView.ViewHolder(confideHomeListenAndFoundView) {
        var confideHomeListenAndFoundView: ConfideHomeListenAndFoundView = confideHomeListenAndFoundView
    }

    /**
     * 处理咨询记录卡片
     *
     */
    inner class ConsultViewHolder(consultView: ConfideHomeRecentView) : RecyclerView.ViewHolder(consultView) {
        var consultView: ConfideHomeRecentView = consultView
    }

    /**
     * 处理banner引导卡片
     *
     */
    inner class BannerViewHolder(itemView: ConfideHomeBannerView) : RecyclerView.ViewHolder(itemView) {
        var bannerView: ConfideHomeBannerView? = itemView
    }

    /**
     * 处理推荐列表卡片
     *
     */
    inner class RecommendViewHolder(confideHomeRecommendView: ConfideHomeRecommendView) : RecyclerView.ViewHolder(confideHomeRecommendView) {
        var confideHomeRecommendView: ConfideHomeRecommendView = confideHomeRecommendView
    }

    /**
     * 处理分类导航卡片
     *
     */
    inner class CategoryViewHolder(itemView: ConfideHomeCategoryView) : RecyclerView.ViewHolder(itemView) {
        var categoryView: ConfideHomeCategoryView? = itemView
    }


    /**
     * 处理空卡片
     *
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View? = itemView
    }

    /**
     * Holds the filter card; onBindViewHolder stores the bound instance in mFilterViewHolder.
     */
    inner class FilterViewHolder(filterView: ConfideHomeFilterView) : RecyclerView.ViewHolder(filterView) {
        var filterView: ConfideHomeFilterView = filterView
    }
}

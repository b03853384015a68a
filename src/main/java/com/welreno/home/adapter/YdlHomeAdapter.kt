/*
 * Drives the home RecyclerView. Each HomeItem's type picks a category view, which is created in
 * code with the shared HomeEventListener, and binding hands that view its slice of the item. The
 * selected tabs for the confide and consult sections live in this adapter. The set*Data methods
 * patch one row's data and redraw only that row. Confide and consult rows read their tab lists
 * from the header row, so they show tabs only while a header row is present in the list.
 */
package com.welreno.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.home_module.ui.view.HomeArticleView
import com.obtenia.home_module.ui.view.HomeIntelligentView
import com.welreno.home.R
import com.welreno.home.category.CategoryConfig
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.AskBean
import com.welreno.home.model.bean.ConfideBean
import com.welreno.home.model.bean.ConsultBean
import com.welreno.home.model.bean.HomeHeaderBean
import com.welreno.home.model.bean.HomeItem
import com.welreno.home.ui.view.HomeAssuageGriefView
import com.welreno.home.ui.view.HomeButtonBannerView
import com.welreno.home.ui.view.HomeConfideView
import com.welreno.home.ui.view.HomeConsultView
import com.welreno.home.ui.view.HomeCourseView
import com.welreno.home.ui.view.HomePagerBannerView
import com.welreno.home.ui.view.HomeTestView
import com.welreno.home.view.HomeMuseView

/**
 * 首页列表：每一项按 type 交给对应分类的视图，每个视图都拿到 homeEvent
 */
class YdlHomeAdapter(private val mContext: Context, private val homeEvent: HomeEventListener, private var list: ArrayList<HomeItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val categories = CategoryConfig.categories

    /** 倾诉分类当前选中的 tab */
    private var confidePosition = 0

    /** 咨询分类当前选中的 tab */
    private var consultPosition = 0

    fun setConfidePosition(position: Int) {
        confidePosition = position
    }

    fun setConsultPosition(position: Int) {
        consultPosition = position
    }

    fun replaceItems(items: List<HomeItem>) {
        // The incoming list is copied into a new ArrayList, so later changes to the caller's list
        // do not reach the adapter. Every row is then redrawn, since any position may have
        // changed.
        list = ArrayList(items)
        notifyDataSetChanged()
    }

    /**
     * Finds the first row of a type. A null type or no match gives -1, which the set*Data methods
     * take to mean the row is not shown.
     */
    private fun indexOfType(type: Int?): Int = if (type == null) -1 else list.indexOfFirst { it.type == type }

    /**
     * Finds the header by type rather than by position, so it works wherever the header row sits.
     * It returns null when there is no header row.
     */
    private fun header(): HomeHeaderBean? = list.firstOrNull { it.type == categories.headerItemType }?.headerBean

    /** 换了倾诉分类：刷新倾诉那一项 */
    fun setConfideData(data: ConfideBean, index: Int) {
        // The data and the tab index are stored together, so the rebind shows the new list under
        // the tab that asked for it. If there is no confide row, nothing changes, not even
        // confidePosition.
        val row = indexOfType(categories.confideItemType)
        if (row != -1) {
            list[row].confideBean = data
            confidePosition = index
            notifyItemChanged(row)
        }
    }

    /** 换了咨询分类：刷新咨询那一项 */
    fun setConsultData(data: ConsultBean, index: Int) {
        // Same pattern as setConfideData: without a consult row, both the data and consultPosition
        // stay as they were.
        val row = indexOfType(categories.consultItemType)
        if (row != -1) {
            list[row].consultBean = data
            consultPosition = index
            notifyItemChanged(row)
        }
    }

    /** 点赞、关注后刷新解忧那一项 */
    fun setAskData(data: AskBean, index: Int) {
        // Replaces the ask row's data and rebinds that row. No tab position is involved.
        val row = indexOfType(categories.askItemType)
        if (row != -1) {
            list[row].askBean = data
            notifyItemChanged(row)
        }
    }

    /**
     * The view type is the item's raw type. A type that no branch of onCreateViewHolder matches
     * still gets a holder, using the placeholder view.
     */
    override fun getItemViewType(position: Int): Int = list[position].type

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (viewType) {
            categories.headerItemType -> HomePagerBannerView(mContext, homeEvent)
            categories.staticItemType -> HomeButtonBannerView(mContext, homeEvent)
            categories.confideItemType -> HomeConfideView(mContext, homeEvent)
            categories.consultItemType -> HomeConsultView(mContext, homeEvent)
            categories.courseItemType -> HomeCourseView(mContext, homeEvent)
            categories.testItemType -> HomeTestView(mContext, homeEvent)
            categories.askItemType -> HomeAssuageGriefView(mContext, homeEvent)
            categories.fmItemType -> HomeIntelligentView(mContext, homeEvent)
            categories.articleItemType -> HomeArticleView(mContext, homeEvent)
            categories.museItemType -> HomeMuseView(mContext)
            // The footer is the only row inflated from XML. Passing parent with attach false gives
            // it layout params taken from its layout file.
            categories.lastStaticItemType -> LayoutInflater.from(mContext).inflate(R.layout.home_footer_view, parent, false)
            // 还没有视图的分类占一个空位
            else -> View(mContext)
        }
        // Views built in code have no layout params yet, so they get full width and wrap-content
        // height. The inflated footer keeps its own params.
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // An anonymous holder is enough here, because binding dispatches on the itemView's class
        // and not on the holder type.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Binding matches on the view's class, so the button banner, the footer and placeholder
        // views receive no data here.
        when (val view = holder.itemView) {
            is HomePagerBannerView -> view.setHomeData(item.headerBean)
            is HomeConfideView -> {
                // The tab list comes from the header row, while the selected index is this
                // adapter's own state.
                view.setTabs(header()?.listenCategoryDate, confidePosition)
                view.setConfideExpertInfoView(item.confideBean?.body)
            }
            is HomeConsultView -> {
                val tabs = header()?.consultCategoryData
                view.updateTabs(tabs, consultPosition)
                // The selected tab is looked up with getOrNull. For example, a consultPosition of
                // 3 with only two tabs passes null instead of throwing.
                view.bindItems(item.consultBean?.list, tabs?.getOrNull(consultPosition))
            }
            is HomeCourseView -> view.updateItems(item.courseBean?.list)
            is HomeTestView -> view.bindItems(item.testListBean)
            is HomeAssuageGriefView -> view.setItems(position, item.askBean?.data)
            is HomeIntelligentView -> view.initData(item.fmBean?.list)
            is HomeArticleView -> view.initData(item.articleBean?.list ?: emptyList())
            is HomeMuseView -> view.bindData(item.museBean)
        }
    }
}

/*
 * Feeds a RecyclerView home page whose rows are chosen by each HomePagerDataBean's type. Each type
 * maps to a custom view built with the shared IHomeEvent and filled from the matching bean field
 * on bind. Data arrives all at once through updateItems, or piece by piece through
 * updateConfideData and updateAskData, which patch one bean and refresh one row. The confide row's
 * index is learned only when that row is bound. So updateConfideData has effect only after the row
 * has been shown since the last updateItems.
 */
package com.obtenia.home_module.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obtenia.home_module.R
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomePagerDataBean
import com.obtenia.home_module.ui.view.HomeArticleView
import com.obtenia.home_module.ui.view.HomeAssuageGriefView
import com.obtenia.home_module.ui.view.HomeButtonBannerView
import com.obtenia.home_module.ui.view.HomeConfideView
import com.obtenia.home_module.ui.view.HomeCourseView
import com.obtenia.home_module.ui.view.HomeIntelligentView
import com.obtenia.home_module.ui.view.HomePagerBannerView

/**
 * list is cleared and refilled in place by updateItems when non-empty, so an ArrayList the caller
 * still holds changes along with it.
 */
class YdlHomeAdapter constructor(private val mContext: Context, private var homeEvent: IHomeEvent, private var list: ArrayList<HomePagerDataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * -1 means no confide row has been bound yet; set in onBindViewHolder and reset by
     * updateItems.
     */
    private var confidePosition = -1    //倾述视图位置
    /**
     * Segment index handed to the confide view's title on every bind of that row.
     */
    private var selectPosition = 0      //选择的ConfideView位置

    /**
     * 更新分页显示
     */
    fun updateItems(list: List<HomePagerDataBean>) {
        // An empty list is replaced with a fresh ArrayList, while a non-empty one is cleared in
        // place; either way this.list ends holding exactly the new items.
        if (this.list.isEmpty()) {
            this.list = ArrayList()
        } else {
            this.list.clear()
        }
        this.list.addAll(list)
        // Rows may have moved, so the confide index is dropped and re-learned at its next bind,
        // and the segment goes back to the first.
        confidePosition = -1
        selectPosition = 0
        notifyDataSetChanged()
    }

    /**
     * 更新倾述人信息
     */
    fun updateConfideData(data: HomeConfideBean, selectPosition: Int) {
        // Before the confide row is bound the new data is dropped, not queued, and selectPosition
        // is left unchanged.
        if (confidePosition != -1) {
            list[confidePosition].confideBean = data
            // 点击分段切换
            this.selectPosition = selectPosition
            // Rebinding the row runs onBindViewHolder, which applies both the new bean and the new
            // selectPosition.
            notifyItemChanged(confidePosition)
        }
    }

    /**
     * position must be a valid index into list; unlike updateConfideData there is no guard.
     */
    fun updateAskData(data: HomeAskBean, position: Int) {
            list[position].askBean = data
            notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < list.size)
            // Every item must carry a non-null type, since !! throws otherwise.
            list[position].type!!
        else
            YdlHomeViewHolderConstract.FOOTER_VIEW
    }

    /**
     * Each known type gets a fresh view built in code with the shared homeEvent. Any other type,
     * FOOTER_VIEW included, gets the inflated footer layout, which takes layout params from parent
     * without being attached to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == YdlHomeViewHolderConstract.PAGER_BANNER_VIEW) {
            holder = HomePagerBannerViewHolder(HomePagerBannerView(mContext, homeEvent))
        } else if (viewType == YdlHomeViewHolderConstract.BUTTON_BANNER_VIEW) {
            holder = HomeButtonBannerViewHolder(HomeButtonBannerView(mContext, homeEvent))
        } else if (viewType == YdlHomeViewHolderConstract.CONFIDE_VIEW) {
            holder = HomeConfideViewHolder(HomeConfideView(mContext, homeEvent))
        } else if (viewType == YdlHomeViewHolderConstract.COURSE_VIEW) {
            holder = HomeCourseViewHolder(HomeCourseView(mContext, homeEvent))
        } else if (viewType == YdlHomeViewHolderConstract.ASSUAGE_GRIEF_VIEW) {
            holder = HomeAssuageGriefViewHolder(HomeAssuageGriefView(mContext, homeEvent))
        } else if (viewType == YdlHomeViewHolderConstract.INTELLIGENT_VIEW) {
            holder = HomeIntelligentViewHolder(HomeIntelligentView(mContext, homeEvent))
        } else if (viewType == YdlHomeViewHolderConstract.ARTICLE_VIEW) {
            holder = HomeArticleViewHolder(HomeArticleView(mContext, homeEvent))
        } else {
            val view = mInflater.inflate(R.layout.home_module_footer_view, parent, false)
            holder = FooterViewViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on holder class rather than viewType. The button banner binds nothing here,
        // and the footer has no branch.
        when (holder) {
            is HomeArticleViewHolder ->
                holder.articleViewView.initData(list[position].articleBean?.list)
            is HomePagerBannerViewHolder ->
                holder.pagerBannerView.initData(list[position].headerBean)
            is HomeButtonBannerViewHolder -> {

            }
            is HomeConfideViewHolder -> {
                // A confide row needs both headerBean and confideBean non-null, or !! throws
                // during bind.
                holder.confideViewView.setTitle(list[position].headerBean!!.listenCategoryDate, selectPosition)
                holder.confideViewView.setConfideExpertInfoView(list[position].confideBean!!.body)
                // Remembers where the confide row sits so updateConfideData can refresh it; if
                // several rows have that type, the last one bound wins.
                confidePosition = position
            }
            is HomeCourseViewHolder -> holder.courseViewView.initData(list[position].courseBean?.list)
            is HomeAssuageGriefViewHolder -> holder.assuageGriefViewView.initData(position, list[position].askBean?.data)
            is HomeIntelligentViewHolder -> holder.intelligentViewView.initData(list[position].fmBean?.list)
        }
    }

    /**
     * Counts data items only; no extra row is added for a footer.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    // 分页点击试图
    inner class HomePagerBannerViewHolder(val pagerBannerView: HomePagerBannerView) : RecyclerView.ViewHolder(pagerBannerView)

    // 导航按钮点击视图
    inner class HomeButtonBannerViewHolder(val buttonBannerView: HomeButtonBannerView) : RecyclerView.ViewHolder(buttonBannerView)

    // 倾述人窗口试图
    inner class HomeConfideViewHolder(val confideViewView: HomeConfideView) : RecyclerView.ViewHolder(confideViewView)

    // 文章试图
    inner class HomeArticleViewHolder(val articleViewView: HomeArticleView) : RecyclerView.ViewHolder(articleViewView)

    // 智能电台窗口试图
    inner class HomeIntelligentViewHolder(val intelligentViewView: HomeIntelligentView) : RecyclerView.ViewHolder(intelligentViewView)

    // 问题
    inner class HomeAssuageGriefViewHolder(val assuageGriefViewView: HomeAssuageGriefView) : RecyclerView.ViewHolder(assuageGriefViewView)

    // 课程
    inner class HomeCourseViewHolder(val courseViewView: HomeCourseView) : RecyclerView.ViewHolder(courseViewView)

    // 底部视图
    inner class FooterViewViewHolder(val footerView: View) : RecyclerView.ViewHolder(footerView)
}

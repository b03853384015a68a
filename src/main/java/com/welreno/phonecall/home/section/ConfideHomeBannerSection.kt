/*
 * Supplies one banner row to a sectioned RecyclerView adapter. The section reports a single item
 * whose view type, 10001, matches its section id. A ConfideHomeBannerView, given the event
 * callback, is created for that type. Binding pushes whatever ConfideHomeDataBean was last passed
 * to setData into the view, so setData has to run before the row is bound.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeBannerView
import com.welreno.ydlcommon.adapter.section.Section

class ConfideHomeBannerSection(var context: Context, confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {

    /**
     * Stays null until setData runs, and bindViewHolder dereferences it with !!, so binding first
     * throws a NullPointerException.
     */
    private var data: ConfideHomeDataBean? = null
    private var confideHomeEvent: IConfideHomeEvent

    init {
        this.confideHomeEvent = confideHomeEvent
    }

    /**
     * The id and view type are both 10001, which is what makes isBelongTo accept this section's
     * row.
     */
    override fun getSectionId(): Int  = 10001
    override fun getTotalDataNum(): Int  = 1
    override fun getItemViewType(position: Int): Int  = 10001

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            10001 -> {
                // Every banner view gets the callback given to this section's constructor.
                holder = BannerViewHolder(ConfideHomeBannerView(context, confideHomeEvent))
            } else -> {
                // Any other view type gets an empty placeholder view inflated without a parent.
                var view: View = View.inflate(context, R.layout.view_empty, null)
                holder = EmptyViewHolder(view)
            }
        }
        return holder
    }


    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                // The current data is handed over on every bind, and holders of any other type are
                // left untouched.
                holder.bannerView!!.initData(this.data!!)
            } else -> {
                return
            }
        }
    }

    /**
     * Matches by decimal text prefix: 10001 matches, and so would 100012, since its text starts
     * with "10001".
     */
    override fun isBelongTo(viewType: Int): Boolean  = viewType.toString().startsWith(sectionId.toString())

    override fun isHeadType(position: Int): Boolean {
        return false
    }

    override fun isFooterType(position: Int): Boolean {
        return false
    }


    inner class EmptyViewHolder(private var itemViews: View) : RecyclerView.ViewHolder(itemViews)

    inner class BannerViewHolder(itemView: ConfideHomeBannerView) : RecyclerView.ViewHolder(itemView){
        var bannerView: ConfideHomeBannerView? = itemView
    }


}

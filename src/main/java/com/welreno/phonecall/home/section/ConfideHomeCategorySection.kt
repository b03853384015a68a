/*
 * Supplies one category row to a sectioned RecyclerView adapter. The section reports a single item
 * whose view type, 10003, equals its section id. A ConfideHomeCategoryView is built from the event
 * callback and the home contract view. On bind, the ConfideHomeDataBean last stored by setData is
 * passed into it. Because the callback and home view are public vars, a reassignment reaches only
 * holders created afterwards.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeCategoryView
import com.welreno.ydlcommon.adapter.section.Section

public class ConfideHomeCategorySection(var context: Context, confideHomeEvent: IConfideHomeEvent, homeView: IConfideHomeContract.View) : Section<RecyclerView.ViewHolder>(0) {
    override fun getSectionId(): Int = 10003

    override fun getTotalDataNum(): Int = 1

    override fun getItemViewType(position: Int): Int = 10003

    /**
     * Stays null until setData runs, and bindViewHolder dereferences it with !!, so binding before
     * then throws a NullPointerException.
     */
    private var data: ConfideHomeDataBean? = null

    var confideHomeEvent: IConfideHomeEvent

    var homeView: IConfideHomeContract.View

    init {
        this.confideHomeEvent = confideHomeEvent
        this.homeView = homeView
    }

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            10003 -> {
                // The view receives the callback and home view values current at creation time,
                // not later reassignments.
                holder = CategoryViewHolder(ConfideHomeCategoryView(context, confideHomeEvent, homeView))
            } else -> {
                // Any other view type falls back to an empty placeholder inflated without a
                // parent.
                var view: View = View.inflate(context, R.layout.view_empty, null)
                holder = EmptyViewHolder(view)
            }
        }
        return holder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                // The data is re-sent on every bind, and holders of other types return without
                // change.
                holder.categoryView!!.initData(this.data!!)
            } else -> {
                return
            }
        }
    }

    /**
     * Prefix match on decimal text: 10003 belongs, and so would 100031, because its text starts
     * with "10003".
     */
    override fun isBelongTo(viewType: Int): Boolean  = viewType.toString().startsWith(sectionId.toString())

    override fun isHeadType(position: Int): Boolean {
        return false
    }

    override fun isFooterType(position: Int): Boolean {
        return false
    }


    inner class EmptyViewHolder(private var itemViews: View) : RecyclerView.ViewHolder(itemViews)

    inner class CategoryViewHolder(itemView: ConfideHomeCategoryView) : RecyclerView.ViewHolder(itemView){
        var categoryView: ConfideHomeCategoryView? = itemView
    }


}

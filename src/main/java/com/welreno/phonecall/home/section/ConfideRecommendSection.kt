/*
 * Shows the recommend list of the confide home page as one row per body entry of the stored
 * ConfideHomeDataBean, with every row sharing one view type. setData replaces the bean, and
 * addData appends a later page's body entries to it in place, so the row count grows without a new
 * bean. Each bound row receives its body entry, its position and the bean's recommendId.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeRecommendView
import com.welreno.ydlcommon.adapter.section.Section

/**
 * Function: 倾诉首页-推荐模块
 */
class ConfideRecommendSection(
        var context: Context,
        var view: IConfideHomeContract.View,
        var confideHomeEvent: IConfideHomeEvent
) : Section<RecyclerView.ViewHolder>(0) {

    private var data: ConfideHomeDataBean? = null

    override fun getSectionId(): Int {
        return 10005
    }

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    /**
     * Needs setData to have run first with a body that is an ArrayList; a page whose body is null
     * adds nothing.
     */
    fun addData(data: ConfideHomeDataBean) {
        if (data.body != null) {
            (this.data!!.body as ArrayList<ConfideHomeBodyBean>).addAll(data.body!!)
        }
    }


    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is RecommendViewHolder) {
            // With no head or footer rows, the adapter position indexes the body list directly.
            holder.confideHomeRecommendView.initData(data!!.body!![position], position, data!!.recommendId)
        }
    }

    override fun getTotalDataNum(): Int {
        return data!!.body!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return 10005
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = ConfideHomeRecommendView(view, context, confideHomeEvent)
        return RecommendViewHolder(view)
    }

    /**
     * Compares decimal prefixes with the id 10005, which getItemViewType returns for every row.
     */
    override fun isBelongTo(viewType: Int): Boolean {
        return viewType.toString().startsWith(sectionId.toString())
    }

    override fun isHeadType(position: Int): Boolean {
        return false
    }

    override fun isFooterType(position: Int): Boolean {
        return false
    }

    inner class RecommendViewHolder(var confideHomeRecommendView: ConfideHomeRecommendView) : RecyclerView.ViewHolder(confideHomeRecommendView)
}

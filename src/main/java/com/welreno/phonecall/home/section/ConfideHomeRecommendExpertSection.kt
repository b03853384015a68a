/*
 * Lays out the recommended-expert block of the confide home list as up to three rows: an optional
 * titled head, one expert view, and an optional footer. setData stores one ConfideHomeDataBean
 * that every other method reads. The row count, the head and footer checks and the view types all
 * depend on whether its head has a non-empty title and whether its footer is set.
 * onCreateViewHolder picks a holder from the view type, and bindViewHolder either fills the head
 * title or hands the whole bean to the expert view. setData must run before the adapter binds the
 * expert row, since that bind dereferences the stored bean.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeFooterView
import com.welreno.phonecall.home.widget.ConfideHomeRecommendExpertView
import com.welreno.ydlcommon.adapter.section.Section

/**
 * Function: 倾诉首页推荐专家模块
 */
class ConfideHomeRecommendExpertSection(var context: Context, var confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {

    /**
     * Null until setData runs, and replaced rather than merged by each later setData call.
     */
    private var data: ConfideHomeDataBean? = null

    /**
     * Passed with 10007 to combineType to give the head and footer rows their own view types.
     */
    private val HEADER = 200
    private val FOOTER = 300

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Footer holders land in the empty branch, so this section writes nothing into the footer
        // view.
        when (holder) {
            is HeadViewHolder -> {
                if (data != null && data!!.head != null && !TextUtils.isEmpty(data!!.head!!.title)) {
                    holder.confideHeadView.findViewById<TextView>(R.id.tv_title).text = data!!.head!!.title
                }
            }
            is ConfideHomeRecommendExpertViewHolder -> {
                holder.confideHomeRecommendExpertView.initData(data!!)
            }
            else -> {
            }
        }
    }

    override fun getTotalDataNum(): Int {
        // Starts at 1 for the expert view row, which is always present. With a titled head the
        // count is 2: the head at position 0 and the expert view at 1. A footer adds the last row.
        var num = 1
        if (data?.head != null && !TextUtils.isEmpty(data!!.head!!.title)) {
            num += 1
        }
        if (data?.footer != null) {
            num += 1
        }

        return num
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 with a titled head gets the combined header type and only the last row
        // with a footer the combined footer type. Every other position uses the plain 10007.
        return if (isHeadType(position)) combineType(10007, HEADER) else if (isFooterType(position)) combineType(10007, FOOTER) else 10007
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            combineType(10007, HEADER) -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.confidehome_recommend_expert_head, parent, false)
                return HeadViewHolder(view)
            }
            combineType(10007, FOOTER) -> {
                return ConfideHomeFooterSection.FooterViewHolder(ConfideHomeFooterView(context, confideHomeEvent))
            }
            else -> {
                val view = ConfideHomeRecommendExpertView(context, confideHomeEvent)
                return ConfideHomeRecommendExpertViewHolder(view)
            }
        }
    }

    override fun isBelongTo(viewType: Int): Boolean {
        // Matches by decimal prefix, so this section claims any view type whose digits start with
        // 10007.
        return viewType.toString().startsWith(10007.toString())
    }

    override fun isHeadType(position: Int): Boolean {
        return data?.head != null && !TextUtils.isEmpty(data!!.head!!.title) && position == 0
    }

    override fun isFooterType(position: Int): Boolean {
        // With a titled head and a footer the count is 3, so the footer is position 2; without a
        // titled head the count is 2 and the footer sits at position 1.
        return data?.footer != null && position == getTotalDataNum() - 1
    }

    inner class ConfideHomeRecommendExpertViewHolder(var confideHomeRecommendExpertView: ConfideHomeRecommendExpertView) : RecyclerView.ViewHolder(confideHomeRecommendExpertView)

    inner class HeadViewHolder(var confideHeadView: View) : RecyclerView.ViewHolder(confideHeadView)
}

/*
 * Holds its own list of members, which setDatas replaces and addData and removeData change one at
 * a time. Each change is followed by the matching notify call so the RecyclerView redraws only
 * what moved. Each row inflates item_icon and loads the member's head picture into its c_icon
 * view.
 */
package com.welreno.dynamic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bean.TopicDetailBean
import com.bumptech.glide.Glide
import com.obtenia.ydlcommon.view.CircleImageView
import com.welreno.dynamic.R

/**
 * The avatars of a topic's followers on the old topic page, in list order. getDatas gives a copy,
 * so a caller may remove members while walking it.
 */
class TopicDetailMemberAdapter(private val context: Context) : RecyclerView.Adapter<TopicDetailMemberAdapter.VH>() {
    class VH(view: View) : RecyclerView.ViewHolder(view)

    private val datas = ArrayList<TopicDetailBean.Member>()

    fun setDatas(members: List<TopicDetailBean.Member>?) {
        /**
         * A null list still clears, leaving the row empty.
         */
        datas.clear()
        members?.let { datas.addAll(it) }
        notifyDataSetChanged()
    }

    fun getDatas(): List<TopicDetailBean.Member> = ArrayList(datas)

    /**
     * position must lie in 0..size, or add throws before any notify.
     */
    fun addData(position: Int, member: TopicDetailBean.Member) {
        datas.add(position, member)
        notifyItemInserted(position)
    }

    fun removeData(member: TopicDetailBean.Member) {
        // Found by equals, so only the first equal member goes; one not in the list changes
        // nothing.
        val position = datas.indexOf(member)
        if (position < 0) return
        datas.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LayoutInflater.from(context).inflate(R.layout.item_icon, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        Glide.with(holder.itemView).load(datas[position].head).into(holder.itemView.findViewById<CircleImageView>(R.id.c_icon))
    }

    override fun getItemCount(): Int = datas.size
}

/*
 * Lists the words of one ranking card, each with a rank number and a badge, and reports taps
 * upward. Each instance is tied to one card through outPosition, so a click passes the card
 * position and the row position to the listener given to setInClick. That listener must be set
 * before any tap, because onLeftClickListener is lateinit.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welreno.consultant.R
import model.BottomWordItem as HotSearchWord

class HotSearchSlideInAdapter(private val context: Context, private val inList: List<HotSearchWord>, private val outPosition : Int) : RecyclerView.Adapter<HotSearchSlideInAdapter.ViewHolder>() {

    lateinit var onLeftClickListener: OnInClickListener

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val tv_count: TextView = itemView.findViewById(R.id.tv_count)
        val iv_count: ImageView = itemView.findViewById(R.id.iv_count)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_name.text = inList[position].word

        // The first three rows (0, 1, 2) each get their own badge background; every row from index
        // 3 on shares the fourth one.
        when(position){
            0 -> {
                holder.iv_count.background = context.getDrawable(R.drawable.hot_search_list_bg1)
            }
            1 -> {
                holder.iv_count.background = context.getDrawable(R.drawable.hot_search_list_bg2)
            }
            2 -> {
                holder.iv_count.background = context.getDrawable(R.drawable.hot_search_list_bg3)
            }
            else -> {
                holder.iv_count.background = context.getDrawable(R.drawable.hot_search_list_bg4)
            }
        }

        // Ranks are one-based, so row 0 shows "1" and row 9 shows "10".
        holder.tv_count.text = (position + 1).toString()

        // The lambda keeps the position from bind time, so the reported row index is the one this
        // holder was last bound to.
        holder.itemView.setOnClickListener{
            onLeftClickListener.onInClick(outPosition,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.hot_search_result_in_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return  inList.size
    }

    interface  OnInClickListener {
        fun onInClick(outposition: Int, position: Int)
    }
    fun setInClick(leftListener: OnInClickListener){
        this.onLeftClickListener = leftListener
    }
}

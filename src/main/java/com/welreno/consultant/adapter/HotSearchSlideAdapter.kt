/*
 * Shows an outer list of ranking cards, and each card holds its own nested vertical RecyclerView
 * of words. Binding a card styles its header from the group's type and builds a new
 * HotSearchSlideInAdapter for that card's words, with this adapter registered as its click
 * listener. A tap on an inner row goes from the inner adapter to onInClick here, then to
 * onLeftClickListener with both the card position and the row position. setleftClick must
 * therefore be called before any tap, or the lateinit field throws.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welreno.consultant.R
import model.HotSearchGroup

class HotSearchSlideAdapter(private val context: Context, private val outList: List<HotSearchGroup>) : RecyclerView.Adapter<HotSearchSlideAdapter.ViewHolder>(), HotSearchSlideInAdapter.OnInClickListener {

    lateinit var onLeftClickListener: OnLeftClickListener
    /**
     * Reassigned on every bind, so it only refers to the inner adapter of the card bound most
     * recently.
     */
    private lateinit var hotinAdapter: HotSearchSlideInAdapter

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_in_title: TextView = itemView.findViewById(R.id.tv_in_title)
        val iv_title: ImageView = itemView.findViewById(R.id.iv_title)
        val hot_search_in_recy: RecyclerView = itemView.findViewById(R.id.hot_search_in_recy)
        val hot_search_topbg: ImageView = itemView.findViewById(R.id.hot_search_topbg)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only type 1 and type 4 set the header icon, title, title color and top banner; other
        // type values leave these views untouched here.
        if(outList.get(position).type == 1){
            holder.iv_title.background = context.getDrawable(R.drawable.hot_sear_top_icon)
            holder.tv_in_title.text = "热搜榜"
            holder.tv_in_title.setTextColor(context.getColor(R.color.consultant_color_ff9c81))
            holder.hot_search_topbg.background = context.getDrawable(R.drawable.hot_search_top_1)
        }else if(outList.get(position).type == 4){
            holder.iv_title.background = context.getDrawable(R.drawable.hot_search_tests_icon)
            holder.tv_in_title.text = "测评榜"
            holder.tv_in_title.setTextColor(context.getColor(R.color.consultant_color_b0d279))
            holder.hot_search_topbg.background = context.getDrawable(R.drawable.hot_search_top2)
        }

        // Caps each card at ten words: a group with 15 words shows its first 10, and one with 7
        // shows all 7. The card position is passed along so inner clicks can report which card
        // they came from.
        if(outList.get(position).functionWordList.size > 10)
            hotinAdapter = HotSearchSlideInAdapter(context, outList.get(position).functionWordList.subList(0,10),position)
        else
            hotinAdapter = HotSearchSlideInAdapter(context, outList.get(position).functionWordList,position)
        hotinAdapter.setInClick(this)
        // A new layout manager and inner adapter are attached on each bind, so a recycled holder
        // shows only the current card's rows.
        holder.hot_search_in_recy.layoutManager = LinearLayoutManager(context)
        holder.hot_search_in_recy.adapter = hotinAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.hot_search_result_out_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return  outList.size
    }

    override fun onInClick(outposition: Int, position: Int) {
        onLeftClickListener.onLeftClick(outposition,position)
    }

    interface  OnLeftClickListener {
        fun onLeftClick(outposition: Int, position: Int)
    }
    fun setleftClick(leftListener: OnLeftClickListener){
        this.onLeftClickListener = leftListener
    }
}

/*
 * Binds a grid of filter options whose selection state lives in the selectedGoods list supplied by
 * the caller, and changes that list in place. A row counts as selected when the list holds any
 * bean with the same id. A tap toggles that membership, rebinds only that row, and passes the same
 * list object to the listener. cleanSelectedGoods empties the list and redraws every row without
 * telling the listener.
 */
package com.obtenia.confide.home.popwindow.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ConfideGoodItemBinding
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean

/**
 * 筛选选项的网格（擅长领域、年龄）：可多选，点一下选中、再点取消；每次变化把已选列表交给监听
 */
class ConfideHomeGoodAdapter(
    private val context: Context,
    private val goods: ArrayList<ConfideHomeFilterItemBean>,
    private val selectedGoods: ArrayList<ConfideHomeFilterItemBean>
) : RecyclerView.Adapter<ConfideHomeGoodAdapter.Holder>() {

    private var selectListener: ((ArrayList<ConfideHomeFilterItemBean>) -> Unit)? = null

    class Holder(val binding: ConfideGoodItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setMSelectGoodListener(listener: (ArrayList<ConfideHomeFilterItemBean>) -> Unit) {
        selectListener = listener
    }

    /** 清空已选 */
    fun cleanSelectedGoods() {
        // Clears the caller's own list, because it is the object passed in; the select listener is
        // not invoked here.
        selectedGoods.clear()
        notifyDataSetChanged()
    }

    /**
     * Matching is by id, so a different bean object with the same id still shows as selected.
     */
    private fun isSelected(bean: ConfideHomeFilterItemBean) = selectedGoods.any { it.id == bean.id }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ConfideGoodItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = goods.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = goods[position]
        val selected = isSelected(bean)
        holder.binding.tvGoodName.text = bean.name
        holder.binding.tvGoodName.isSelected = selected
        holder.binding.tvGoodName.setTextColor(if (selected) Color.parseColor("#54CD9F") else context.resources.getColor(R.color._6))
        holder.binding.tvGoodName.setBackgroundResource(
            if (selected) R.drawable.confide_filter_select_sel else R.drawable.confide_filter_select_nor)
        holder.itemView.setOnClickListener {
            // Deselecting removes every entry with that id, so duplicates of one id all go at
            // once; selecting appends the tapped bean itself.
            if (isSelected(bean)) selectedGoods.removeAll { it.id == bean.id } else selectedGoods.add(bean)
            // Reads the holder's current position at tap time, because the position passed at bind
            // time may be out of date by then.
            notifyItemChanged(holder.adapterPosition)
            // The listener receives the live list itself rather than a copy, so later taps keep
            // changing what it was given.
            selectListener?.invoke(selectedGoods)
        }
    }
}

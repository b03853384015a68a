/*
 * Lists regions and marks the one whose value equals the selected region's value, with bold text,
 * the theme colour and a visible marker. A tap makes that region the selection, redraws every row,
 * then calls the listener with this adapter, the tapped view and the region. setRegionList swaps
 * the whole list but keeps the current selection.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welreno.consultant.R
import com.welreno.consultant.databinding.ConsultantItemRegionBinding
import model.RegionItem

/**
 * 地区弹窗左栏：一行一个地区，选中的一行加粗并带标记；点一行就选中它并交给 listener
 */
class RegionRecyclerViewAdapter(
    private val context: Context,
    private var regionList: List<RegionItem>,
    private var selectedRegion: RegionItem
) : RecyclerView.Adapter<RegionRecyclerViewAdapter.Holder>() {

    class Holder(val binding: ConsultantItemRegionBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: ((RegionRecyclerViewAdapter, View, RegionItem) -> Unit)? = null

    fun setRegionList(list: List<RegionItem>) {
        regionList = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (RegionRecyclerViewAdapter, View, RegionItem) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ConsultantItemRegionBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = regionList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val region = regionList[position]
        // Regions are matched by value, not identity, so a new list with an equal value keeps that
        // row selected.
        val selected = region.value == selectedRegion.value
        holder.binding.tvRegionName.text = region.value
        holder.binding.tvRegionName.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.binding.tvRegionName.setTextColor(ContextCompat.getColor(context,
            if (selected) R.color.platform_main_theme else R.color.platform_default_text_color))
        // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift when the
        // selection moves.
        holder.binding.viewSelect.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            selectedRegion = region
            // Every row is rebound so the old selection loses its marking; the listener runs only
            // after that.
            notifyDataSetChanged()
            listener?.invoke(this, it, region)
        }
    }
}

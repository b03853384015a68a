/*
 * Grid adapter for one category's children. Each cell shows a CateItem name, styled as selected or
 * unselected, and reports clicks by position through textAdapterOnclickListener. Visibility comes
 * from each item's isVisible flag, which setAllVisible and setGone rewrite before a full refresh.
 * Hidden items get zero size and GONE visibility, so they take no visible space.
 */
package com.welreno.consultant.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welreno.consultant.R
import model.CateItem

class CategoryDetailTextAdapter(private val context: Context, private val categoryDetailList: List<CateItem>) :
    RecyclerView.Adapter<CategoryDetailTextAdapter.ViewHolder>() {
    /**
     * Records whether the last call was setAllVisible (true) or setGone (false).
     */
    var isVisible: Boolean = false
    fun setAllVisible() {
        categoryDetailList.forEach {
            it.isVisible = true
        }
        notifyDataSetChanged()
        isVisible = true
    }

    fun setGone() {
        // Only index 9 and above are hidden; indexes 0 to 8 keep whatever isVisible they already
        // had, so with 12 items only 9, 10 and 11 are hidden.
        categoryDetailList.forEachIndexed { i, cateItem ->
            if (i > 8) {
                cateItem.isVisible = false
            }
        }
        notifyDataSetChanged()
        isVisible = false
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Fresh layout params on each bind let a cell hidden earlier regain its size when it is
        // shown again.
        val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        if (categoryDetailList[position].isVisible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.setMargins(0, 0, 10, 10)
            holder.itemView.visibility = View.VISIBLE
        } else {
            // Zero width and height together with GONE keep a hidden cell from taking visible
            // space in the grid.
            params.height = 0
            params.width = 0
            holder.itemView.visibility = View.GONE
        }

        holder.itemView.layoutParams = params
        holder.category_name_detail.text = categoryDetailList[position].cate_name
        // isSelected drives the view's selected state as well as the explicit text color and
        // background set below.
        holder.category_name_detail.isSelected = categoryDetailList[position].isSelected
        if (categoryDetailList[position].isSelected) {
            holder.category_name_detail.setTextColor(context.resources.getColor(R.color.platform_main_theme))
            holder.category_name_detail.background = context.getDrawable(R.drawable.consult_price_expert_selected)
        } else {
            holder.category_name_detail.background = context.getDrawable(R.drawable.consult_price_expert_unseleted)
            holder.category_name_detail.setTextColor(context.resources.getColor(R.color.platform_color_333333))
        }
        holder.itemView.setOnClickListener {
            // Reports the bound position; the lateinit listener must be set through setOnClick
            // before any click.
            textAdapterOnclickListener.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.eight_category_detail_item_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = categoryDetailList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val category_name_detail = itemView.findViewById<TextView>(R.id.category_name_detail)
    }

    lateinit var textAdapterOnclickListener: OnTextClickListener
    fun setOnClick(adapterOnclickListener: OnTextClickListener) {
        this.textAdapterOnclickListener = adapterOnclickListener
    }

    interface OnTextClickListener {
        fun onItemClick(position: Int)
    }
}

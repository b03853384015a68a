/*
 * Outer list adapter where each row shows a category name above a three-column grid, built by
 * CategoryDetailTextAdapter from the inner list at the same position. Rows with more than nine
 * children get an expand/collapse toggle. The collapse flag stored on each EightCategoryItem
 * decides whether the grid shows every child or hides those after the ninth. Child clicks are
 * forwarded with both the row and child positions through outAdapterClicklistener, which must be
 * set before any child is clicked.
 */
package com.welreno.consultant.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welreno.consultant.R
import model.CateItem
import model.EightCategoryItem

/**
 * Both lists are indexed by the same position, but the row count comes from categoryNamelList, so
 * categoryDetailList must be at least as long.
 */
class CategoryDetailAdapter(private val context: Context, private val categoryDetailList: List<List<CateItem>>, private val categoryNamelList: List<EightCategoryItem>) :
    RecyclerView.Adapter<CategoryDetailAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.category_name.setText(categoryNamelList[position].string)
        // A new inner adapter is created on every bind, so the expanded state lives in the item
        // data, not in the adapter.
        val adapter = CategoryDetailTextAdapter(context, categoryDetailList[position])
        adapter.setOnClick(object : CategoryDetailTextAdapter.OnTextClickListener {
            override fun onItemClick(childPosition: Int) {
                // Uses the row position captured at bind time; reading the lateinit listener
                // before setOutClicklistener throws.
                outAdapterClicklistener.onChildClick(position, childPosition)
            }
        })
        // The toggle appears only for more than nine children: 10 children show it and 9 hide it,
        // which matches setGone hiding indexes above 8.
        if (categoryDetailList[position].size > 9) {
            holder.collapse_hide.visibility = View.VISIBLE
            holder.arrow_collapse_hide.visibility = View.VISIBLE
        } else {
            holder.collapse_hide.visibility = View.GONE
            holder.arrow_collapse_hide.visibility = View.GONE
        }
        // Reapplies the stored flag on every bind so recycled rows show the right state; true
        // means expanded, labelled 收起.
        if (categoryNamelList[position].collapse) {
            adapter.setAllVisible()
            holder.collapse_hide.text = "收起"
            holder.arrow_collapse_hide.background = context.resources.getDrawable(R.drawable.consult_hide_arrow)
        } else {
            adapter.setGone()
            holder.collapse_hide.text = "展开"
            holder.arrow_collapse_hide.background = context.resources.getDrawable(R.drawable.consult_collapse_arrow)
        }
        // Flips the stored flag and updates the label, arrow and inner adapter in place without
        // rebinding the row.
        holder.collapse_hide.setOnClickListener {
            if (categoryNamelList[position].collapse) {
                categoryNamelList[position].collapse = false
                holder.collapse_hide.text = "展开"
                holder.arrow_collapse_hide.background = context.resources.getDrawable(R.drawable.consult_collapse_arrow)
                adapter.setGone()
            } else {
                categoryNamelList[position].collapse = true
                holder.collapse_hide.text = "收起"
                holder.arrow_collapse_hide.background = context.resources.getDrawable(R.drawable.consult_hide_arrow)
                adapter.setAllVisible()
            }
        }
        // Three cells per grid row, so nine visible children fill three rows.
        holder.category_list_detail.layoutManager = GridLayoutManager(context, 3)
        holder.category_list_detail.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.eight_category_detail_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = categoryNamelList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val category_name = itemView.findViewById<TextView>(R.id.category_name)
        val category_list_detail = itemView.findViewById<RecyclerView>(R.id.category_list_detail)
        val collapse_hide = itemView.findViewById<TextView>(R.id.collapse_hide)
        val arrow_collapse_hide = itemView.findViewById<ImageView>(R.id.arrow_collapse_hide)
    }

    /**
     * Must be assigned through setOutClicklistener before any child click, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var outAdapterClicklistener: OnChildClickListener
    fun setOutClicklistener(listener: OnChildClickListener) {
        this.outAdapterClicklistener = listener
    }

    interface OnChildClickListener {
        fun onChildClick(parentPosition: Int, childPosition: Int)
    }
}

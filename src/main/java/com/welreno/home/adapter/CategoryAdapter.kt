/*
 * Binds home-screen category entries to an icon and a title and forwards taps to the
 * HomeEventListener. Spacing depends on mHasBanner, which is fixed at construction. The title's
 * top margin is 5dp with a banner and 7dp without, and the item's bottom margin is 10dp versus
 * 16dp, so the row is tighter when mHasBanner is true.
 */
package com.welreno.home.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtenia.ydlcommon.utils.LanguageUtils
import com.welreno.home.R
import com.welreno.home.model.bean.HomeHeaderBean
import lj.NumberUtils
import com.welreno.home.event.HomeEventListener

class CategoryAdapter(private val context: Context, private val cateList: List<HomeHeaderBean.CategoryGoldListDataBean>
                      , private val homeEvent: HomeEventListener
                      , private val mHasBanner: Boolean) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        com.bumptech.glide.Glide.with(context).load(cateList[position].icon).centerCrop().into(holder.category_img)
        // In compact text mode the title shrinks to 11sp and always reserves at least two lines.
        if (LanguageUtils.isCompactTextMode()) {
            holder.category_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            holder.category_text.setMinLines(2)
        }
        holder.category_text.text = cateList[position].title
        (holder.category_text.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = NumberUtils.dp2px(if (mHasBanner) 5 else 7).toInt()
        (holder.ll.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = NumberUtils.dp2px(if (mHasBanner) 10 else 16).toInt()
        }.let {
            // Assigning the modified params back makes the view request a new layout with the new
            // bottom margin.
            holder.ll.layoutParams = it
        }
        // The click reads cateList at the position captured when the holder was bound.
        holder.itemView.setOnClickListener { homeEvent.onCategoryClick(cateList[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_category_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        return cateList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val category_img: ImageView = itemView.findViewById(R.id.category_img)
        val category_text: TextView = itemView.findViewById(R.id.category_text)
        val ll: LinearLayout = itemView.findViewById(R.id.ll)
    }
}

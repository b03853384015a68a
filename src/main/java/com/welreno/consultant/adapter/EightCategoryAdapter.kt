/*
 * Lists category names as rows whose colours, selection marker and data icon all follow flags on
 * each EightCategoryItem. The adapter only reads isSelected and hasData. A tap just reports the
 * row's position through OnLeftClickListener, so the row changes its look only after the items are
 * changed and the adapter is refreshed.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welreno.consultant.R
import model.EightCategoryItem

class EightCategoryAdapter(private val context: Context,
                           private val eightCateList:List<EightCategoryItem>,
                           private  val singleMultiple:Boolean):RecyclerView.Adapter<EightCategoryAdapter.ViewHolder>(){

    /**
     * Must be set through setleftClick before any row is tapped, because the click handler reads
     * this lateinit field and an unset one throws.
     */
    lateinit var onLeftClickListener:OnLeftClickListener //点击左边

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.eight_name.text=eightCateList[i].string
        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time, not the holder's current adapter
            // position.
            onLeftClickListener.onLeftClick(i)
        }
        if(eightCateList[i].isSelected){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.eight_name.setTextColor(ContextCompat.getColor(context, R.color.platform_main_theme))
            // In single-choice mode the selected row also shows single_selected_tag; in
            // multi-choice mode the tag stays hidden even when the row is selected.
            if (singleMultiple) {
                holder.single_selected_tag.visibility =View.VISIBLE
            } else {
                holder.single_selected_tag.visibility =View.INVISIBLE
            }
        }else{
            holder.eight_name.setTextColor(ContextCompat.getColor(context,R.color.platform_color_242424));
            holder.single_selected_tag.visibility=View.INVISIBLE
            // Each bind sets background, text colour and tag for both states, so recycled rows
            // carry no old look.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.platform_color_F7F7F7));
        }
        // The multiple_choise icon follows hasData only, independent of selection.
        if (eightCateList[i].hasData) {
            holder.multiple_choise.visibility =View.VISIBLE
        } else {
            holder.multiple_choise.visibility =View.INVISIBLE
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.eight_category_list_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return eightCateList.size
    }

    inner  class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val eight_name =itemView.findViewById<TextView>(R.id.eight_name)
        val multiple_choise=itemView.findViewById<ImageView>(R.id.multiple_choise)
        val single_selected_tag=itemView.findViewById<View>(R.id.single_selected_tag)
    }

    interface OnLeftClickListener {
        fun onLeftClick(posPShuaixuantition: Int)
    }

    fun setleftClick(leftListener: OnLeftClickListener) {   //接口调用
        this.onLeftClickListener = leftListener
    }
}

/*
 * Shows each string of the array as one tag row, in array order. The same binding serves two
 * layouts, chosen once per adapter by fromChat.
 */
package com.obtenia.m_live.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtenia.m_live.R

class CourseCategoryAdapter(private val categories: Array<String>,private val fromChat:Boolean=false) : RecyclerView.Adapter<CourseCategoryAdapter.CourseCategoryVH>() {
    override fun onBindViewHolder(holder: CourseCategoryVH, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvCourseCategory).apply {
            text = categories[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseCategoryVH {
        // Both layouts must contain a TextView with id tvCourseCategory, because onBindViewHolder
        // looks it up by that id whichever layout was inflated.
        return CourseCategoryVH(LayoutInflater.from(parent.context).inflate(if (fromChat)
            R.layout.item_live_chat_course_tag
        else
            R.layout.live_recommend_course_item_category, parent, false))
    }

    override fun getItemCount(): Int = categories.size


    class CourseCategoryVH(rootView: View) : RecyclerView.ViewHolder(rootView)

}

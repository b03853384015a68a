/*
 * Shows QaTagBean tags in a RecyclerView, one item_label view per tag, with the text colour and
 * background chosen by the tag's highlight flag. Views are created in onCreateViewHolder and
 * restyled in onBindViewHolder each time they are reused.
 */
package com.obtenia.ydlcommon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import bean.QaTagBean
import com.obtenia.ydlcommon.R
import kotlinx.android.synthetic.main.item_label.view.*

class LabelAdapter(private val tagInfo: List<QaTagBean>) : RecyclerView.Adapter<LabelAdapter.VH>() {
    inner class VH(view: View) : RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_label,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.let { itemView ->
            tagInfo.getOrNull(position)?.run {
                itemView.tv_label.text = this.tagName
                // Only an explicit true highlights the tag; a null or false isHighlight gets the
                // grey style.
                if (this.isHighlight == true) {
                    itemView.tv_label.setTextColor(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            R.color.color_6EC8F9,
                            null
                        )
                    )
                    itemView.tv_label.setBackgroundResource(R.drawable.bg_6ec8f9_corner_4)
                } else {
                    // Both branches set the text colour and the background, so a recycled view
                    // that last showed a highlighted tag does not keep its blue style.
                    itemView.tv_label.setTextColor(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            R.color.platform_color_666666,
                            null
                        )
                    )
                    itemView.tv_label.setBackgroundResource(R.drawable.bg_d5d5d5_corner_4)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return tagInfo.size
    }
}

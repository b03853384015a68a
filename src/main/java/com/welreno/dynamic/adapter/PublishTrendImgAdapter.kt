/*
 * Binds picture entries to grid items, each item view holding a picture, a delete mark and an add
 * button; binding shows either the add button alone or the other two. Taps and long taps on each
 * view go to the matching listener with the holder's current adapter position, and the caller
 * decides what follows, such as changing its list and calling updateDate. A null list counts as
 * zero items.
 */
package com.welreno.dynamic.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welreno.dynamic.R
import com.welreno.dynamic.model.RecommendTrendImage
import java.io.File

/**
 * The pictures picked for publishing, in a grid. An entry whose path is "default" is drawn as the
 * add button; the others show the picture with a delete mark.
 */
class PublishTrendImgAdapter(private var images: List<RecommendTrendImage>?, private val context: Context) : RecyclerView.Adapter<PublishTrendImgAdapter.VH>() {

    /**
     * Looks up the three views once per holder.
     */
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.item_publish_trend_iv)
        val delete: ImageView = view.findViewById(R.id.item_publish_trend_cancel_iv)
        val add: ImageView = view.findViewById(R.id.item_publish_trend_add_iv)
    }

    interface OnItemClickLister {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View, position: Int)
    }

    interface OnDeleteClickLister {
        fun onDeleteClick(view: View, position: Int)
        fun onDeleteLongClick(view: View, position: Int)
    }

    interface OnAddClickLister {
        fun OnAddClick(view: View, position: Int)
        fun OnAddLongClick(view: View, position: Int)
    }

    /**
     * Each is optional; a tap with no listener set does nothing.
     */
    private var itemLister: OnItemClickLister? = null
    private var deleteLister: OnDeleteClickLister? = null
    private var addLister: OnAddClickLister? = null

    fun setOnItemClickLister(lister: OnItemClickLister) {
        itemLister = lister
    }

    fun setOnDeleteClickLister(lister: OnDeleteClickLister) {
        deleteLister = lister
    }

    fun setOnAddClickLister(lister: OnAddClickLister) {
        addLister = lister
    }

    /** Shows the given list (the same object the caller keeps changing). */
    fun updateDate(newImages: List<RecommendTrendImage>?) {
        images = newImages
        // Redraws every item, because no finer change is reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.dynamic_publish_trend_img_item, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Non-null here, because a null list gives a count of 0, so no position is bound.
        val path = images!![position].image_url
        // The literal comes first, so a null path counts as a picture, not the add button.
        val isAdd = "default" == path
        holder.add.visibility = if (isAdd) View.VISIBLE else View.GONE
        holder.image.visibility = if (isAdd) View.GONE else View.VISIBLE
        holder.delete.visibility = if (isAdd) View.GONE else View.VISIBLE
        // Pictures load from the local file path; the add entry loads nothing.
        if (!isAdd) Glide.with(context).load(File(path)).into(holder.image)
        // The position is read at click time, so it stays right after entries are removed.
        holder.image.setOnClickListener { itemLister?.onItemClick(it, holder.adapterPosition) }
        // Returning false leaves the long press unused, so the click listener also runs when the
        // press is released.
        holder.image.setOnLongClickListener { itemLister?.onItemLongClick(it, holder.adapterPosition); false }
        holder.delete.setOnClickListener { deleteLister?.onDeleteClick(it, holder.adapterPosition) }
        holder.delete.setOnLongClickListener { deleteLister?.onDeleteLongClick(it, holder.adapterPosition); false }
        // The add button reports its position too, so the caller knows where the add entry sits.
        holder.add.setOnClickListener { addLister?.OnAddClick(it, holder.adapterPosition) }
        holder.add.setOnLongClickListener { addLister?.OnAddLongClick(it, holder.adapterPosition); false }
    }

    /**
     * A null list gives no items.
     */
    override fun getItemCount(): Int = images?.size ?: 0
}

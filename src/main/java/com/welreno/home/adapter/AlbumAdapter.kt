/*
 * Shows album thumbnails in a RecyclerView and opens a full-screen preview of the whole album at
 * the tapped picture. Thumbnails load the small image with Glide. The click handler hands the
 * preview list to the consultant service found through ServiceLocator.
 */
package com.welreno.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welreno.consultant.api.IConsultantService
import com.welreno.home.R
import com.obtenia.webview.preview.PreviewItem as PreviewImage
import com.obtenia.ydlcommon.modular.ServiceLocator
import kotlinx.android.synthetic.main.item_photo.view.*
import yi.Album

class AlbumAdapter(private val picList: List<Album>) : RecyclerView.Adapter<AlbumAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int) {
        // getOrNull keeps a position outside picList from throwing; Glide then gets a null model.
        Glide.with(holder.itemView).load(picList.getOrNull(position)?.small).into(holder.itemView.iv_photo);
        holder.itemView.iv_photo.setOnClickListener {
            // Built from the whole list on each click, so the preview's index position is the
            // tapped picture: big as the full image, small as the cover.
            val previewImages = ArrayList<PreviewImage>()
            picList.forEach {
                val previewImage = PreviewImage()
                previewImage.url = it.big
                previewImage.cover = it.small
                previewImage.sourcesType = 1
                previewImages.add(previewImage)
            }
            // The item view's context must be an Activity, otherwise the cast throws when the
            // picture is tapped.
            ServiceLocator.getService(IConsultantService::class.java).pictureToPreview(position, previewImages, holder.itemView.context as Activity, false)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false))
    }

    override fun getItemCount(): Int {
        return picList.size
    }

    /**
     * Holds no view references; views are reached through the synthetic item_photo accessors.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view)
}

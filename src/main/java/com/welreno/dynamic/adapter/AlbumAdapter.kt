/*
 * Shows album thumbnails as photo rows and opens a full preview on tap. Each row loads the small
 * image. A tap builds a preview list from all albums and passes it, with the tapped position, to
 * the consultant service obtained from ServiceLocator.
 */
package com.welreno.dynamic.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.obtenia.ydlcommon.modular.ServiceLocator

import com.bumptech.glide.Glide
import com.welreno.consultant.api.IConsultantService
import com.welreno.dynamic.R
import com.obtenia.webview.preview.PreviewItem as PreviewImage
import yi.Album

class AlbumAdapter(private val picList: MutableList<Album>): RecyclerView.Adapter<AlbumAdapter.VH>() {



    inner class VH(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.dynamic_item_photo,parent,false))
    }

    override fun getItemCount(): Int {
        return picList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getOrNull gives Glide a null model for an out-of-range position instead of throwing.
        Glide.with(holder.itemView).load(picList.getOrNull(position)?.small).into(holder.itemView.findViewById<ImageFilterView>(R.id.iv_photo))
        // The preview list is rebuilt from the whole album on each tap, so position lines up with
        // the tapped picture; big is the full image and small the cover.
        holder.itemView.findViewById<ImageFilterView>(R.id.iv_photo).setOnClickListener { v->
            val previewImageList = ArrayList<PreviewImage>()
            picList.forEach {album->
                val previewImage= PreviewImage().apply {
                    url=album.big
                    cover=album.small
                    sourcesType= 1
                }
                previewImageList.add(previewImage)
            }
            // The itemView context must be an Activity, or the cast throws. The position passed is
            // the one captured when the row was bound.
            ServiceLocator.getService(IConsultantService::class.java).pictureToPreview(
                position,previewImageList,holder.itemView.context as Activity,false
            )
        }

    }
}

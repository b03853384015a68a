/*
 * Shows the avatars of a list of community members as circular images loaded by Glide, one row per
 * member. Every row's click calls the same mBlock callback without passing the member, so the
 * caller learns only that some avatar was tapped. A position outside the list returns before
 * binding or setting a listener.
 */
package com.welreno.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obtenia.ydlcommon.bean.community.CommunityMember
import com.obtenia.ydlcommon.view.CircleImageView
import com.welreno.dynamic.R
import zw.BooleanProvider

class IconAdapter(private val likePosters: List<CommunityMember>) : RecyclerView.Adapter<IconAdapter.VH>() {
    inner class VH(view: View) : RecyclerView.ViewHolder(view)

    var mBlock: BooleanProvider<Unit>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_icon, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val view = holder.itemView
        val poster = likePosters.getOrNull(position) ?: return
        Glide.with(view).load(poster.avatar).into(view.findViewById<CircleImageView>(R.id.c_icon))
        holder.itemView.setOnClickListener {
            mBlock?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return likePosters.size
    }
}

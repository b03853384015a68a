/*
 * Shows planet cells, each sized from the screen width and made to navigate on tap. Position 0 is
 * a fixed entry with a bundled icon, and tapping it opens the confide home through ServiceLocator.
 * Every other position loads its cover with Glide. On tap, it either starts the publish screen
 * with the planet preselected or opens the planet detail page, depending on isFromPublish. Both
 * non-publish branches report the tap to EventTracker under the same part, position and element
 * keys.
 */
package com.welreno.dynamic.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.obtenia.confide.api.IConfideService
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.welreno.dynamic.R
import ext.intOrDefault
import community.Planet
import com.obtenia.ydlcommon.modular.ServiceLocator

/**
 * isFromPublish only changes the behaviour of positions after 0. The first cell acts the same
 * either way.
 */
class PlanetAdapter(private val planetList: List<Planet>,private val isFromPublish: Boolean) :
    RecyclerView.Adapter<PlanetAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getOrNull skips binding for a position beyond planetList, leaving the holder as it was.
         */
        planetList.getOrNull(position)?.let {
            // Width is a share of the screen, so a little under five cells fit across. For
            // example, 1080 px / 4.9 = 220.4, which is truncated to 220 px.
            holder.itemView.findViewById<LinearLayout>(R.id.ll_planet).layoutParams.width =
                (ScreenUtils.screenWidth / 4.9).toInt()
            holder.itemView.findViewById<TextView>(R.id.tv_planet).text = it.name
            // The first item is treated as the confide entry whatever its data holds. Only its
            // name is used, for the label and for the tracked content, with an empty string when
            // the name is null.
            if (position == 0) {
                holder.itemView.findViewById<ImageFilterView>(R.id.iv_icon)
                    .setImageResource(R.drawable.dynamic_ic_confide)
                holder.itemView.findViewById<LinearLayout>(R.id.ll_planet)
                    .setOnClickListener { _ ->
                    ServiceLocator.get(IConfideService::class.java).openConfideHome(holder.itemView.context)
                        EventTracker.onEvent(
                            "page_tp_click",
                            hashMapOf<String, Any>(
                                "part" to "aspiration",
                                "position" to "star_column",
                                "element" to "star",
                                "content" to (it.name ?: "")
                            )
                        )
                    }
            }else{
                Glide.with(holder.itemView)
                    .load(it.coverUrl)
                    .into(holder.itemView.findViewById<ImageFilterView>(R.id.iv_icon))
                // The listener and image are set again on every bind, replacing whatever a
                // recycled view carried from another position.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_planet)
                    .setOnClickListener { _ ->
                        it.id?.apply {
                            if(isFromPublish){
                                // The publish route receives this bundle under the key bundle,
                                // with id and name stored as strings.
                                val bundle = Bundle().apply {
                                    putString("publish_type","topic_publish")
                                    putString("planet_id",it.id.toString())
                                    putString("planet_title",it.name.toString())
                                }
                                ARouter.getInstance().build("/trend/publish")
                                    .withBundle("bundle",bundle)
                                    .navigation()
                            }else{
                                // The id is passed through intOrDefault before going in as an Int
                                // extra. The tracked event logs the same converted id, whereas
                                // position 0 logs a name.
                                ARouter.getInstance().build("/dynamic/PlanetDetailActivity")
                                    .withInt("planetId", it.id?.intOrDefault() ?: 0)
                                    .navigation()
                                EventTracker.onEvent(
                                    "page_tp_click",
                                    hashMapOf<String, Any>(
                                        "part" to "aspiration",
                                        "position" to "star_column",
                                        "element" to "star",
                                        "content" to (it.id?.intOrDefault() ?: 0)
                                    )
                                )
                            }
                        }
                    }
            }


        }

    }

    /**
     * attachToRoot is false, so parent only supplies layout params and the RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_planet, parent, false);
        return ViewHolder(view);
    }

    override fun getItemCount(): Int {
        return planetList.size;
    }

}

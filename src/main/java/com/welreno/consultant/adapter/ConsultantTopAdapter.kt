/*
 * Shows a row of topic cards, each with an image, a title and an optional subhead tag, filled from
 * consultList, which is only read here. onCreateViewHolder inflates a card and onBindViewHolder
 * sizes it and fills it. Tapping a card records two tracking events and then opens the topic's
 * link, either in the in-app web page or through the router.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtenia.ydlcommon.utils.Analytics
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.consultant.R
import com.obtenia.ydl_image.module.ImageLoader
import model.ConsultTopItem

import java.util.HashMap

class ConsultantTopAdapter (private val context: Context, private val consultList:List<ConsultTopItem>)
    :RecyclerView.Adapter<ConsultantTopAdapter.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // Every card is set to the screen width divided by 4.5, so about four and a half cards fit
        // across; on a 1080 px wide screen each card is 240 px wide.
        holder.itemView.layoutParams= ViewGroup.LayoutParams((context.resources.displayMetrics.widthPixels/4.5).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        if(consultList[i].specialTopicSubhead.length>0){
            holder.consult_tag.visibility=View.VISIBLE
            holder.consult_tag.text=consultList[i].specialTopicSubhead
        }else{
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a
            // subhead keep the same height.
            holder.consult_tag.visibility=View.INVISIBLE
        }
        ImageLoader.with(context).load(consultList[i].topicImage).into(holder.consult_img)
        holder.consult_title.text=consultList[i].specialTopicTitle
        holder.itemView.setOnClickListener {
            // Both trackers get the topic title; the map below adds fixed part, position and
            // element values for the event named bc_click.
            Analytics.track("consult_counselor_list_page|top_title_click",consultList[i].specialTopicTitle)
            var sensor = HashMap<String, String>()
            sensor.put("part",  "consult_counselor_list_page")
            sensor.put("position",  "beancurd_cube")
            sensor.put("element",  "bc")
            sensor.put("content",  consultList[i].specialTopicTitle)
            EventTracker.onEvent("bc_click", sensor)
            // Any link beginning with http, which also covers https, goes to the web activity with
            // an empty second parameter; everything else is handed to the router as a route
            // string.
            if (consultList[i].specialTopicUrl.startsWith("http")) {
                NewH5Activity.start(context, H5Params(consultList[i].specialTopicUrl, ""))
            } else {
                RouterManager.router(consultList[i].specialTopicUrl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view  = LayoutInflater.from(context).inflate(R.layout.consultant_top_banner_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return consultList.size
    }

    /**
     * Looks up the three views once per inflated card, so binding does not search the view tree
     * again.
     */
    inner class  ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
        val consult_tag=itemView.findViewById<TextView>(R.id.consult_tag)
        val consult_img=itemView.findViewById<ImageView>(R.id.consult_img)
        val consult_title=itemView.findViewById<TextView>(R.id.consult_title)
    }
}

/*
 * Shows a fixed list of HomeRecentItem entries, each inflated from item_confide_home_recent
 * through data binding and held in a BindingViewHolder. When a row is bound, its item is handed to
 * the layout. A tap on that row logs two Analytics events and one EventTracker event. It then
 * passes the item's doctorId, confideId and uid to ConfideHomeEvent.consult. The item count is the
 * list's size.
 */
package com.obtenia.confide.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ItemConfideHomeRecentBinding
import com.obtenia.confide.home.event.ConfideHomeEvent
import com.obtenia.confide.intro.BindingViewHolder
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.Analytics

class RecentConfideAdapter(
    val data: List<HomeRecentItem>,
    private val event: ConfideHomeEvent
) : RecyclerView.Adapter<BindingViewHolder<ItemConfideHomeRecentBinding>>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemConfideHomeRecentBinding>,
        position: Int
    ) {
        val item = data[position]
        holder.binding.item = item
        holder.itemView.setOnClickListener {
            Analytics.ListenEventLogger.logEvent("listen_counselor_list_page", "head_portrait_click", "1")
            // A null confideId is logged as an empty string.
            Analytics.ListenEventLogger.logEvent("listen_counselor_popupwindows_page", "popupwindows_page_visit", item.confideId ?: "", "2")
            EventTracker.onEvent(
                "doctor_card_click",
                HashMap<String, String>().apply {
                    put("part", "listener_list_page")
                    put("position", "listener_thumbnail")
                    put("element", "doctor_card")
                    // A null doctorId is sent here as an empty string, while consult below still
                    // receives the raw nullable value.
                    put("doctor_id", item.doctorId ?: "")
                }
            )
            event.consult(item.doctorId, item.confideId, item.uid)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemConfideHomeRecentBinding> {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val mViewBids = DataBindingUtil.inflate<ItemConfideHomeRecentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_confide_home_recent,
            parent,
            false
        )
        return BindingViewHolder(mViewBids)
    }

    override fun getItemCount(): Int = data.size
}

/*
 * Maps a nullable list of ConfideHomeBodyBean into HomeRecentItem rows once, at construction, and
 * binds each row into item_video_show. A tap logs one Analytics event. It then passes the tapped
 * position and a mutable copy of the original beans to ConfideHomeEvent.onExpertVideoClick.
 */
package com.obtenia.confide.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ItemVideoShowBinding
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.event.ConfideHomeEvent
import com.obtenia.confide.intro.BindingViewHolder
import com.obtenia.ydlcommon.utils.Analytics

class VideoShowAdapter(
    private val data: List<ConfideHomeBodyBean>?,
    private val event: ConfideHomeEvent
) : RecyclerView.Adapter<BindingViewHolder<ItemVideoShowBinding>>() {

    /**
     * Null data gives no rows. map keeps order and count, so a row's position also indexes the
     * original bean list.
     */
    private val dataList: List<HomeRecentItem> = data.orEmpty().map {
        ItemVideoShowMapper.map(HomeRecentItem(), it)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemVideoShowBinding>,
        position: Int
    ) {
        with(dataList[position]) {
            holder.binding.item = this
            holder.itemView.setOnClickListener {
                Analytics.ListenEventLogger.logEvent("listen_counselor_list_page", "video_card_click")
                // The qualified name selects the adapter's bean list, because a bare this inside
                // with refers to the row.
                event.onExpertVideoClick(position, this@VideoShowAdapter.data?.toMutableList())
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    )
            : BindingViewHolder<ItemVideoShowBinding> {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_video_show,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = dataList.size
}

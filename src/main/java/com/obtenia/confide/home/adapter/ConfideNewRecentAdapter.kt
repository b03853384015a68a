/*
 * Binds each recent-listener row with a name, a cover image and an online-state badge whose text
 * and background come from confideLine. Every tap on a row records a doctor_card_click event. The
 * tap then opens the detail page only when the bean, doctorId and confidedId are all non-null. The
 * page URL is the base URL followed by the encoded confidedId.
 */
package com.obtenia.confide.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import codec.ConfideIdCodec
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.confide.R
import com.obtenia.confide.home.ConfideDetailActivity
import com.obtenia.confide.home.bean.ConfideListenersBean
import com.obtenia.ydlcommon.data.http.api.EventTracker
import config.UrlConfig

class ConfideNewRecentAdapter :
    BaseQuickAdapter<ConfideListenersBean, BaseViewHolder>(R.layout.confide_item_home_recent) {
    override fun convert(holder: BaseViewHolder?, bean: ConfideListenersBean?) {
        holder?.setText(R.id.tv_name, bean?.confidedName)
        // The cover is loaded only when confidedIcon is non-null, and the icon value itself is
        // what Glide loads.
        bean?.confidedIcon?.apply {
            if (holder != null) {
                holder.getView<ImageView>(R.id.iv_coverUrl)?.let {
                    Glide.with(mContext).load(this).into(it)
                }
            }
        }
        val state = holder?.getView<TextView>(R.id.tv_state)
        // color holds a drawable resource id. It stays 0 for any confideLine other than 1, 2 or 3,
        // including null, and the badge then shows empty text with no background. That way a
        // reused row does not keep an old badge.
        var color = 0
        var text = ""
        // 在线状态：1 空闲，2 离线，3 通话中
        when (bean?.confideLine) {
            1 -> {
                color = R.drawable.confide_bg_main_color
                text = "空闲"
            }
            2 -> {
                color = R.drawable.confide_bg_color_666666
                text = "离线"
            }
            3 -> {
                color = R.drawable.confide_bg_color_ff8f38
                text = "通话中"
            }
        }
        state?.text = text
        if (color != 0) {
            state?.setBackgroundResource(color)
        } else {
            state?.background = null
        }
        // The listener captures this row's bean, so the tracked doctor_id falls back to an empty
        // string when the bean or its doctorId is null.
        holder?.itemView?.setOnClickListener {
            EventTracker.onEvent(
                "doctor_card_click", hashMapOf<String, String>(
                    "part" to "listener_list_page",
                    "position" to "listener_thumbnail",
                    "element" to "doctor_card",
                    "doctor_id" to (bean?.doctorId ?: "")
                )
            )
            // The adapter's context is cast to FragmentActivity here, so the adapter must run in
            // such an activity or the tap throws.
            if ((bean != null) && (bean.doctorId != null) && (bean.confidedId != null)) {
                ConfideDetailActivity.launch(
                    mContext as FragmentActivity,
                    UrlConfig.baseUrl() + ConfideIdCodec.encode(bean.confidedId!!),
                    bean.doctorId!!,
                    bean.uid.toString()
                )
            }
        }
    }
}

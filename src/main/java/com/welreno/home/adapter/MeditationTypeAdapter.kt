/*
 * Shows meditation entries as cards followed by a single "more" footer, and turns taps into
 * analytics events plus navigation. A card tap goes either to the native player route, after a
 * fast-click check and a login check, or to an H5 page built from homeLink. The footer opens
 * moreLink. The constructor's link, cateId, mark, buried and meditationType values are shared by
 * every card and are pasted into query strings and analytics calls. getItemCount and
 * getItemViewType together place the footer at index data.size.
 */
package com.welreno.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.utils.ClickUtils
import com.welreno.home.R
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator as ServiceProvider
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.home.model.bean.MuseBean as MeditationResponse

/**
 * Only data and moreLink are required; the other values default to null and then appear as the
 * text null inside built URLs.
 */
class MeditationTypeAdapter(
    private val context: Context,
    private val data: MutableList<MeditationResponse.MeditationItem>?,
    private val moreLink: String?,
    private val homeLink: String? = null,
    private val cateId: Long? = null,
    private val buried: String? = null,
    private val mark: Int? = null,
    private val meditationType: Int? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val CONTENT_TYPE = 0
        const val FOOTER_TYPE = 1
    }

    inner class MeditationTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvLayout: FrameLayout? = itemView.findViewById(R.id.fl_layout)
        val ivType: ImageView? = itemView.findViewById(R.id.iv_meditation_type)
        val tvName: TextView? = itemView.findViewById(R.id.tv_meditation_type)
    }

    inner class MeditationTypeMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val llMoreLayout:LinearLayout? = view.findViewById(R.id.ll_more_type)
    }

    /**
     * Null or empty data gives 0 rows and no footer; otherwise there is one extra row, so 5 items
     * give 6 rows with the footer last.
     */
    override fun getItemCount(): Int {
        return if (data.isNullOrEmpty()) 0 else data.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MeditationTypeViewHolder) {
            holder.ivType?.run {
                // thumbnail(0.1f) first shows a tenth-size version of the cover, then cross-fades
                // to the full image.
                Glide.with(context)
                    .load(data?.get(position)?.coverImageUrl)
                    .thumbnail(0.1f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
            }
            holder.tvName?.text = data?.get(position)?.title ?: ""
            holder.cvLayout?.run {
                setOnClickListener {
                    // The position is reported one-based, so the first card sends 1.
                    Analytics.reportClick("ydl_user_main_page", "main_meditation_meditation_click", buried ?: "", "${position + 1}", "")
                    // Type 0 opens the native player after login; other types open the H5 page
                    when(meditationType) {
                        0 -> {
                            if (ClickUtils.isFastClick()) return@setOnClickListener
                            // If login does not succeed the tap is dropped, and the user must tap
                            // again after logging in.
                            if (!ServiceProvider.getService(IUserService::class.java)
                                    .loginByOneKeyLogin(context, true)
                            ) return@setOnClickListener
                            if (data == null) return@setOnClickListener
                            // Duration falls back to 0f when missing; the ID and type travel as
                            // extras of the /muse/play route.
                            ARouter.getInstance().build("/muse/play")
                                .withLong("MEDITATION_ID", data[position].meditationId)
                                .withInt("MEDITATION_TYPE", meditationType)
                                .withFloat("MEDIA_DURATION", data[position].duration ?: 0f)
                                .withString("MEDIA_URL", data[position].mediaIdCoverImageUrl)
                                .withString("MEDIA_COVER_URL", data[position].mediaIdCoverImageUrl)
                                .navigation()
                        }
                        else -> {
                            // A null meditationType also takes this branch.
                            if (ClickUtils.isFastClick()) return@setOnClickListener
                            if (data == null) return@setOnClickListener
                            // homeLink is used as a prefix with no separator added, so it must
                            // already end where a query parameter can follow. Example: mark 2,
                            // cateId 7 and meditationId 9 append mark=2&cateId=7&meditationId=9.
                            val url =
                                "${homeLink}mark=${mark}&cateId=${cateId}&meditationId=${data[position]?.meditationId}"
                            if (url.isNotBlank()) {
                                NewH5Activity.start(context, H5Params(url, null))
                            }
                        }
                    }
                }
            }
        } else if (holder is MeditationTypeMoreViewHolder) {
            holder.llMoreLayout?.run {
                setOnClickListener {
                    if (ClickUtils.isFastClick()) return@setOnClickListener
                    Analytics.reportEvent("ydl_user_main_page|main_meditation_voice_more_click", *arrayOf(buried ?: ""))
                    // Unlike the card URL, this one inserts an ampersand after moreLink, so
                    // moreLink is expected to already carry a query.
                    val url = "${moreLink}&mark=${mark}&cateId=${cateId}"
                    if (url.isNotBlank()) {
                        NewH5Activity.start(context, H5Params(url, null))
                    }
                }
            }
        }
    }

    /**
     * Any viewType other than CONTENT_TYPE produces the footer holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == CONTENT_TYPE) {
            MeditationTypeViewHolder(
                LayoutInflater.from(context).inflate(R.layout.home_layout_meditation_item, parent, false)
            )
        } else {
            MeditationTypeMoreViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.home_layout_meditation_more_type,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Ids equal positions, so they follow the index rather than the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * With 5 items, position 5 is the footer and positions 0 to 4 are cards.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!data.isNullOrEmpty() && position == data.size) {
            FOOTER_TYPE
        } else {
            CONTENT_TYPE
        }
    }
}

/*
 * Shows a paged list of doctors in a RecyclerView, with at most one extra row after them: a
 * loading or no-more footer, or an empty-state view. getItemCount and getItemViewType decide
 * together, from the list size and the mutable hasMore flag, whether that extra row exists and
 * which kind it is. onCreateViewHolder inflates the matching layout and onBindViewHolder fills it.
 * Doctor rows open an H5 detail page when tapped and start a chat or show a toast from their chat
 * button. Analytics are sent only when entranceName is set.
 */
package com.welreno.consultant.adapter

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import cn.lankton.flowlayout.FlowLayout

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.consultant.R
import com.welreno.consultant.model.bean.DoctorServiceItem
import com.welreno.consultant.router.ConsultantIn
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.UMEventUtils

import java.text.NumberFormat

class DoctorRecyclerViewAdapter(
    private val context: BaseActivity,
    private val doctorList: ArrayList<DoctorServiceItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemCount, getItemViewType and the footer binding, so a change only shows after
     * the adapter is notified.
     */
    var hasMore = true//是不是还有下一页

    /**
     * Null or empty turns off all the analytics calls in the click listeners.
     */
    var entranceName: String? = null  // 记录从哪个页面过来

    /**
     * getItemViewType returns these codes and onCreateViewHolder branches on them; no shown code
     * reassigns them.
     */
    companion object {
        val NORMAL_VIEW = 0
        var FOOT_VIEW = 1
            private set
        var EMPTY_VIEW = 2
            private set
    }

    /**
     * Same effect as assigning entranceName directly.
     */
    fun setEntrance(entranceName: String){
        this.entranceName = entranceName
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // EmptyViewHolder needs no binding, so it falls through both branches.
        if (holder is NormalViewHolder) {
            val doctorItem = doctorList[position]
            GlideApp.with(context).load(doctorItem.doctorHead)
                    .placeholder(R.drawable.avatar_def_circle)
                    .circleCrop()
                    .into(holder.ivHead)
            holder.tvName.text = doctorItem.doctorName
            holder.tvArea.text = "${doctorItem.province}-${doctorItem.city}"
            val priceBuffer = StringBuffer()
            // Uses the default locale's NumberFormat, so a fee of 1200 shows as "1,200元起" under a
            // US locale.
            priceBuffer.append(NumberFormat.getInstance().format(doctorItem.serviceFee)).append("元起")
            holder.tvPrice.text = priceBuffer.toString()
            holder.tvConsultTimes.text = "咨询次数 ${doctorItem.zixunOrderNum}"
            val feedBackRateBuffer = StringBuffer()
            feedBackRateBuffer.append("好评率 ")
            // Zero gets a fixed "0.0", because NumberFormat would print "0"; for example, 95.5
            // gives "好评率 95.5%" and 0 gives "好评率 0.0%".
            if (0.0F == doctorItem.feedbackRate) {
                feedBackRateBuffer.append("0.0")
            } else {
                feedBackRateBuffer.append(NumberFormat.getInstance().format(doctorItem.feedbackRate))
            }
            feedBackRateBuffer.append("%")
            holder.tvRate.text = feedBackRateBuffer.toString()

            // 将上一个布局移除
            holder.flTags.removeAllViews()
            // Runs after removeAllViews so that a recycled holder shows only this doctor's tags
            // and none from the row it held before.
            for (tag in doctorItem.tags) {
                // Inflated with the FlowLayout as parent but not attached, so it gets the parent's
                // layout params and is then added once by addView.
                val view = LayoutInflater.from(context).inflate(R.layout.item_tag, holder.flTags, false)
                val view1 = view.findViewById<TextView>(R.id.tvTag)
                view1.text = tag
                holder.flTags.addView(view)
            }
            // Only a value of exactly 1 counts as online. Both branches set color, background and
            // icon, so a recycled button keeps no state from its previous doctor.
            if (doctorItem.isOnline() == 1) {
                // 上线
                // 设置专家立即私聊按钮状态
                holder.btnChat.setTextColor(ContextCompat.getColor(context,R.color.main_theme_blue))
                holder.btnChat.setBackgroundResource(R.drawable.bg_radius_line_green_5)
                holder.btnChat.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_green, 0, 0, 0)
            } else {
                // 下线了
                holder.btnChat.setTextColor(ContextCompat.getColor(context,R.color.color_grey_ababab))
                holder.btnChat.setBackgroundResource(R.drawable.bg_radius_line_gray_5)
                holder.btnChat.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_grey, 0, 0, 0)
            }
        } else if (holder is FooterViewHolder) {
            // The no-more branch does not touch itemView visibility and leaves it as it was last
            // set.
            if (hasMore) {
                holder.itemView.visibility = View.VISIBLE
                holder.pbLoading.visibility = View.VISIBLE
                holder.tvHint.text = context.getString(R.string.loading)
            } else {
                holder.pbLoading.visibility = View.GONE
                holder.tvHint.text = context.getString(R.string.no_more)
            }
        }
    }

    override fun getItemCount(): Int {
        // With 15 items and hasMore, the count is 15 and there is no footer. With 20 items and
        // hasMore, it is 21 and shows a loading footer. With 15 items and no more pages, it is 16
        // and shows a no-more footer. With 0 items and no more pages, it is 1, the empty view.
        if (doctorList.size < 20 && hasMore) {
            return doctorList.size
        }
        return doctorList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Any code other than normal or footer gets the empty layout.
        return if (viewType == NORMAL_VIEW) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_doctor, parent, false)
            NormalViewHolder(view)
        } else if (viewType == FOOT_VIEW) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false)
            FooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The only row at or past the list size is the single extra row at index doctorList.size.
        if (position < doctorList.size) {
            return NORMAL_VIEW
        }
        // An empty list with nothing more to load shows the empty-state view instead of a footer.
        return if (!hasMore && doctorList.size == 0) {
            EMPTY_VIEW
        } else {
            FOOT_VIEW
        }
    }


    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivHead: ImageView = itemView.findViewById(R.id.ivHead)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvArea: TextView = itemView.findViewById(R.id.tvArea)
        val flTags: FlowLayout = itemView.findViewById(R.id.tvDesc)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvConsultTimes: TextView = itemView.findViewById(R.id.tvConsultTimes)
        val tvRate: TextView = itemView.findViewById(R.id.tvRate)
        val btnChat: Button = itemView.findViewById(R.id.btnChat)

        init {
            itemView.setOnClickListener {
                // -1 means the holder has no current adapter position, for example while it is
                // being removed, so indexing doctorList would fail.
                if (adapterPosition == -1) return@setOnClickListener
                val doctor = doctorList[adapterPosition]
                var share = doctor.shareData
                // A null hUrl becomes an empty URL, not null.
                var h5Param = H5Params(url = doctor.hUrl ?: "")
                h5Param.setShareData(share)
                h5Param.setShowMenu(true)
                NewH5Activity.start(context, h5Param)
                // Tracking happens after the page is started and only when an entrance was
                // recorded.
                if (!TextUtils.isEmpty(entranceName)) {
                    LogUtil.d("entrance name: $entranceName")
                    UMEventUtils.umEvent("列表点击", "咨询师id", doctor.doctorId.toString())
                    UMEventUtils.umEvent("列表点击", "咨询师名称", doctor.doctorName)
                    BuryPointUtils.getInstance().createMap().put("service_name", "专家列表不显示服务").put("expert_name", doctor.doctorName ?: "").burryPoint("Service_details")
                }
            }
            btnChat.apply {
                setOnClickListener {
                    if (adapterPosition == -1) return@setOnClickListener
                    val doctor = doctorList[adapterPosition]
                    // Online status is checked again at click time against the item now at this
                    // position.
                    if (doctor.isOnline() == 1) {
                        ConsultantIn.startP2PSession(this@DoctorRecyclerViewAdapter.context as AppCompatActivity, doctor.doctorUid.toString())
                    } else {
                        ToastUtil.toastShort(this@DoctorRecyclerViewAdapter.context, "该专家不在线")
                    }
                    // Sent whether or not the chat was actually started.
                    if (!TextUtils.isEmpty(entranceName)) {
                        LogUtil.d("entrance name: $entranceName")
                        UMEventUtils.umEvent("列表点击", "咨询师私聊", "是")
                        BuryPointUtils.getInstance().createMap().put("service_name", "专家列表不显示服务").put("expert_name", doctor.doctorName ?: "").burryPoint("Service_details")
                    }
                }
            }
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pbLoading: ProgressBar = itemView.findViewById(R.id.pbLoading)
        val tvHint: TextView = itemView.findViewById(R.id.tvHint)
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val btnSearchByCat: Button = itemView.findViewById(R.id.btnSearchByCat)

        init {
            btnSearchByCat.apply {
                setOnClickListener {
                    // Needs no item data and opens the category page built from the shared H5
                    // host.
                    var h5Params = H5Params(url = "${YdlCommonOut.API_HOST_H5}experts/cates")
                    NewH5Activity.start(this@DoctorRecyclerViewAdapter.context, h5Params)
                }
            }
        }
    }
}

/*
 * Supplies rows for a RecyclerView that lists expert service items, followed by a footer row or,
 * when nothing loaded, a single empty-state row. getItemCount and getItemViewType both read the
 * shared serviceList and hasMore flag to decide what follows the items; onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills item and footer rows. Item clicks open
 * the item's H5 page and record analytics, while the chat button opens a session only for online
 * entries. The caller must notify the adapter after changing serviceList or hasMore so row counts
 * and types are recomputed.
 */
package com.welreno.consultant.adapter

import android.annotation.SuppressLint
import android.content.Context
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

import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.LogUtil
import com.welreno.consultant.R
import com.welreno.consultant.model.bean.DoctorServiceItem
import com.welreno.consultant.router.ConsultantIn
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.UMEventUtils

import java.text.NumberFormat
import java.util.ArrayList

/**
 * Keeps a reference to the caller's list rather than a copy, so the caller's later additions
 * appear after a notify call.
 */
class ServiceRecyclerViewAdapter(private val context: Context, private val serviceList: ArrayList<DoctorServiceItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by getItemCount, getItemViewType and the footer binding; the change only shows once the
     * adapter is notified.
     */
    var hasMore = true
    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        val NORMAL_VIEW = 0
        var FOOT_VIEW = 1
            private set
        var EMPTY_VIEW = 2
            private set
    }

    /**
     * Used only by the chat button's analytics, which are skipped while this is null or empty.
     */
    var entranceName: String? = null//点击专家服务的入口

    /**
     * 记录点击专家服务的入口
     */
    fun setEntrance(entranceName: String) {
        this.entranceName = entranceName
    }

    override fun getItemCount(): Int {
        // With fewer than 20 items and more expected, no footer row is added: 5 items give 5 rows.
        // Otherwise one extra row follows, so 25 items give 26 rows. With 0 items and hasMore
        // false the count is 1, the empty row; with 0 items and hasMore true it is 0.
        return if (serviceList.size < 20 && hasMore) serviceList.size else serviceList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Positions inside the list are always items; only the single extra position reaches
            // the checks below.
            position < serviceList.size -> NORMAL_VIEW
            // The empty row replaces the footer only when loading has finished and the list is
            // empty.
            !hasMore && serviceList.size == 0 -> EMPTY_VIEW
            else -> FOOT_VIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Any type other than NORMAL_VIEW or FOOT_VIEW falls through to the empty layout.
            viewType == NORMAL_VIEW -> NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service, parent, false))
            viewType == FOOT_VIEW -> FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false))
            else -> EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Empty rows need no binding; their only behaviour is the click listener set in
        // EmptyViewHolder.
        when (holder) {
            is NormalViewHolder -> {
                val serviceItem = serviceList.get(position)
                YDLImageCacheManager.showImage(
                        context, serviceItem.doctorHead,
                        holder.ivHead, SimpleImageOpConfiger().apply {
                    this.loadingPic = R.drawable.avatar_def_circle
                    this.transform = 0
                })
                holder.tvService.text = serviceItem.productName
                holder.tvName.text = serviceItem.doctorName
                // 对地区进行拼接和处理
                holder.tvArea.text = "${serviceItem.province}-${serviceItem.city}"
                // 描述
                holder.tvDesc.text = serviceItem.productDesc
                val priceBuffer = StringBuffer()
                // Uses the default locale's number format, so separators follow the device locale,
                // then appends the price suffix.
                priceBuffer.append(NumberFormat.getInstance().format(serviceItem.productPrice))
                priceBuffer.append("元起")
                holder.tvPrice.text = priceBuffer.toString()

                // 对咨询次数的显示进行拼接
                val consultTimesBuffer = "咨询次数 ${serviceItem.saleoutAmount}"
                holder.tvConsultTimes.text = consultTimesBuffer
                val feedBackRateBuffer = StringBuffer()
                feedBackRateBuffer.append("好评率 ")
                // A zero rate prints as 0.0 rather than the formatter's 0; for example 98.5 prints
                // as 98.5 followed by the percent sign.
                if (0f == serviceItem.feedbackRate) {
                    feedBackRateBuffer.append("0.0")
                } else {
                    feedBackRateBuffer.append(NumberFormat.getInstance().format(serviceItem.feedbackRate))
                }
                feedBackRateBuffer.append("%")
                holder.tvRate.text = feedBackRateBuffer.toString()
                //标签显示
                holder.flTags.removeAllViews()
                // Clearing first matters because holders are recycled; without it tags from a
                // previous item would stay in the layout.
                for (tag in serviceItem.tags) {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_tag, holder.flTags, false)
                    view.findViewById<TextView>(R.id.tvTag).text = tag
                    holder.flTags.addView(view)
                }

            }
            is FooterViewHolder -> {
                // 判断是否有更多数据，有的话显示加载中，没有的话隐藏进度条并提示没有更多
                if (hasMore) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.pbLoading.visibility = View.VISIBLE
                    holder.tvHint.text = context.getString(R.string.loading)
                } else {

                    // Only the progress bar is hidden here; itemView visibility is left as it was.
                    holder.pbLoading.visibility = View.GONE
                    holder.tvHint.text = context.getString(R.string.no_more)
                }
            }
        }
    }

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivHead = itemView.findViewById<ImageView>(R.id.ivHead)!!
        val tvName = itemView.findViewById<TextView>(R.id.tvName)!!
        val tvArea = itemView.findViewById<TextView>(R.id.tvArea)!!
        val tvDesc = itemView.findViewById<TextView>(R.id.tvDesc)!!
        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)!!
        val tvConsultTimes = itemView.findViewById<TextView>(R.id.tvConsultTimes)!!
        val tvRate = itemView.findViewById<TextView>(R.id.tvRate)!!
        val tvService = itemView.findViewById<TextView>(R.id.tvService)!!
        val flTags = itemView.findViewById<FlowLayout>(R.id.flTags)!!

        /**
         * Listeners are set once per holder and look up the item by adapterPosition at click time,
         * so they stay correct after recycling.
         */
        init {
            itemView.setOnClickListener {
                //专家详情
                if (adapterPosition != -1) {
                    val service = serviceList[adapterPosition]
                    val share = ShareData(service.mUrl, service.doctorName, service.doctorHead, service.profesBack)
                    // A missing hUrl becomes an empty string so H5Params still gets a non-null
                    // address.
                    val h5Param = H5Params(service.hUrl ?: "", null)
                    h5Param.shareData = share
                    h5Param.isShowMenu = true
                    NewH5Activity.start(context, h5Param)
                    LogUtil.d("entrance name: 首页搜索" )
                    UMEventUtils.umEvent("列表点击", "咨询师id", service.doctorId.toString())
                    UMEventUtils.umEvent("列表点击", "咨询师名称", service.doctorName)
                    // Records the detail-page event with a fixed entrance label, independent of
                    // entranceName.
                    BuryPointUtils.getInstance()
                            .createMap()
                            .put("expert_entrance", "首页搜索")
                            .put("expert_ID", service.doctorId)
                            .put("expert_name", service.doctorName)
                            .burryPoint("Expert_particulars")
                }
            }
            itemView.findViewById<Button>(R.id.btnChat).setOnClickListener {
                //私聊
                if (adapterPosition != -1) {
                    val doctor = serviceList.get(adapterPosition)
                    if (doctor.isOnline == 1) {
                        // The cast requires the adapter's context to be an AppCompatActivity;
                        // another Context type throws here. The session is keyed by doctorUid, not
                        // doctorId.
                        ConsultantIn.startP2PSession(context as AppCompatActivity, doctor.doctorUid.toString())
                    } else {
                        ToastHelper.show("该专家不在线")
                    }
                    // 统计来源：咨询师私聊
                    if (!TextUtils.isEmpty(entranceName)) {
                        LogUtil.d("entrance name: $entranceName")
                        UMEventUtils.umEvent("列表点击", "咨询师私聊", "是")
                        BuryPointUtils.getInstance()
                                .createMap()
                                .put("expert_entrance", entranceName ?: "")
                                .put("expert_ID", doctor.doctorId)
                                .put("expert_name", doctor.doctorName ?: "")
                                .burryPoint("Chat_click")
                    }

                }
            }

        }
    }

    /**
     * Holds the progress bar and hint text toggled by the hasMore branch of onBindViewHolder.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pbLoading = itemView.findViewById<ProgressBar>(R.id.pbLoading)!!
        val tvHint = itemView.findViewById<TextView>(R.id.tvHint)!!

    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val btnSearchByCat: Button = itemView.findViewById<Button>(R.id.btnSearchByCat)!!

        init {
            btnSearchByCat.setOnClickListener {
                // Opens a fixed H5 path under YdlCommonOut.API_HOST_H5 rather than any
                // item-specific address.
                val h5Params = H5Params(YdlCommonOut.API_HOST_H5 + "experts/cates", null)
                NewH5Activity.start(context, h5Params)
            }
        }
    }


}

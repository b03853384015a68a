/*
 * Binds a RecyclerView list that mixes live sessions, courses and section headers. getItemViewType
 * maps each RecommendItem to one of three view types, treating an item whose live or course is
 * null as a header, and the init block pairs each type with a layout so convert gets a holder of
 * the matching layout. For live rows convert turns the status into a label, badge and action
 * button, opens the live through ARouter on tap and sends a reservation from the preview button.
 * For course rows it fills cover, title, start date, learner and lesson counts, category chips and
 * a price block, and opens an H5 detail page on tap. Every tap logs a "live_click" event tagged
 * with the live id given to the constructor.
 */
package com.obtenia.m_live.recommend

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.course.CourseUrls
import com.obtenia.m_live.ILiveNetApiStore
import com.obtenia.m_live.R
import com.obtenia.player.PlayState
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.obtenia.ydlnet.ApiFactory

/**
 * 直播 、课程混合列表
 */
class LiveCourseListAdapter(data: List<RecommendItem> = ArrayList(), liveId: String?) : BaseMultiItemQuickAdapter<RecommendItem, BaseViewHolder>(data) {

    /**
     * Appended to each tracking event's "part" value and to the course detail URL; when null,
     * string concatenation writes the text "null" into both.
     */
    private var mLiveId: String? = null

    init {
        mLiveId = liveId
        // Registering a layout per view type lets BaseMultiItemQuickAdapter inflate the layout
        // that matches the value returned by getItemViewType.
        addItemType(TYPE_RECOMMEND_HEAD, R.layout.live_recommend_list_item_head)
        addItemType(TYPE_RECOMMEND_ITEM_LIVE, R.layout.live_recommend_live_item)
        addItemType(TYPE_RECOMMEND_ITEM_COURSE, R.layout.live_recommend_course_item)
    }

    /**
     * Formats with at most two decimals and no trailing zeros, e.g. 12.50 gives "￥12.5" and 30.0
     * gives "￥30"; a null price prints as "￥0".
     */
    private fun getPrice(price: Double?): String {
        return try {
            val decimalFormat = DecimalFormat("#.##")
            "￥${decimalFormat.format(price?.toDouble() ?: 0.0)}"
        } catch (e: Exception) {
            "￥0"
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every RecommendItem subtype; an item with
        // no course or live payload is drawn as a section header.
        return when (val item: RecommendItem = mData[position]) {
            is RecommendCourseItem -> {
                if (item.course == null) TYPE_RECOMMEND_HEAD else TYPE_RECOMMEND_ITEM_COURSE
            }
            is LiveRecommendItem -> {
                if (item.live == null) TYPE_RECOMMEND_HEAD else TYPE_RECOMMEND_ITEM_LIVE
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: RecommendItem?) {
        val itemView: View = helper.itemView
        // The branch is chosen by the holder's view type, which comes from getItemViewType for the
        // same position.
        when (helper.itemViewType) {
            TYPE_RECOMMEND_HEAD -> {
                val tvRecommendHead: TextView = helper.itemView.findViewById(R.id.tvRecommendHead)
                // A header's title depends only on the item's class: course items give "课程", every
                // other item gives "直播".
                if (item is RecommendCourseItem) {
                    tvRecommendHead.text = "课程"
                } else {
                    tvRecommendHead.text = "直播"
                }
            }
            TYPE_RECOMMEND_ITEM_LIVE -> {
                var live = (item as? LiveRecommendItem)?.live
                live?.run {
                    //-----------------view由来-----------------------
                    val tvLiveListItemPlayState: TextView = helper.itemView.findViewById(R.id.tvLiveListItemPlayState)
                    val tvLiveListItemStartTime: TextView = helper.itemView.findViewById(R.id.tvLiveListItemStartTime)
                    val ivLiveListItemCover: ImageView = helper.itemView.findViewById(R.id.ivLiveListItemCover)
                    val tvLiveListItemTitle: TextView = helper.itemView.findViewById(R.id.tvLiveListItemTitle)
                    val tvLiveListItemOperate: TextView = helper.itemView.findViewById(R.id.tvLiveListItemOperate)
                    val tvLiveListItemNumber: TextView = helper.itemView.findViewById(R.id.tvLiveListItemNumber)
                    val tvLiveListItemPrice: TextView = helper.itemView.findViewById(R.id.tvLiveListItemPrice)

                    // The row opens the live detail route with the live's id, or an empty id when
                    // getid() is null, and then logs the click.
                    helper.itemView.setOnClickListener {
                        ARouter.getInstance()
                                .build("/live/detail")
                                .withString("id", getid()?:"").navigation()

                        EventTracker.onEvent("live_click", hashMapOf<String, String?>().also {
                            it["part"] = "live_detail_" +mLiveId
                            it["position"] = "course_list"
                            it["element"] = "live"
                            it["doctor_id"] = ""
                            it["live_id"] = getid()
                            it["type"] = "直播"
                        })
                    }
                    // Holders are recycled, so views that a previous bind may have hidden (unknown
                    // or ended status) or given a listener (unreserved preview) are reset before
                    // the status is applied.
                    tvLiveListItemPlayState.visibility = View.VISIBLE
                    tvLiveListItemOperate.visibility = View.VISIBLE
                    tvLiveListItemOperate.setOnClickListener(null)
                    // setOnClickListener makes the view clickable; without a listener a tap on the
                    // button goes on to the row, which opens the live.
                    tvLiveListItemOperate.isClickable = false
                    // Only the playing state sets a left icon, so any icon from an earlier bind is
                    // cleared first.
                    tvLiveListItemPlayState.setCompoundDrawables(null, null, null, null)
                    // Both sides are upper-cased with Locale.ROOT, so the status match ignores
                    // case and does not depend on the device language.
                    when (liveStatus.toUpperCase(Locale.ROOT)) {
                        PlayState.PLAY_STATE_PLAYING.stateName.toUpperCase(Locale.ROOT) -> {
                            tvLiveListItemPlayState.text = "直播中"
                            val image: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.live_list_item_state_playing)
                            image?.run {
                                // setCompoundDrawables draws a drawable within its current bounds,
                                // so without these bounds the icon would have no size.
                                setBounds(0, 0, minimumWidth, minimumHeight)
                            }
                            // Given in pixels, as compoundDrawablePadding takes pixels.
                            tvLiveListItemPlayState.compoundDrawablePadding = 4
                            tvLiveListItemPlayState.setCompoundDrawables(image, null, null, null)
                            tvLiveListItemPlayState.setBackgroundResource(R.drawable.live_recommend_list_item_state_bg)

                            tvLiveListItemOperate.text = "观看"
                            tvLiveListItemOperate.setBackgroundResource(R.drawable.live_paly_mask_operate_bg)

                        }
                        PlayState.PLAY_STATE_PLAYBACK.stateName.toUpperCase(Locale.ROOT) -> {
                            tvLiveListItemPlayState.text = "回放"
                            tvLiveListItemPlayState.setBackgroundResource(R.drawable.live_recommend_list_item_state_end_bg)

                            tvLiveListItemOperate.text = "观看"
                            tvLiveListItemOperate.setBackgroundResource(R.drawable.live_paly_mask_operate_bg)
                        }
                        PlayState.PLAY_STATE_PLAYING_PAUSED.stateName.toUpperCase(Locale.ROOT) -> {
                            tvLiveListItemPlayState.text = "暂停"
                            tvLiveListItemPlayState.setBackgroundResource(R.drawable.live_recommend_list_item_state_end_bg)

                            tvLiveListItemOperate.text = "观看"
                            tvLiveListItemOperate.setBackgroundResource(R.drawable.live_paly_mask_operate_bg)
                        }
                        PlayState.PLAY_STATE_PREVIEW.stateName.toUpperCase(Locale.ROOT) -> {
                            tvLiveListItemPlayState.text = "预告"
                            tvLiveListItemPlayState.setBackgroundResource(R.drawable.live_recommend_list_item_state_order_bg)

                            // A reservation value of null counts as not reserved and shows the
                            // "预约" button.
                            if (reservation == true) {
                                tvLiveListItemOperate.text = "已预约"
                                tvLiveListItemOperate.setBackgroundResource(R.drawable.live_paly_mask_has_deal_bg)
                                tvLiveListItemOperate.setOnClickListener(null)
                            } else {
                                tvLiveListItemOperate.text = "预约"
                                tvLiveListItemOperate.setBackgroundResource(R.drawable.live_paly_mask_order_bg)
                                // The button switches to the reserved look as soon as it is
                                // tapped; the request result is not used and a failure is only
                                // printed.
                                tvLiveListItemOperate.setOnClickListener {
                                    ToastUtils.showShort("直播开始时将提醒你")
                                    tvLiveListItemOperate.text = "已预约"
                                    tvLiveListItemOperate.setBackgroundResource(R.drawable.live_paly_mask_has_deal_bg)
                                    // The request is made on the io scheduler and delivered on the
                                    // main thread.
                                    ApiFactory.create(ILiveNetApiStore::class.java).reservation(
                                            hashMapOf<String, String>().also {
                                                it["liveId"] = getid() ?: ""
                                            }
                                    ).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({}, { it.printStackTrace() })

                                    EventTracker.onEvent("live_click", hashMapOf<String, String?>().also {
                                        it["part"] = "live_detail_" +mLiveId
                                        it["position"] = "course_list"
                                        it["element"] = "live_booking"
                                        it["doctor_id"] = ""
                                        it["live_id"] = getid()
                                        it["type"] = "直播"
                                    })
                                }

                            }
                        }
                        PlayState.PLAY_STATE_END.stateName.toUpperCase(Locale.ROOT) -> {
                            tvLiveListItemPlayState.text = "结束"
                            tvLiveListItemPlayState.setBackgroundResource(R.drawable.live_recommend_list_item_state_end_bg)
                            tvLiveListItemOperate.visibility = View.GONE
                        }
                        else -> {
                            // An unrecognized status hides both the status badge and the action
                            // button.
                            tvLiveListItemPlayState.visibility = View.GONE
                            tvLiveListItemOperate.visibility = View.GONE
                        }
                    }
                    tvLiveListItemStartTime.visibility = View.VISIBLE
                    tvLiveListItemStartTime.text = startTimeStr
                    Glide.with(ivLiveListItemCover)
                            .load(imgList)
                            .into(ivLiveListItemCover)
                    tvLiveListItemTitle.text = title
                    // Preview sessions show the reservation count and all other states show the
                    // view count, with null counted as 0, e.g. a preview with 35 reservations
                    // shows "35人预约".
                    tvLiveListItemNumber.text = if (liveStatus.toUpperCase(Locale.ROOT) == PlayState.PLAY_STATE_PREVIEW.stateName.toUpperCase(Locale.ROOT)) {
                        "${reservationCount ?: 0}人预约"
                    } else {
                        "${viewershipCount ?: 0}人观看"
                    }
                    // Any price at or below zero shows "免费"; other prices are printed as the raw
                    // Double value.
                    tvLiveListItemPrice.text = if (actualPrice <= 0.0) "免费" else "${actualPrice}"
                }
            }
            TYPE_RECOMMEND_ITEM_COURSE -> {
                // Guards against a course view type bound to an item that is not a course or has
                // no course, leaving the row as it is.
                if (item !is RecommendCourseItem) return
                var course = item.course ?: return
                //-----------------view由来-----------------------
                val ivCourseListItemCover = helper.itemView.findViewById<ImageView>(R.id.ivCourseListItemCover)
                val tvCourseListItemTitle = helper.itemView.findViewById<TextView>(R.id.tvCourseListItemTitle)
                val tvCourseListItemTime = helper.itemView.findViewById<TextView>(R.id.tvCourseListItemTime)
                val viewCourseListItemNumber = helper.itemView.findViewById<View>(R.id.viewCourseListItemNumber)
                val viewCourseListItemTotalSections = helper.itemView.findViewById<View>(R.id.viewCourseListItemTotalSections)
                // Reset because later steps may hide these views for a course with no start time
                // or no sections, and the holder may be reused.
                viewCourseListItemTotalSections.visibility = View.VISIBLE
                viewCourseListItemNumber.visibility = View.VISIBLE
                val tvCourseListItemNumber = helper.itemView.findViewById<TextView>(R.id.tvCourseListItemNumber)
                val tvCourseListItemTotalSections = helper.itemView.findViewById<TextView>(R.id.tvCourseListItemTotalSections)
                val rvCourseListItemCategories = helper.itemView.findViewById<RecyclerView>(R.id.rvCourseListItemCategories)
                helper.itemView.setOnClickListener {
                     // The detail URL is the base course URL, the course id, then the live id as a
                     // query parameter, e.g. id "42" and live "7" give base + "42?liveId=7".
                     NewH5Activity.start(itemView.context, H5Params(CourseUrls.getCourseDetailUrl()+(course.id ?: "")+ "?liveId=" + mLiveId, ""))

                    EventTracker.onEvent("live_click", hashMapOf<String, String?>().also {
                        it["part"] = "live_detail_" +mLiveId
                        it["position"] = "course_list"
                        it["element"] = "course"
                        it["doctor_id"] = ""
                        it["course_id"] = course.id
                        it["type"] = "课程"
                    })
                }

                Glide.with(ivCourseListItemCover)
                        .load(course.homeCover)
                        .into(ivCourseListItemCover)

                tvCourseListItemTitle.text = course.title

                try {
                    // A null or zero start time hides the date together with the sections view.
                    if (course.startTime != null && course.startTime != 0L) {
                        tvCourseListItemTime.visibility = View.VISIBLE
                        // The pattern is formatted in the device's default time zone, e.g. 5 March
                        // gives "03月05日开课"; a formatting failure falls into the catch, which hides
                        // the same views as the empty case.
                        var date = SimpleDateFormat("MM月dd日").format(Date(course.startTime))
                        tvCourseListItemTime.text = "${date}开课"
                    } else {
                        tvCourseListItemTime.visibility = View.GONE
                        viewCourseListItemTotalSections.visibility = View.GONE
                    }
                }catch (e:Exception){
                    tvCourseListItemTime.visibility = View.GONE
                    viewCourseListItemTotalSections.visibility = View.GONE
                }

                // With no categories the list is made INVISIBLE rather than GONE, so it keeps its
                // space in the row.
                if (course.categories != null && course.categories.isNotEmpty()) {
                    rvCourseListItemCategories.adapter = CourseCategoryAdapter(course.categories)
                    rvCourseListItemCategories.visibility = View.VISIBLE
                } else {
                    rvCourseListItemCategories.visibility = View.INVISIBLE
                }

                // A horizontal layout manager is set on every bind, whether or not categories were
                // shown.
                rvCourseListItemCategories.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

                // Converted to Long so the count prints with no decimal part.
                tvCourseListItemNumber.text = "${(course.applyNum).toLong()}人已学"

                val totalSections = course.totalSections.toLong()

                // With no sections both section views are hidden, and the number view is hidden as
                // well only when the start date is already hidden, e.g. start time 0 and 0
                // sections leave only the learner count.
                if (totalSections <= 0) {
                    tvCourseListItemTotalSections.visibility = View.GONE
                    viewCourseListItemTotalSections.visibility = View.GONE
                    if (tvCourseListItemTime.visibility == View.GONE) {
                        viewCourseListItemNumber.visibility = View.GONE
                    }
                } else {
                    tvCourseListItemTotalSections.visibility = View.VISIBLE
                    tvCourseListItemTotalSections.text = "共${totalSections}讲"
                }

                // Holds the view id of the original price, not the view itself.
                val tvOriginalPrice = R.id.tv_original_price

                // A course whose original price is exactly 0.0 shows "免费", hides the discount,
                // coupon, group-buy and original-price views, and returns before any later price
                // logic runs; with this adapter's setGone, false means GONE.
                if (course.originPrice == 0.0) {
                    helper.setText(R.id.tvCourseListItemPrice,"免费")
                    helper.setGone(R.id.ll_reduce_info,false)
                    helper.setGone(R.id.tv_reduce_type,false)
                    helper.setGone(R.id.iv_group_buy,false)
                    helper.setGone(tvOriginalPrice, false)
                    return
                }

                val df = DecimalFormat("#.##")

                // 营销标签 相关展示规则
                if (course.bestReducePrice > 0 || !course.marketingLabel.isNullOrBlank()) {
                    helper.setVisible(R.id.ll_reduce_info, true)

                    // The divider appears only when both the discount and the label are shown.
                    if (course.bestReducePrice > 0 && !course.marketingLabel.isNullOrBlank()) {
                        helper.setVisible(R.id.view_divider_reduce_tag, true)
                    } else {
                        helper.setGone(R.id.view_divider_reduce_tag, false)
                    }

                    if (course.bestReducePrice > 0) {
                        helper.setVisible(R.id.tv_reduce, true)
                        helper.setText(R.id.tv_reduce, "已减" + df.format(course.bestReducePrice))
                    } else {
                        helper.setGone(R.id.tv_reduce, false)
                    }

                    if (!course.marketingLabel.isNullOrBlank()) {
                        helper.setVisible(R.id.tv_reduce_tag, true)
                        helper.setText(R.id.tv_reduce_tag, course.marketingLabel)
                    } else {
                        helper.setGone(R.id.tv_reduce_tag, false)
                    }
                } else {
                    helper.setGone(R.id.ll_reduce_info, false)
                }

                // 优惠券是否支持，或者是拼团模式，展示相关布局
                if (!course.bestCouponType.isNullOrBlank()) {
                    val bestCouponTypeColor = course.bestCouponType
                    when (bestCouponTypeColor) {
                        // 拼团布局
                        "group_buy" -> {
                            helper.setGone(R.id.tv_reduce_type, false)
                            helper.setVisible(R.id.iv_group_buy, true)
                            helper.setGone(R.id.ll_reduce_info, false)
                        }
                        "discount", "cash_back" -> {
                            helper.setVisible(R.id.tv_reduce_type, true)
                            helper.setGone(R.id.iv_group_buy, false)
                            // "cash_back" is labelled "券后价" and "discount" is labelled "折后价".
                            helper.setText(R.id.tv_reduce_type, if (course.bestCouponType == "cash_back") "券后价" else "折后价")
                        }
                    }
                } else {
                    helper.setGone(R.id.tv_reduce_type, false)
                    helper.setGone(R.id.iv_group_buy, false)
                }

                // The promotion price is used when present and the sales price otherwise, e.g. a
                // null promotion price and a sales price of 99.9 give "￥99.9".
                helper.setText(R.id.tvCourseListItemPrice, "￥" + df.format(course.bestPromotionPrice ?: course.salesPrice))
                // Draws the original price with a line through it.
                helper.getView<TextView>(tvOriginalPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // The struck-through original price is shown only when it is above zero; otherwise
                // it is hidden.
                if (course.originPrice != null && course.originPrice.toDouble() > 0) {
                    helper.setText(tvOriginalPrice, "￥" + df.format(course.originPrice))
                    helper.setVisible(tvOriginalPrice, true)
                } else {
                    helper.setGone(tvOriginalPrice, false)
                }

            }
        }
    }


    /**
     * View type ids used both when registering layouts in init and when returning a type from
     * getItemViewType.
     */
    companion object {
        const val TYPE_RECOMMEND_HEAD = 0
        const val TYPE_RECOMMEND_ITEM_COURSE = 1
        const val TYPE_RECOMMEND_ITEM_LIVE = 2
    }
}
